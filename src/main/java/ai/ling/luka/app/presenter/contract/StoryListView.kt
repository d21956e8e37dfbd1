/*
 * Story list view under ListenMoreView: shows StoryBlock lists for the main list and listen-more
 * results, or empty and error states.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.StoryBlock

interface StoryListView : BaseView<ListenMoreView> {
    fun showStoryList(storyListData: List<StoryBlock>)
    fun showStoryListEmpty()
    fun showStoryListError(errorMsg: String)
    fun showListenMore(listenMoreData: List<StoryBlock>)
}
