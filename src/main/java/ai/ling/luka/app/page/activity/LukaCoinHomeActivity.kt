/*
 * Shows the coin home page as a pull-to-refresh list of feed templates under a title bar that
 * overlays the list. The list holds a coin profile, earn-coin tasks, function entries, banners and
 * book goods. LukaCoinPresenter supplies every piece of data through observed Resource values. In
 * each observer, a non-null data value means success, an Error means show its message, and
 * anything else means show loading. Refreshing replaces the whole list and load-more appends to
 * it. After the first resume, each return to the page swaps in fresh earn-coin data at that item's
 * position, and scrolling fades in the title bar background.
 */
package ai.ling.luka.app.page.activity

import ai.ling.lib.skel.extension.withAlpha
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.model.entity.ui.EarnLukaCoinData
import ai.ling.luka.app.model.entity.ui.EarnLukaCoinWithAction
import ai.ling.luka.app.model.entity.ui.FeedBanners
import ai.ling.luka.app.model.entity.ui.FeedBookGoodsList
import ai.ling.luka.app.model.entity.ui.FeedEarnLukaCoin
import ai.ling.luka.app.model.entity.ui.FeedFunctions
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.ReportEarnCoinsTaskDotId
import ai.ling.luka.app.model.entity.ui.UserLukaCoinProfile
import ai.ling.luka.app.model.listen.FunctionalEnum
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.presenter.LukaCoinPresenter
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.widget.item.FeedBannerView
import ai.ling.luka.app.widget.item.FeedBookGoodsItemView
import ai.ling.luka.app.widget.item.FeedEarnLukaCoinItemView
import ai.ling.luka.app.widget.item.UserLukaCoinProfileItemView
import ai.ling.luka.app.widget.item.feed.FeedTemplateAFFView
import analytics.AnalysisManager
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors
import adapter2.ItemAdapter
import adapter2.TypedViewCreator
import statusbar.StatusBarHelper

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jcodecraeer.xrecyclerview.XRecyclerView

import org.jetbrains.anko.UI
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.wrapContent

/**
 * This is to display luka coin home page.
 *
 */
class LukaCoinHomeActivity : BaseActivity() {
    /**
     * One presenter instance serves all calls from this page, so the profile view, the list
     * loaders and observeFeed all use the same source.
     */
    private val lukaCoinHomePresenter by lazy { LukaCoinPresenter() }

