/*
 * Groups story albums under one category id; albums start empty and are assigned later.
 */
package ai.ling.luka.app.model.entity.ui

class StoryAlbumWrapper(val categoryId: String) {

    var storyAlbums: List<StoryAlbum> = listOf()
}
