/*
 * Builds a home feed screen: a pull-to-refresh, load-more list of feed cards layered over a
 * network error view, both filling one frame. Refresh and load-more gestures call the
 * activity-scoped view model, whose feeds and moreFeeds live data replace or append the adapter's
 * items. Observers and the first fetch are set up once in onFirstShow. Without a network the list
 * is hidden and the error view shown, and its retry button rechecks the network before refreshing.
 * Robot status updates from MainActivity are passed to the view model together with the AFC cards,
 * and then the whole list is redrawn.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.lib.skel.utils.NetworkUtils
import ai.ling.luka.app.analysis.enum_.FeedType
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.presenter.AppHomepageViewModel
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
 * 首页标签：搜索入口在最前的信息流，下拉刷新、上拉加载更多；设备控制入口的图标随设备在线状态变化
 */
class HomepageFragment : BaseFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity share the loaded feeds and
     * their state.
     */
    private val viewModel: AppHomepageViewModel by activityViewModels()

    private lateinit var rvFeeds: XRecyclerView
    private lateinit var networkErrorView: NetworkErrorView

    /**
     * Every row gets the same FeedContainerView whatever its view type; binding hands each
     * FeedTemplateData to that view, and the safe cast skips any row whose view is something else.
     */
    private val feedAdapter = ItemAdapter<FeedTemplateData>(mutableListOf()) { _ ->
        FeedContainerView(FeedType.APP_HOME, requireContext())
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
                    // Starts hidden; only the offline branch of onFirstShow shows it, and a retry
                    // that still finds no network leaves it visible.
                    hide()
                }.lparams(matchParent, matchParent)
            }
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // A full result ends the pull-to-refresh spinner and replaces all items, and it also
        // undoes the offline state set below.
        viewModel.feeds.observe(this) {
            rvFeeds.refreshComplete()
            feedAdapter.setItems(it)
            rvFeeds.show()
            networkErrorView.hide()
        }
        viewModel.moreFeeds.observe(this) {
            rvFeeds.loadMoreComplete()
            // An empty page is the end signal: it switches load-more off instead of appending
            // nothing.
            if (it.isEmpty()) rvFeeds.setNoMore(true) else feedAdapter.addItems(it)
        }
        (activity as? MainActivity)?.getRobotStatus()?.observe(viewLifecycleOwner) { status ->
            viewModel.onRobotStatusChanged(status, feedAdapter.items.filterIsInstance<TemplateType.AFC.Data>())
            // Redraws every row, not only the AFC items handed to the view model.
            feedAdapter.notifyDataSetChanged()
        }
        if (NetworkUtils.isNetworkAvailable(context)) {
            viewModel.refreshFeeds()
        } else {
            rvFeeds.hide()
            networkErrorView.show()
        }
    }
}
