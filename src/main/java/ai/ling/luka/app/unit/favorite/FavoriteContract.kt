/*
 * Declares the favourites screen: the presenter loads stories on start and deletes chosen ones,
 * and the view gets the full list, a load error or the delete outcome.
 */
package ai.ling.luka.app.unit.favorite

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.StoryEntity

interface FavoriteContract {

    interface FavoriteView : BaseView<FavoritePresenter> {
        fun showStories(tracks: List<StoryEntity>)
        fun showError(error: ErrorEntity)
        fun onStoriesDeleted()
        fun onStoriesDeleteFailed()
    }

    interface FavoritePresenter : BasePresenter {
        fun start()
        fun stop()
        fun deleteStories(ids: List<String>)
        fun release()
    }
}
