/*
 * Paged Story feed view that also reports the feed's total count as an Int.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.Story

interface StoryFeedView : BaseView<MicroChatBaseContract>, HintView, PagedListView<Story> {
    fun showFeedTotal(totalCount: Int)
}
