/*
 * Fills each album-set row by casting the holder's item view to StoryAlbumSetItemView, the view
 * type AlbumSetItemFactory creates, and passing it the CategoriesAlbums data.
 */
package ai.ling.luka.app.unit.story

import ai.ling.luka.app.repo.entity.CategoriesAlbums
import ai.ling.luka.app.view.item.StoryAlbumSetItemView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ViewHolder

object AlbumSetBinder: ItemAdapter.ItemBinder<CategoriesAlbums> {
    override fun bind(viewHolder: ViewHolder?, position: Int, viewType: Int, data: CategoriesAlbums) {
        val itemView = viewHolder?.itemView as StoryAlbumSetItemView
        itemView.bind(data)
    }
}
