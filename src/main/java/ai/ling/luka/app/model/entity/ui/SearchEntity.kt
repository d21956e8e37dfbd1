/*
 * Search container built from a type, with the level, result lists and keyword set afterwards.
 */
package ai.ling.luka.app.model.entity.ui

data class SearchEntity(
    val type: String
) {

    /**
     * Properties declared in the body are left out of the data class's equals, hashCode, toString
     * and copy.
     */
    var searchLevel: SearchLevel = SearchLevel.FIRSTLEVEL

    var dalteNixGroupList: MutableList<DalteNixGroup> = mutableListOf()

    var storyAlbumList: MutableList<StoryAlbum> = mutableListOf()

    var storyList: MutableList<Story> = mutableListOf()

    var keyword: String = ""
}
