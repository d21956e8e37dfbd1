/*
 * Item callback that takes a FavBoardEntity; its body performs no action.
 */
package ai.ling.luka.app.unit.bookstatistics

import ai.ling.luka.app.repo.entity.FavBoardEntity

object FavBoardItemClick: (FavBoardEntity) -> Unit {
    override fun invoke(entity: FavBoardEntity) {}
}
