/*
 * Declares the story album search screen: the presenter searches by keyword or by a query map, one
 * page at a time, and the view gets a refreshed list, an appended page or an error. Here subscribe
 * and unsubscribe register and unregister the presenter with the event bus.
 */
package ai.ling.luka.app.unit.search.storyalbum

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.StoryAlbumEntity

interface SearchStoryAlbumContract {

    interface SearchStoryAlbumView : BaseView<SearchStoryAlbumPresenter> {
        fun onRefreshSuccess(storyList: List<StoryAlbumEntity>)
        fun onLoadMoreSuccess(storyList: List<StoryAlbumEntity>)
        fun onError(error: ErrorEntity)
    }

    interface SearchStoryAlbumPresenter : BasePresenter {
        fun searchByKeyword(keyword: String, page: Int)
        fun searchByQuery(query: HashMap<String, String>, page: Int)
        override fun subscribe() = registerEventBus()
        override fun unsubscribe() = unregisterEventBus()
    }
}
