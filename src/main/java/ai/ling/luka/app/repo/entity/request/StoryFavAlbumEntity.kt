/*
 * Wraps a single album id string in an immutable data class value.
 */
package ai.ling.luka.app.repo.entity.request

data class StoryFavAlbumEntity(
    val album_id: String,
)
