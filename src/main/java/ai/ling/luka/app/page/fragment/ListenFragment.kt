/*
 * Builds the story tab's feed: a pull-to-refresh, load-more list of feed cards using the
 * STORY_HOME feed type, layered over a network error view in one frame. Gestures call the
 * activity-scoped ListenHomepageViewModel; its feeds data replaces the adapter's items, and its
 * more-feeds data appends them or ends paging. onFirstShow registers both observers before
 * starting the first refresh, or shows the error view when offline. The retry button refreshes
 * only if the network is back.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.lib.skel.utils.NetworkUtils
import ai.ling.luka.app.analysis.enum_.FeedType
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.presenter.ListenHomepageViewModel
import ai.ling.luka.app.widget.NetworkErrorView
import ai.ling.luka.app.widget.item.feed.FeedContainerView
import adapter2.ItemAdapter
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent

/**
 * 听故事标签：搜索入口在最前的故事信息流（收藏、足迹、云盘等入口带副标题），下拉刷新、上拉加载更多
 */
class ListenFragment : BaseFragment() {

    private val viewModel: ListenHomepageViewModel by activityViewModels()

    private lateinit var rvFeeds: XRecyclerView
    private lateinit var networkErrorView: NetworkErrorView

    /**
     * One FeedContainerView per row regardless of type; rows whose view is not one are left
     * unbound by the safe cast.
     */
    private val feedAdapter = ItemAdapter<FeedTemplateData>(mutableListOf()) { _ ->
        FeedContainerView(FeedType.STORY_HOME, requireContext())
    }.apply {
        setItemBinder { holder, _, _, data -> (holder.itemView as? FeedContainerView)?.bindData(data) }
    }

    init {
        generateView {
            frameLayout {
                layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                rvFeeds = customView<XRecyclerView> {
                    setupXRecycler()
                    layoutManager = LinearLayoutManager(context)
                    adapter = feedAdapter
                    setLoadingListener(object : XRecyclerView.LoadingListener {
                        override fun onRefresh() = viewModel.refreshFeeds()
                        override fun onLoadMore() = viewModel.fetchMoreFeeds()
                    })
                }.lparams(matchParent, matchParent)
                networkErrorView = customView<NetworkErrorView> {
                    tryAgainClick = {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            hide()
                            viewModel.refreshFeeds()
                        }
                    }
                    hide()
                }.lparams(matchParent, matchParent)
            }
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Observed with the fragment itself as lifecycle owner; a refresh result also clears the
        // offline state set below.
        viewModel.getFeedsData().observe(this) {
            rvFeeds.refreshComplete()
            feedAdapter.setItems(it)
            rvFeeds.show()
            networkErrorView.hide()
        }
        viewModel.getMoreFeedsData().observe(this) {
            rvFeeds.loadMoreComplete()
            // An empty page means no more, so load-more is switched off instead of appending
            // nothing.
            if (it.isEmpty()) rvFeeds.setNoMore(true) else feedAdapter.addItems(it)
        }
        // Runs after both observers are registered, so the first result reaches them.
        if (NetworkUtils.isNetworkAvailable(context)) {
            viewModel.refreshFeeds()
        } else {
            rvFeeds.hide()
            networkErrorView.show()
        }
    }
}
