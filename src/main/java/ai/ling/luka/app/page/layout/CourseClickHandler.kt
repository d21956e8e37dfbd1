/*
 * Holds the course click callback as a singleton function object; calling it with any template and
 * course has no effect.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.FeedVideoCourseTemplate1
import ai.ling.luka.app.model.entity.ui.VideoCourse

object CourseClickHandler: (FeedVideoCourseTemplate1, VideoCourse) -> Unit {
    override fun invoke(tpl: FeedVideoCourseTemplate1, course: VideoCourse) {
        // Default handler: does nothing.
    }
}
