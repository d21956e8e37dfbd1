/*
 * Fills each search result cell by casting the holder's view to StoryAlbumItemView and passing it
 * the album entity.
 */
package ai.ling.luka.app.unit.search.storyalbum

import ai.ling.luka.app.repo.entity.StoryAlbumEntity
import ai.ling.luka.app.view.item.StoryAlbumItemView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ViewHolder

internal object StoryAlbumViewBinder : ItemAdapter.ItemBinder<StoryAlbumEntity> {
    override fun bind(holder: ViewHolder?, position: Int, previousPosition: Int, item: StoryAlbumEntity) {
        (holder?.itemView as StoryAlbumItemView).bindData(item)
    }
}
