/*
 * Immutable record of one story's album id, story id, audio URL and name.
 */
package ai.ling.luka.app.model.entity.ui

data class StoryBaseInfoModel(
    val albumId: String,
    val storyId: String,
    val audioUrl: String,
    val storyName: String
)
