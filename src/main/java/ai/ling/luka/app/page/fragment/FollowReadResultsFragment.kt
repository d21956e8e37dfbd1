/*
 * Lists a book's follow-reading records, as words or sentences depending on the intent flag, with
 * audio playback in each row. The bookIdKey and sentenceKey extras are read twice: once to build
 * FollowReadResultsLayout, which also receives the presenter, and again in start for the first
 * load with the refresh flag set to true. Results come back through WeakContentListView: a refresh
 * replaces the rows and more data appends to them. The end callbacks show the no-more footer, and
 * showEmpty also stops the refresh indicator.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.WeakContent
import ai.ling.luka.app.page.activity.FollowReadResultsActivity
import ai.ling.luka.app.page.layout.FollowReadResultsLayout
import ai.ling.luka.app.presenter.FollowReadPresenter
import ai.ling.luka.app.presenter.contract.WeakContentListView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 跟读结果：一本书的单词或句子跟读记录，可回放录音，分页加载
 */
class FollowReadResultsFragment : BaseFragment(), WeakContentListView {

    private val presenter = FollowReadPresenter(this)

    private val layout by lazy {
        val intent = requireActivity().intent
        // The layout holds the presenter itself, so paging requests can start in the layout.
        FollowReadResultsLayout(
            presenter,
            intent.getStringExtra(FollowReadResultsActivity.bookIdKey).orEmpty(),
            intent.getBooleanExtra(FollowReadResultsActivity.sentenceKey, false)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        layout.createView(requireContext())

    override fun start() {
        super.start()
        presenter.subscribe()
        val intent = requireActivity().intent
        // true marks a first load, which is answered by showRefreshData or showEmpty.
        presenter.loadBookContent(
            intent.getBooleanExtra(FollowReadResultsActivity.sentenceKey, false),
            intent.getStringExtra(FollowReadResultsActivity.bookIdKey).orEmpty(),
            true
        )
    }

    override fun onPause() {
        super.onPause()
        // Stops any row's audio when the page leaves the foreground.
        layout.stopPlayback()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }

    override fun showRefreshData(refreshData: List<WeakContent>) {
        layout.refreshComplete()
        layout.setResults(refreshData)
    }

    override fun showMoreData(moreData: List<WeakContent>) = layout.appendResults(moreData)

    // The presenter's last page: the list keeps its rows and shows its end.
    override fun showEmpty() {
        layout.refreshComplete()
        layout.showNoMore()
    }

    /**
     * A retry only ends the refresh indicator; the rows stay as they were.
     */
    override fun showRetry() = layout.refreshComplete()

    /**
     * Unlike showEmpty, this leaves the refresh indicator alone.
     */
    override fun showEnd() = layout.showNoMore()
}
