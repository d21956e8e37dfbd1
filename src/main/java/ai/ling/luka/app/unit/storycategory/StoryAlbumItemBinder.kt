/*
 * Binds a StoryAlbumEntity into a grid cell by casting the holder's view to StoryAlbumItemView.
 * The cast throws if the holder is null or holds another view type.
 */
package ai.ling.luka.app.unit.storycategory

import ai.ling.luka.app.repo.entity.StoryAlbumEntity
import ai.ling.luka.app.view.item.StoryAlbumItemView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ViewHolder

internal object StoryAlbumItemBinder: ItemAdapter.ItemBinder<StoryAlbumEntity> {

    override fun bind(viewHolder: ViewHolder?, viewType: Int, dataPos: Int, data: StoryAlbumEntity) {
        val itemView = viewHolder?.itemView as StoryAlbumItemView
        itemView.bindData(data)
    }
}
