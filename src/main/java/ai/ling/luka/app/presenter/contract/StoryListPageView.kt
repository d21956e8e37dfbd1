/*
 * Paged Story list screen, also a DownloadView, driven by PlayerContractView; it adds a total
 * count.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.Story

interface StoryListPageView : BaseView<PlayerContractView>, PagedListView<Story>, DownloadView {


    fun showTotalCount(totalCount: Int)
}
