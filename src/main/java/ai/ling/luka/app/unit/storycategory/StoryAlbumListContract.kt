/*
 * Defines how an album list screen and its presenter talk. Albums of a category or a topic are
 * loaded page by page. The view replaces the list, appends to it, or shows an error. start and
 * stop register the presenter on the event bus and remove it.
 */
package ai.ling.luka.app.unit.storycategory

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.StoryAlbumEntity

interface StoryAlbumListContract {

    interface View : BaseView<Presenter> {
        fun showAlbums(storyList: List<StoryAlbumEntity>)
        fun showMoreAlbums(storyList: List<StoryAlbumEntity>)
        fun onError(error: ErrorEntity)
    }

    interface Presenter : BasePresenter {
        fun loadAlbums(categoryId: String, page: Int)
        fun loadTopicAlbums(topicId: String, page: Int)
        fun start() = registerEventBus()
        fun stop() = unregisterEventBus()
    }
}
