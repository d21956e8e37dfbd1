/*
 * Builds a VIP home screen in code: a pull-to-refresh feed list, a full-screen first-assessment
 * image, a Lottie loading overlay and a network error view, all stacked in one RelativeLayout. The
 * show and hide helpers switch which of them is visible. Data comes from VipHomepageViewModel
 * LiveData (errors, first assessment, popups, refreshed feeds, more feeds) into the adapter.
 * Pull-to-refresh and load-more go back to the view model through LoadingListener. Device playback
 * observers are attached when the first non-empty feed lands on an empty adapter, and they write
 * the playing content into the feed's search item. A stored preference flag makes onResume reload
 * the feeds.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.lib.skel.utils.NetworkUtils
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.enum_.FeedType
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.showPopupDialog
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.PopupsButtonTypeEnum
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.model.entity.ui.VipHomepageFirstAssessmentEntity
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.push.DevicePlayingStory
import ai.ling.luka.app.model.push.DeviceReadingBook
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.presenter.DeviceControlViewModel
import ai.ling.luka.app.presenter.VipHomepageViewModel
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.NetworkErrorView
import ai.ling.luka.app.widget.item.feed.FeedContainerView
import app.settings.PreferenceStore
import analytics.AnalysisManager
import adapter2.ItemAdapter
import ai.ling.luka.app.analysis.AnalysisEventPool2

import android.graphics.Matrix
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jcodecraeer.xrecyclerview.XRecyclerView

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class VipHomeFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so the same instance is shared with other fragments of that
     * activity and outlives this fragment's view.
     */
    private val vipHomeViewModel: VipHomepageViewModel by activityViewModels()

    private val deviceInfoViewModel: DeviceControlViewModel by activityViewModels()

    /**
     * Nullable because onDestroyView clears it. Every use goes through ?., so calls after that do
     * nothing.
     */
    private var feedAdapter: ItemAdapter<FeedTemplateData>? = null

    /**
     * Set by onFirstShow, which has just started a load, so the next onResume skips its refresh
     * check. onResume clears it every time, so only one resume is skipped.
     */
    private var skipNextResume = false

    private lateinit var loadingContainer: LinearLayout

    private lateinit var rvVipHomeData: XRecyclerView

    private lateinit var netWorkErrorView: NetworkErrorView

    private lateinit var lottieView: LottieAnimationView

    private lateinit var firstAssessmentView: ImageView

    init {
        generateView {
            // Children added later in a RelativeLayout draw above earlier ones, so the loading
            // overlay and error view cover the list.
            relativeLayout {
                layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                rvVipHomeData = customView<XRecyclerView> {
                    setupXRecycler()
                    layoutManager = LinearLayoutManager(context)
                    // The view-type argument is ignored, so every row is a FeedContainerView. The
                    // binder casts back to it and hands over the row's data.
                    feedAdapter = ItemAdapter<FeedTemplateData>(mutableListOf(), { _ ->
                        FeedContainerView(
                            FeedType.VIP_HOME, context
                        )
                    }).apply {
                        setItemBinder { holder, _, _, data ->
                            val container = holder.itemView as? FeedContainerView
                            container?.bindData(data)
                        }
                    }
                    adapter = feedAdapter
                    // Routes pull-to-refresh and load-more to the view model.
                    setLoadingListener(LoadingListener(this@VipHomeFragment))
                }.lparams(width = matchParent, height = wrapContent) {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }

                firstAssessmentView = imageView {
                    backgroundResource = R.drawable.vip_home_first_assessment
                    id = View.generateViewId()
                    // Stays hidden until getFirstAssessment emits an entity.
                    hide()
                }.lparams(width = matchParent, height = matchParent)

                loadingContainer = verticalLayout {
                    lottieView = customView<LottieAnimationView> {
                        repeatCount = LottieDrawable.INFINITE
                        scaleType = ImageView.ScaleType.MATRIX
                        setAnimation("lottie/picture_book_home_loading.json")
                        playAnimation()
                        addLottieOnCompositionLoadedListener {
                            val matrix = Matrix()
                            // Scales the animation to the screen width and uses the same factor
                            // for height, keeping its aspect ratio. For example, a 1080 px screen
                            // and a 360 px wide composition give a factor of 3.0 on both axes.
                            val scaleX = (resources.displayMetrics.widthPixels.toFloat()) / (it.bounds.width())
                            val scaleY = scaleX
                            matrix.setScale(scaleX, scaleY)
                            imageMatrix = matrix
                        }
                    }.lparams(width = matchParent, height = matchParent)
                }.lparams(width = matchParent, height = matchParent)

                netWorkErrorView = customView<NetworkErrorView> {
                    // Acts only when the network is available; otherwise the error view stays up.
                    // It switches to the loading overlay before asking the list to refresh.
                    tryAgainClick = {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            hide()
                            loadingContainer.show()
                            rvVipHomeData.hide()
                            firstAssessmentView.hide()
                            playLoadingAnimation(lottieView)
                            rvVipHomeData.refresh()
                        }
                    }
                    hide()
                    // An empty listener consumes taps, so they do not reach the list under the
                    // visible error view.
                    setOnClickListener {}
                }.lparams(width = matchParent, height = matchParent)

            }
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Observers are registered first, then the refresh flag is cleared so a stale flag cannot
        // trigger a second load from onResume.
        setupObservers()
        skipNextResume = true
        PreferenceStore.setVipHomeNeedRefresh(false)
        vipHomeViewModel.refreshFeedsWithChildrenAssessmentCheck()
    }

    private fun setupObservers() {

        vipHomeViewModel.errorState().observe(this) {
            // Only a NetworkException replaces the screen with the error view. Other errors just
            // show a toast and keep the current content.
            if (it is NetworkException) {
                showNetworkErrorView()
            } else {
                ToastUtils.showDefault(it.message)
            }
        }

        vipHomeViewModel.getFirstAssessment().observe(this) { firstAssessmentEntity ->
            showFirstAssessmentView(firstAssessmentEntity)
        }

        vipHomeViewModel.getPopups().observe(this) {
            context?.let { context ->
                context.showPopupDialog(it, 0) { popupButton ->
                    if ((popupButton == PopupsButtonTypeEnum.POPUPS_BUTTON_LINK)) {
                        // Tapping the link button marks the home page stale, so onResume reloads
                        // it when the user comes back.
                        PreferenceStore.setVipHomeNeedRefresh(true)
                    }
                }
            }
        }

        vipHomeViewModel.getRefreshFeedsData().observe(this) { homePageData ->
            if (homePageData.isNotEmpty()) {
                // Checked before setData replaces the list. It is true only when the adapter
                // exists and is still empty, so device observers are bound on the first filled
                // load and not added again on later refreshes.
                val isInitialLoad = feedAdapter?.getData().let {
                    feedAdapter != null && it != null && it.isEmpty()
                }
                showHomeData(homePageData)
                if (isInitialLoad) {
                    bindDeviceObservers()
                }
                // Pushes the content already playing on the device into the device view model
                // right after the new list is set.
                when (val currentContent = RobotManager.robotPlayerObserver.getPlayingContent()) {
                    is DevicePlayingStory -> {
                        deviceInfoViewModel.onDevicePlayingStoryChanged(currentContent)
                    }
                    is DeviceReadingBook -> {
                        deviceInfoViewModel.onDeviceReadingBookChanged(currentContent)
                    }
                }
                showHomeContent()
            }
        }

        vipHomeViewModel.getMoreFeeds().observe(this) {
            // An empty page means the end of the feed; a non-empty page is appended.
            if (it.isEmpty()) {
                showNoMore()
            } else {
                appendHomeData(it)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // A reload here shows the loading overlay and clears the flag before asking for feeds, so
        // the same flag is not acted on twice.
        if (!skipNextResume) {
            val store = PreferenceStore
            if (store.isVipHomeNeedRefresh()) {
                loadingContainer.show()
                rvVipHomeData.hide()
                firstAssessmentView.hide()
                playLoadingAnimation(lottieView)
                store.setVipHomeNeedRefresh(false)
                vipHomeViewModel.refreshFeedsWithChildrenAssessmentCheck()
            }
        }
        skipNextResume = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the adapter is dropped, later callbacks that reach feedAdapter do nothing.
        rvVipHomeData.reset()
        feedAdapter = null
    }

    private fun showNetworkErrorView() {
        // Ends the pull-refresh indicator. The list's own visibility is left as it was.
        rvVipHomeData.refreshComplete()
        loadingContainer.hide()
        firstAssessmentView.hide()
        stopLottieAnimation(lottieView)
        dismissLoading()
        netWorkErrorView.show()
    }

    private fun showHomeContent() {
        rvVipHomeData.refreshComplete()
        rvVipHomeData.show()
        firstAssessmentView.hide()
        loadingContainer.hide()
        netWorkErrorView.hide()
        stopLottieAnimation(lottieView)
    }

    private fun showNoMore() {
        //没有更多了
        rvVipHomeData.setNoMore(true)
    }

    private fun appendHomeData(dalteNixHomepageData: List<FeedTemplateData>) {
        feedAdapter?.addItems(dalteNixHomepageData)
        // Ends the load-more footer once the new page is in the adapter.
        rvVipHomeData.loadMoreComplete()
    }

    private fun showHomeData(homeData: List<FeedTemplateData>) {
        feedAdapter?.setData(homeData)
    }

    private fun playLoadingAnimation(lottieView: LottieAnimationView) {
        super.playLottieAnimation(
            lottieView, "lottie/picture_book_home_loading.json"
        )
    }

    /**
     * Only wired when hosted by MainActivity. The view-model playback streams are observed with
     * the fragment as owner, and the activity streams with the view lifecycle. Every robot status
     * emission reloads the feeds.
     */
    private fun bindDeviceObservers() {
        val activity = activity
        if (activity is MainActivity) {
            deviceInfoViewModel.story.observe(this) {
                setPlayingContent(it)
            }
            deviceInfoViewModel.dalteNix.observe(this) {
                setPlayingContent(it)
            }

            activity.getDevicePlayingStory().observe(viewLifecycleOwner) {
                deviceInfoViewModel.onDevicePlayingStoryChanged(it)
            }
            activity.getDeviceReadingBook().observe(viewLifecycleOwner) {
                deviceInfoViewModel.onDeviceReadingBookChanged(it)
            }
            activity.getRobotStatus().observe(viewLifecycleOwner) {
                vipHomeViewModel.refreshFeedsWithChildrenAssessmentCheck()
            }
        }
    }

    private fun setPlayingContent(content: Any?) {
        // Updates only the first TemplateType.Search.Data item and then redraws the whole list.
        // With no such item, nothing happens.
        val item = feedAdapter?.getData()?.find { it is TemplateType.Search.Data }
        if (item is TemplateType.Search.Data) {
            item.playingContent = content
            feedAdapter?.notifyDataSetChanged()
        }
    }

    private fun showFirstAssessmentView(firstAssessmentEntity: VipHomepageFirstAssessmentEntity) {
        firstAssessmentView.show()
        rvVipHomeData.hide()
        loadingContainer.hide()
        netWorkErrorView.hide()
        stopLottieAnimation(lottieView)
        // The rounded image is loaded only after this view is shown and the others are hidden.
        firstAssessmentView.loadRoundedImageUrl(firstAssessmentEntity.firstEntryImageUrl, 0)
        firstAssessmentView.setOnClickListener {
            var path = firstAssessmentEntity.firstEntryLink
            // A blank link falls back to the default link stored in PreferenceStore. The analytics
            // event records the link actually opened.
            if (path.isBlank()) {
                path = PreferenceStore.getDefaultFirstEntryLink()
            }
            context?.let { startActivity(it, path) }

            AnalysisManager.trackEvent(
                AnalysisEventPool2.VipPageGradedReadingGuideAction,
                AnalysisManager.getLinkKey() to path, AnalysisManager.getImageUrlKey() to firstAssessmentEntity.firstEntryImageUrl
            )
        }
    }

    /**
     * A nested, non-inner class that holds the fragment explicitly. Being inside VipHomeFragment
     * lets it reach the private view model.
     */
    class LoadingListener(private val fragment: VipHomeFragment) : XRecyclerView.LoadingListener {
        override fun onRefresh() {
            fragment.vipHomeViewModel.refreshFeedsWithChildrenAssessmentCheck()
        }

        override fun onLoadMore() {
            fragment.vipHomeViewModel.fetchMoreFeeds()
        }
    }
}
