/*
 * Groups StoryAlbumEntity albums under a category id and name, marked Serializable.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class CategoriesAlbums(val id: String, val name: String, val albums: List<StoryAlbumEntity>) :
    Serializable
