/*
 * Tag story screen contract with first-batch, more-stories and empty calls; its BaseView argument
 * is StoryTagContract.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.Story

interface StoryTagListView : BaseView<StoryTagContract>, HintView {
    fun showStoryByTag(storyList: List<Story>)
    fun showMoreStories(storyList: List<Story>)
    fun showTagEmpty()
}
