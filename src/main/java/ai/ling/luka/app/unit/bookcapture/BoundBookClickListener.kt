/*
 * Forwards a row click to item.onEditClick with the row's bound book, and does nothing when no
 * book is bound; the clicked view itself is ignored.
 */
package ai.ling.luka.app.unit.bookcapture

import android.content.Context
import android.view.View
import org.jetbrains.anko._RelativeLayout

internal class BoundBookClickListener(private val layout: _RelativeLayout, private val item: CaptureListFragment.CaptureBookListItem, private val context: Context) : Function1<View?, Unit> {
    override fun invoke(p1: View?) {
        val book = item.boundBook
        if (null != book) {
            item.onEditClick.invoke(book)
        }
    }

}
