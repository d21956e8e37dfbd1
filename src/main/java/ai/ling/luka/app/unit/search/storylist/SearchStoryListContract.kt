/*
 * Defines how the story search screen and its presenter talk. The presenter loads a keyword's
 * stories one page at a time. The view shows the first page, appends later pages, or shows an
 * error. subscribe and unsubscribe register the presenter on the event bus and remove it.
 */
package ai.ling.luka.app.unit.search.storylist

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.StoryEntity

interface SearchStoryListContract {

    interface SearchStoryListView : BaseView<SearchStoryListPresenter> {
        fun showStories(storyList: List<StoryEntity>)
        /**
         * Called for pages after the first, to be added below the stories already shown.
         */
        fun appendStories(storyList: List<StoryEntity>)
        fun showError(error: ErrorEntity)
    }

    interface SearchStoryListPresenter : BasePresenter {
        fun loadStories(keyword: String, page: Int)
        override fun subscribe() = registerEventBus()
        override fun unsubscribe() = unregisterEventBus()
    }
}
