/*
 * Runs as an Anko background block that measures how much of txtTag2's last line is ellipsized. It
 * then hands that count to a Tag2VisibilityUpdater run on the UI thread.
 */
package ai.ling.luka.app.page.layout.listenitem

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class Tag2EllipsisTask(private val holder: BookMiddlePictureListItem.ListenMiddlePictureListItemView)
    : (AnkoAsyncContext<BookMiddlePictureListItem.ListenMiddlePictureListItemView>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<BookMiddlePictureListItem.ListenMiddlePictureListItemView>) {
        holder.txtTag2.apply {
            // A null layout, meaning the view is not yet laid out, yields 0, which keeps the tag
            // visible.
            val ellipsisCount = layout?.getEllipsisCount(lineCount - 1) ?: 0
            asyncContext.uiThread(Tag2VisibilityUpdater(ellipsisCount, holder))
        }
    }
}
