/*
 * Wraps a single track id string in an immutable data class value.
 */
package ai.ling.luka.app.repo.entity.request

data class StoryFavTrackEntity(
    val track_id: String,
)
