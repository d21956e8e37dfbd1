/*
 * Fills each category cell by casting the holder's view to StoryTypeItemView, the type created by
 * the factory in StoryFragment.bindStoryTypes, and binding the Category to it.
 */
package ai.ling.luka.app.unit.story

import ai.ling.luka.app.repo.entity.Category
import ai.ling.luka.app.view.item.StoryTypeItemView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ViewHolder

object StoryTypeBinder: ItemAdapter.ItemBinder<Category> {
    override fun bind(viewHolder: ViewHolder, position: Int, viewType: Int, data: Category) {
        val itemView  = viewHolder.itemView as StoryTypeItemView
        itemView.bind(data)
    }
}
