/*
 * Feed template data carrying a template type, overridable title, video courses and route URL.
 */
package ai.ling.luka.app.model.entity.ui

data class FeedVideoCourseTemplate1(
    val templateType: TemplateType,
    override var title: String,
    val courses: List<VideoCourse>,
    val routeUrl: String = ""
) : FeedTemplateDataAdapter()
