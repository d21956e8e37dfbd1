/*
 * Holds the template's more callback as a singleton function object; invoking it does nothing.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.FeedVideoCourseTemplate1

object MoreClickHandler: (FeedVideoCourseTemplate1) -> Unit {
    override fun invoke(template: FeedVideoCourseTemplate1) {
        // Default handler: does nothing.
    }
}
