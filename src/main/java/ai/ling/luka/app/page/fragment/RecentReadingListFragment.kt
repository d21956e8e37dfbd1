/*
 * Lists recent reading-duration records in a refreshable, pageable list. onLoadArguments
 * subscribes the presenter and starts a refresh. The presenter then calls back with a first page,
 * extra pages, an empty state or the end of loading, and each callback is forwarded to
 * RecentReadingListLayout. The layout receives the presenter directly, and getDurationSummary
 * exposes the date selected in the layout. Tapping an item either opens the picture-book detail
 * screen or shows a toast explaining why the book cannot be opened.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.ReadingDurationRecord
import ai.ling.luka.app.page.activity.DalteNixDetailActivity
import ai.ling.luka.app.page.layout.RecentReadingListLayout
import ai.ling.luka.app.presenter.RecentReadingListPresenter
import ai.ling.luka.app.presenter.contract.ReadingDurationView
import ai.ling.luka.app.view.ToastUtils

import android.view.ViewGroup

import org.jetbrains.anko.matchParent
import org.jetbrains.anko.startActivity

class RecentReadingListFragment : BaseFragment(), ReadingDurationView {

    private val presenter by lazy { RecentReadingListPresenter(this) }

    private val layout by lazy {
        // The layout is built lazily, so the click handler is attached before the first createView
        // call.
        RecentReadingListLayout(presenter).apply {
            onItemClick = { item ->
                val groupId = item.groupId
                val isReadable = item.currentDalteNix.readable
                val realOffShelf = item.currentDalteNix.realOffShelf
                if (isReadable) {
                    // 可播放
                    val params = arrayOf<Pair<String, Any?>>(
                            "picture_book_group_id" to groupId
                    )
                    // Does nothing if the fragment is detached and activity is null; the group id
                    // is passed under the "picture_book_group_id" key.
                    this@RecentReadingListFragment.activity?.startActivity<DalteNixDetailActivity>(*params)
                } else if (realOffShelf) {
                    ToastUtils.showDefault(getAppString(R.string.ai_ling_luka_reading_toast_book_off_shelf))
                } else {
                    // 不可播放
                    ToastUtils.showDefault(getAppString(R.string.ai_ling_luka_reading_toast_book_cannot_play))
                }
            }
        }
    }

    init {
        generateView {
            // When the fragment has no context yet, nothing is added and the container stays
            // empty.
            this@RecentReadingListFragment.context?.apply {
                this@generateView.addView(layout.createView(this), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    override fun onLoadArguments() {
        super.onLoadArguments()
        presenter.subscribe()
        // The presenter must be subscribed before the refresh starts, because the refresh results
        // arrive through this view's callbacks.
        layout.startRefresh()
    }

    override fun showRefreshData(refreshData: List<ReadingDurationRecord>) {
        layout.refreshData(refreshData)
    }

    override fun showLoading() {
        ToastUtils.showDefault(getAppString(R.string.ai_ling_luka_global_hint_network_error))
    }

    override fun hideLoading() {
        // Ends the pull-to-refresh indicator whenever the presenter reports that loading has
        // stopped.
        layout.finishRefresh()
    }

    override fun showRetry() {

    }

    override fun showEmpty() {
        layout.showEmptyView()
    }

    override fun showEnd() {

    }

    override fun showMoreData(moreData: List<ReadingDurationRecord>) {
        // Appends a further page to the items already shown, whereas showRefreshData replaces the
        // list.
        layout.addMoreData(moreData)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
    }

    override fun getDurationSummary(): String {
        // Whatever date the layout currently has selected is returned as the duration summary.
        return layout.getSelectedDate()
    }
}
