/*
 * Runs as an Anko background block that reads how far txtTag1's last line is ellipsized. It then
 * posts a Tag1VisibilityUpdater with that count to the UI thread.
 */
package ai.ling.luka.app.page.layout.listenitem

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class Tag1EllipsisTask(private val holder: BookMiddlePictureListItem.ListenMiddlePictureListItemView)
    : (AnkoAsyncContext<BookMiddlePictureListItem.ListenMiddlePictureListItemView>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<BookMiddlePictureListItem.ListenMiddlePictureListItemView>) {
        holder.txtTag1.apply {
            // Before layout, layout is null and the count falls back to 0, so the tag stays shown.
            val ellipsisCount = layout?.getEllipsisCount(lineCount - 1) ?: 0
            asyncContext.uiThread(Tag1VisibilityUpdater(ellipsisCount, holder))
        }
    }
}
