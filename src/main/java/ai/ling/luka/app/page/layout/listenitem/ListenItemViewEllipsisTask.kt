package ai.ling.luka.app.page.layout.listenitem

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class ListenItemViewEllipsisTask(private val view: BookMiddlePictureListItem.ListenMiddlePictureListItemView): (AnkoAsyncContext<BookMiddlePictureListItem.ListenMiddlePictureListItemView>) -> Unit {
    override fun invoke(ctx: AnkoAsyncContext<BookMiddlePictureListItem.ListenMiddlePictureListItemView>) {

        // Layout is null until the text is measured, which counts as 0. Only the last line's
        // hidden characters are counted.
        // The count is read and applied on the UI thread.
        ctx.uiThread {
            val ellipsisCount = view.txtTag3.layout?.let { l ->
                l.getEllipsisCount(view.txtTag3.lineCount - 1)
            } ?: 0
            ListenItemViewEllipsisUiAction(ellipsisCount, view)(it)
        }
    }
}
