/*
 * Fills a recycler row with a FavBoardEntity by treating the row's view as a FavBoardItemView and
 * calling its bindData.
 */
package ai.ling.luka.app.unit.bookstatistics

import ai.ling.luka.app.repo.entity.FavBoardEntity
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ViewHolder

object FavBoardBinder: ItemAdapter.ItemBinder<FavBoardEntity> {
    override fun bind(holder: ViewHolder?, position: Int, type: Int, entity: FavBoardEntity) {
        holder?.itemView.apply {
            // Every row this binder handles must be a FavBoardItemView, or this cast throws.
            this as BookStatisticsFragment.FavBoardItemView
            bindData(entity)
        }
    }
}
