/*
 * Binds each book entity to its row view so that the book's data is shown in the list.
 */
package ai.ling.luka.app.unit.bookcategory

import ai.ling.luka.app.repo.entity.BookEntity
import ai.ling.luka.app.view.item.BookItemView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ViewHolder

internal object BookItemBinder : ItemAdapter.ItemBinder<BookEntity> {

    override fun bind(holder: ViewHolder?, viewType: Int, dataPosition: Int, data: BookEntity) {
        // The fragment's view factory only creates BookItemView rows, so this cast matches the
        // views it receives.
        val view = holder?.itemView as BookItemView
        view.bindData(data)
    }

}
