/*
 * Binds a book to its row by casting the holder's view to CaptureBookListItem, which throws if the
 * view is another type.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.repo.entity.BookCaptureBook
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ViewHolder

object CaptureBookBinder : ItemAdapter.ItemBinder<BookCaptureBook> {
    override fun bind(holder: ViewHolder, position: Int, viewType: Int, book: BookCaptureBook) {
        val item = holder.itemView as CaptureListFragment.CaptureBookListItem
        item.bindData(book)
    }
}
