/*
 * Feed template data holding just a list of video courses.
 */
package ai.ling.luka.app.model.entity.ui

data class FeedVideoCourses(
    val courses: List<VideoCourse>
) : FeedTemplateDataAdapter()
