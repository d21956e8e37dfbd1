/*
 * Holds a video course owner's avatar and nickname, and extends FeedTemplateDataAdapter.
 */
package ai.ling.luka.app.model.entity.ui

data class VideoCourseOwner(
    val avatar: String,
    val nickname: String
) : FeedTemplateDataAdapter()
