/*
 * Copies each book category entity into its row view; one shared instance serves the category
 * adapter that BookFragment pairs with BookSetItemFactory.
 */
package ai.ling.luka.app.unit.book

import ai.ling.luka.app.repo.entity.BookCategoryEntity
import ai.ling.luka.app.view.item.BookSetItemView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ViewHolder

internal class BookCategoryBinder private constructor() : ItemAdapter.ItemBinder<BookCategoryEntity> {
    companion object {
        private val instance = BookCategoryBinder()
        fun instance() = instance
    }

    override fun bind(holder: ViewHolder, position: Int, viewType: Int, item: BookCategoryEntity) {
        // The cast assumes the factory built this row as a BookSetItemView; any other view type
        // throws ClassCastException.
        val view = holder.itemView as BookSetItemView
        view.bindData(item)
    }

}
