/*
 * Binds each FavBoardEntity to its list row by casting the holder's item view to
 * BookReadingStatisticsItemView and handing it the entity; position and type go unused.
 */
package ai.ling.luka.app.unit.bookstatistics

import ai.ling.luka.app.repo.entity.FavBoardEntity
import ai.ling.luka.app.view.item.BookReadingStatisticsItemView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ViewHolder

internal object StatisticsItemBinder : ItemAdapter.ItemBinder<FavBoardEntity> {
    override fun bind(holder: ViewHolder?, position: Int, type: Int, entity: FavBoardEntity) {
        (holder?.itemView as BookReadingStatisticsItemView).bindData(entity)
    }
}
