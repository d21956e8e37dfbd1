/*
 * Copies each book type entity into its row view; one shared instance serves every adapter
 * BookFragment builds for the book-type header.
 */
package ai.ling.luka.app.unit.book

import ai.ling.luka.app.repo.entity.BookTypeEntity
import ai.ling.luka.app.view.item.BookTypeItemView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ViewHolder

internal class BookTypeBinder private constructor() : ItemAdapter.ItemBinder<BookTypeEntity> {
    companion object {
        private val instance = BookTypeBinder()
        fun instance() = instance
    }

    override fun bind(holder: ViewHolder, position: Int, viewType: Int, item: BookTypeEntity) {
        // The cast assumes the row was created as a BookTypeItemView; any other view type throws
        // ClassCastException.
        val view = holder.itemView as BookTypeItemView
        view.bindData(item)
    }

}