    private val lukaCoinHomeAdapter by lazy {
        // Starts with an empty list; items arrive only through setItems in onRefresh and
        // onLoadMore.
        ItemAdapter(
            emptyList(),
            object : TypedViewCreator<FeedTemplateData> {
                // Maps a view type back to its item view and wires that view's click handlers once
                // at creation. Each type value is the hash of an item class name, matching
                // getViewType below.
                override fun createView(viewType: Int): View {
                    return when (viewType) {
                        UserLukaCoinProfile::class.java.name.hashCode() -> {
                            UserLukaCoinProfileItemView(this@LukaCoinHomeActivity).apply {
                                // The balance observer is attached when the profile view is
                                // created, not when it is bound, so the view follows balance
                                // updates from then on.
                                lukaCoinHomePresenter.getLukaCoinBalance().observe(this@LukaCoinHomeActivity) {
                                    updateBalance(it)
                                }
                                setOnCheckoutClick {
                                    // Each checkout tap starts a new request and observes its
                                    // result for as long as this activity's lifecycle allows.
                                    lukaCoinHomePresenter.getLukaCoinCheckout().observe(this@LukaCoinHomeActivity) {
                                        when {
                                            it.data != null -> {
                                                hideLoading()
                                                // The checkout result is passed to the view before
                                                // its success hook runs, and the sign-in event is
                                                // tracked in between.
                                                this@apply.setCheckoutResult(it.data!!)
                                                // 数据统计
                                                AnalysisManager.track(AnalysisEventPool2.LukaCoinSignIn)
                                                this@apply.onCheckoutSuccess()
                                            }
                                            // Any state without data that is not an Error is
                                            // treated as in progress, so a result that has no data
                                            // keeps the loading indicator up.
                                            it.data == null && it !is Resource.Error -> showLoading()
                                            it is Resource.Error -> {
                                                hideLoading()
                                                ToastUtils.show(it.message)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        FeedEarnLukaCoin::class.java.name.hashCode() -> {
                            FeedEarnLukaCoinItemView(this@LukaCoinHomeActivity).apply {
                                // Chooses one path per tap. A non-blank clickRoute navigates.
                                // Otherwise shouldShowDialog opens an info dialog. If neither
                                // applies, the task is reported to the presenter to earn coins.
                                onActionClick = { action ->
                                    if (action.clickRoute.isNotBlank()) {
                                        this@LukaCoinHomeActivity.startActivity(action.clickRoute)
                                    } else {
                                        if (action.shouldShowDialog) {
                                            // The dialog shows only a cancel button labelled with
                                            // the "got it" string. Tapping it navigates only when
                                            // popupClickRoute is not blank.
                                            CenterCommonDialog().also {
                                                it.setTitle(action.popupTitle)
                                                it.setContent(action.popupContent)
                                                it.setContentGravity(Gravity.START)
                                                it.setShowConfirm(false)
                                                it.setCancelText(getContextString(this@LukaCoinHomeActivity, R.string.skill_tip_got_it))
                                                it.setOnCancelClick {
                                                    if (action.popupClickRoute.isNotBlank()) {
                                                        it.requireContext().startActivity(action.popupClickRoute)
                                                    }
                                                }
                                            }.show(this@LukaCoinHomeActivity.supportFragmentManager)
                                        } else {
                                            // This check is always true here, because the
                                            // non-blank case was handled in the first branch.
                                            if (action.clickRoute.isBlank()) {
                                                // earn luka coin
                                                lukaCoinHomePresenter.earnLukaCoin(action).observe(this@LukaCoinHomeActivity) {
                                                    when {
                                                        it.data != null -> {
                                                            hideLoading()
                                                            // The view receives every successful earn result. A
                                                            // toast follows only for EarnLukaCoinWithAction
                                                            // results that do not ask for a dialog.
                                                            this@apply.updateCoinEarned(it.data!!)

                                                            if (it.data is EarnLukaCoinWithAction) {
                                                                if (!(it.data as EarnLukaCoinWithAction).shouldShowDialog) {
                                                                    // message toast
                                                                    ToastUtils.show((it.data as EarnLukaCoinWithAction).resultMessage.let { message ->
                                                                        if (message.isBlank()) {
                                                                            // A blank resultMessage falls back to the generic
                                                                            // coins-earned string, so the toast is never empty.
                                                                            getContextString(this@apply.context, R.string.leave_it_bling_coins_earned)
                                                                        } else {
                                                                            message
                                                                        }
                                                                    })
                                                                }
                                                            }
                                                        }
                                                        it.data == null && it !is Resource.Error -> showLoading()
                                                        it is Resource.Error -> {
                                                            hideLoading()
                                                            ToastUtils.show(it.message)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Opens the full earn-coin task list.
                                onMoreClick = {
                                    startActivity<EarnLukaCoinListActivity>()
                                }
                            }
                        }
                        FeedFunctions::class.java.name.hashCode() -> {
                            FeedTemplateAFFView(this@LukaCoinHomeActivity).apply {
                                // Every function entry navigates to its route and logs the home
                                // feed event. The coin shop and game world entries also log their
                                // own entrance event first.
                                onItemClick = { _, data ->
                                    this@LukaCoinHomeActivity.startActivity(data.routeUrl)
                                    if (data.functionalAreaEnum == FunctionalEnum.FUNCTIONAL_AREA_COINS_SHOP) {
                                        AnalysisManager.trackWithProperties(AnalysisEventPool2.LukaCoinMallEntrance)
                                    } else if (data.functionalAreaEnum == FunctionalEnum.FUNCTIONAL_AREA_GAME_WORLD) {
                                        AnalysisManager.track(AnalysisEventPool2.LukaCoinPlayEntrance)
                                    }
                                    AnalysisManager.trackWithProperties(AnalysisEventPool2.HomeFeed)
                                }
                            }
                        }
                        FeedBanners::class.java.name.hashCode() -> {
                            FeedBannerView(this@LukaCoinHomeActivity).apply {
                                // A banner tap navigates to its route and logs the home feed
                                // event.
                                onBannerClick = {
                                    this@LukaCoinHomeActivity.startActivity(it.routeUrl)
                                    AnalysisManager.trackWithProperties(AnalysisEventPool2.HomeFeed)
                                }
                            }
                        }
                        FeedBookGoodsList::class.java.name.hashCode() -> {
                            FeedBookGoodsItemView(this@LukaCoinHomeActivity).apply {
                                // The more link and single goods taps behave the same way: each
                                // navigates to the item's routeUrl and logs the home feed event.
                                onMoreClick = {
                                    this@LukaCoinHomeActivity.startActivity(it.routeUrl)
                                    AnalysisManager.trackWithProperties(AnalysisEventPool2.HomeFeed)
                                }
                                onGoodsClick = {
                                    this@LukaCoinHomeActivity.startActivity(it.routeUrl)
                                    AnalysisManager.trackWithProperties(AnalysisEventPool2.HomeFeed)
                                }
                            }
                        }
                        else -> {
                            // Items of any other class get a plain TextView, which the binder
                            // below never fills.
                            TextView(this@LukaCoinHomeActivity)
                        }
                    }
                }

                // Uses the item's class name hash as its type. For example, every FeedBanners item
                // gets FeedBanners::class.java.name.hashCode(), which createView matches to a
                // FeedBannerView.
                override fun getViewType(position: Int, t: FeedTemplateData): Int {
                    return t.javaClass.name.hashCode()
                }
            }
        ).apply {
            // Binds by the view's runtime class and casts the item to the class createView paired
            // with that view. Unmatched views are left as they are.
            setItemBinder { holder, _, _, data ->
                when (holder.itemView) {
                    is UserLukaCoinProfileItemView -> {
                        (holder.itemView as UserLukaCoinProfileItemView).bind(data as UserLukaCoinProfile)
                    }
                    is FeedEarnLukaCoinItemView -> {
                        (holder.itemView as FeedEarnLukaCoinItemView).bind(data as FeedEarnLukaCoin)
                    }
                    is FeedTemplateAFFView -> {
                        (holder.itemView as FeedTemplateAFFView).bindFeedFunctions(data as FeedFunctions)
                    }
                    is FeedBannerView -> {
                        (holder.itemView as FeedBannerView).bindData(data as FeedBanners)
                    }
                    is FeedBookGoodsItemView -> {
                        (holder.itemView as FeedBookGoodsItemView).bindData(data as FeedBookGoodsList)
                    }
                }
            }
        }
    }

    /**
     * Assigned in genView; refreshData and the list listeners rely on it being set by then.
     */
    private lateinit var recyclerView: XRecyclerView

    /**
     * 观察luka coin record int list position, 只有回到list时触发
     */
    private fun observeFeed() {
        // Acts only on Success with data. Loading and Error states leave the list unchanged.
        lukaCoinHomePresenter.getEarnLukaCoinData().observe(this) { resource ->
            if (resource is Resource.Success) {
                resource.data?.let { data ->
                    if (lukaCoinHomeAdapter.data.isNotEmpty()) {
                        val index = lukaCoinHomeAdapter.data.indexOfFirst { it is FeedEarnLukaCoin }
                        if (index >= 0) {
                            // Replaces the item at the same index, so the earn-coin section keeps
                            // its position in the feed.
                            lukaCoinHomeAdapter.data.removeAt(index)
                            lukaCoinHomeAdapter.data.add(index, FeedEarnLukaCoin(data))
                            // Rebinds the whole list, because the replacement is made directly on
                            // the adapter's data.
                            lukaCoinHomeAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * True until the first onResume ends.
     */
    private var firstResume = true

    override fun onResume() {
        super.onResume()
        // The first resume comes right after creation, when the initial feed load covers the
        // section. Only later resumes re-fetch the earn-coin data.
        if (!firstResume) {
            observeFeed()
        }
        firstResume = false
    }

    /**
     * The title bar built in genView; its background alpha follows the scroll offset.
     */
    private lateinit var rlTitleBar: RelativeLayout

    /**
     * Running vertical offset, built from scroll deltas instead of read from the list.
     */
    private var scrollY = 0

    private fun updateTitleBarAlpha(dy: Int) {
        // Deltas from both scroll listeners add up here. A negative total, such as one left by an
        // upward pull, is clamped to zero.
        scrollY += dy
        if (scrollY < 0) {
            scrollY = 0
        }
        // The fade distance equals the title bar's full height, including the status bar padding.
        val totalHeight = getTitleBarHeight() + StatusBarHelper.getStatusBarHeight(this)
        when (scrollY) {
            in 0..totalHeight -> {
                // At the top the background is fully transparent.
                if (scrollY == 0) {
                    rlTitleBar.setBackgroundColor(0)
                } else {
                    // Fraction of the fade distance scrolled. For example, with a total height of
                    // 72 and scrollY of 36, the scale is 0.5 and the background is half opaque.
                    val scale = scrollY * 1.0f / totalHeight

                    rlTitleBar.setBackgroundColor(ThemeColors.toColorInt("#FFFFFF").withAlpha(scale))
                }
            }
            else -> {
                // Past the fade distance the background stays fully opaque.
                rlTitleBar.setBackgroundColor(ThemeColors.toColorInt("#FFFFFF").withAlpha(1f))
            }
        }
    }

    override fun refreshData() {
        super.refreshData()
        // Starts the list's refresh, which runs onRefresh below and reloads the feed from the
        // start.
        recyclerView.refresh()
        // Mark coin guide is shown.
        PreferenceStore.markLukaCoinGuideShown()
    }

    override fun genView(): View {
        return UI {
            relativeLayout {
                // The list fills the whole layout. The title bar, added after it, is drawn on top
                // of it.
                recyclerView = customView<XRecyclerView> {
                    setupXRecycler()
                    layoutManager = LinearLayoutManager(context)
                    adapter = lukaCoinHomeAdapter
                    // The list's own scrolling and the header's scroll listener both feed the same
                    // running offset.
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            updateTitleBarAlpha(dy)
                        }
                    })
                    setHeadScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            updateTitleBarAlpha(dy)
                        }
                    })

                    setLoadingListener(object : XRecyclerView.LoadingListener {
                        override fun onRefresh() {
                            // Loads the first page and replaces all items.
                            lukaCoinHomePresenter.getFeedTemplates().observe(this@LukaCoinHomeActivity) {
                                // Ends the refresh indicator on every emission, whatever the
                                // state.
                                recyclerView.refreshComplete()
                                if (it.data != null) {
                                    lukaCoinHomeAdapter.setItems(it.data!!)
                                    // Disables load-more only when page info exists and reports no
                                    // next page. Null page info leaves load-more enabled.
                                    lukaCoinHomePresenter.getPageInfo().let { pageInfo ->
                                        if (pageInfo != null && !pageInfo.hasNextPage) {
                                            recyclerView.setNoMore(true)
                                        }
                                    }
                                } else if (it is Resource.Error) {
                                    ToastUtils.show(it.message)
                                }
                            }
                        }

                        override fun onLoadMore() {
                            // Fetches the next page through reloadFeedTemplates and appends it.
                            lukaCoinHomePresenter.reloadFeedTemplates().observe(this@LukaCoinHomeActivity) {
                                // Ends the load-more indicator on every emission, whatever the
                                // state.
                                recyclerView.loadMoreComplete()
                                if (it.data != null) {
                                    // An empty page adds nothing, but the page check below still
                                    // runs and can end paging.
                                    if (it.data!!.isNotEmpty()) {
                                        // The new page is appended to the adapter's current list,
                                        // and that same list is passed back to setItems.
                                        val currentData = lukaCoinHomeAdapter.data
                                        currentData.addAll(it.data!!)
                                        lukaCoinHomeAdapter.setItems(currentData)
                                    }
                                    lukaCoinHomePresenter.getPageInfo().let { pageInfo ->
                                        if (pageInfo != null && !pageInfo.hasNextPage) {
                                            recyclerView.setNoMore(true)
                                        }
                                    }
                                } else if (it is Resource.Error) {
                                    ToastUtils.show(it.message)
                                }
                            }
                        }
                    })
                }.lparams {
                    width = matchParent
                    height = matchParent
                }
                // Its height is the title bar height plus the status bar height. The top padding
                // equals the status bar height, and both children align to the bottom, so they sit
                // just below the status bar.
                rlTitleBar = relativeLayout {
                    // Gives the title bar a generated id inside the RelativeLayout.
                    id = View.generateViewId()
                    topPadding = StatusBarHelper.getStatusBarHeight(context)
                    imageView {
                        imageResource = R.drawable.ic_back
                        padding = dip(10)
                        setColorFilter(ThemeColors.toColorInt("#666666"))
                        setOnClickListener {
                            finish()
                        }
                    }.lparams(wrapContent, getTitleBarHeight()) {
                        alignParentBottom()
                        leftMargin = dip(10)
                    }
                    // The coin record link on the right opens the records list and logs its
                    // entrance event.
                    addText(getContextString(context, R.string.coin_record_title)) {
                        horizontalPadding = dip(10)
                        textColor = ThemeColors.toColorInt("#FF7A1A")
                        textSize = 14f
                        setOnClickListener {
                            startActivity<LukaCoinRecordsListActivity>()
                            AnalysisManager.track(AnalysisEventPool2.LukaCoinDetailEntrance)
                        }
                    }.lparams(wrapContent, getTitleBarHeight()) {
                        alignParentEnd()
                        alignParentBottom()
                        rightMargin = dip(10)
                    }
                }.lparams(matchParent, getTitleBarHeight() + StatusBarHelper.getStatusBarHeight(context))
            }
        }.view
    }

    /**
     * Makes the status bar transparent and translucent so the list and title bar draw beneath it.
     * The title bar's status bar padding depends on this.
     */
    override fun setupStatusBar() {
        // 状态栏透明
        StatusBarHelper.setStatusBarColor(this, 0)
        StatusBarHelper.setTranslucent(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports the first-use task with the LUKA_COIN_FIRST_USE id once per activity creation.
        // The returned result is not observed here.
        lukaCoinHomePresenter.earnLukaCoin(
            EarnLukaCoinData(
                ReportEarnCoinsTaskDotId.LUKA_COIN_FIRST_USE.id,
                "",
                "",
                0,
                0
            )
        )
    }
}
