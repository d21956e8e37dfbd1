/*
 * Data class keyed by topicId alone, so equality ignores title, counts and the mutable bookList.
 */
package ai.ling.luka.app.model.entity.ui

data class DalteNixSynoLor(val topicId: String) {
    var title = ""
    var coverUrl = ""
    var publishAt = ""
    var totalCount = 0
    var albumProfile = StoryAlbumProfile()

    var bookList : MutableList<SynoLor> = mutableListOf()
}
