/*
 * Shows a paged list of video course feed items in an XRecyclerView, with a full-screen Lottie
 * loading animation and a network error view stacked over it in one RelativeLayout. The views are
 * built in init through generateView, and start() subscribes to the view model's course LiveData
 * and then asks for the first page. Each Resource state switches which of the three views is
 * visible: a first-page success replaces the adapter items and a later page appends them.
 * Pull-to-refresh, load-more, the retry button, onResume and a successful attach result all reach
 * the data only through the view model, so the observer is the single place that updates the list.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.lib.skel.utils.NetworkUtils
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.enum_.FeedType
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.recycleImages
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.FeedVideoCourses
import ai.ling.luka.app.model.entity.ui.VideoCourseOwner
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.activity.FamilyManageActivity
import ai.ling.luka.app.page.activity.AttachVideoCourseToFamilyActivity
import ai.ling.luka.app.page.activity.MyVideoCourseActivity
import ai.ling.luka.app.page.activity.VideoCourseLandscapeActivity
import ai.ling.luka.app.page.layout.VideoCourseEntranceView
import ai.ling.luka.app.page.layout.VideoCourseOwnerView
import ai.ling.luka.app.presenter.VideoCourseHomeViewModel
import ai.ling.luka.app.widget.NetworkErrorView
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.widget.item.feed.FeedContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import com.airbnb.lottie.LottieAnimationView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import app.ui.theme.ThemeColors
import adapter2.ItemAdapter
import adapter2.TypedViewCreator
import statusbar.StatusBarHelper
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.startActivityForResult
import kotlin.collections.emptyList

class VideoCourseFragment : BaseFragment() {
    /**
     * These three views are assigned inside the generateView block in init, and the helper methods
     * below show or hide them.
     */
    private lateinit var rvVideoCourseList: XRecyclerView
    private lateinit var loadingView: LottieAnimationView
    private lateinit var errorView: NetworkErrorView

    private val viewModel: VideoCourseHomeViewModel by viewModels()

    /**
     * The adapter starts with an empty list; only refreshCourses (replace) and appendCourses (add)
     * change its items, and the observer's empty checks read them.
     */
    private val videoCourseAdapter: ItemAdapter<FeedTemplateData> by lazy {
        ItemAdapter<FeedTemplateData>(
            ArrayList(),
            object : TypedViewCreator<FeedTemplateData> {
                // Reverses getViewType: the class-name hash of VideoCourseOwner or
                // FeedVideoCourses selects its dedicated view, and every other item class falls
                // back to a FeedContainerView.
                override fun createView(viewType: Int): View = when (viewType) {
                    VideoCourseOwner::class.java.name.hashCode() -> VideoCourseOwnerView(
                        requireContext()
                    )
                    FeedVideoCourses::class.java.name.hashCode() -> {
                        VideoCourseEntranceView(requireContext()).also {
                            // Confirming the dialog opens FamilyManageActivity; cancelling only
                            // closes the dialog.
                            it.onDeviceNotSupportClick = {
                                CenterCommonDialog().apply {
                                    setContent(this@VideoCourseFragment.getAppString(R.string.app_device_not_show_course_content))
                                    setCancelText(this@VideoCourseFragment.getAppString(R.string.app_device_not_show_course_cancel))
                                    setConfirmText(this@VideoCourseFragment.getAppString(R.string.app_device_not_show_course_confirm))
                                    setOnConfirmClick {
                                        activity?.startActivity<FamilyManageActivity>()
                                    }
                                    show(this@VideoCourseFragment.parentFragmentManager)
                                }
                            }
                            it.onCourseClick = {
                                VideoCourseLandscapeActivity.start(requireActivity(), it)
                            }
                            // Opens the same landscape activity as a course click, but passes true
                            // as the extra third argument.
                            it.onCheckoutClick = {
                                VideoCourseLandscapeActivity.start(
                                    requireActivity(),
                                    it,
                                    true
                                )
                            }

                            // Course id and name go to the attach page as extras; onActivityResult
                            // does not check the request code, so any RESULT_OK reply reloads the
                            // list.
                            it.onAttachFamilyClick = {
                                startActivityForResult<AttachVideoCourseToFamilyActivity>(
                                    25281,
                                    "key_course_id" to it.courseId,
                                    "key_course_name" to it.courseName
                                )
                            }
                        }
                    }
                    else -> FeedContainerView(FeedType.VIDEO_COURSE_HOME, requireContext())
                }

                // The view type is derived from the item's concrete class
                override fun getViewType(position: Int, data: FeedTemplateData): Int {
                    return data.javaClass.name.hashCode()
                }

            }
        ).apply {
            // The casts line up because the view was created from the same data class that
            // produced the view type, e.g. a FeedVideoCourses item always lands in a
            // VideoCourseEntranceView.
            setItemBinder { holder, _, _, data ->
                when (val itemView = holder.itemView) {
                    is VideoCourseOwnerView -> itemView.bindData(data as VideoCourseOwner)
                    is VideoCourseEntranceView -> itemView.bindData(data as FeedVideoCourses)
                    is FeedContainerView -> itemView.bindData(data)
                }
            }

            // Only the owner header reacts to item clicks here; clicks on other item views are
            // ignored by this listener.
            setOnItemClickListener { view, _, _ ->
                when (view) {
                    is VideoCourseOwnerView -> {
                        activity?.startActivity<MyVideoCourseActivity>()
                    }
                }
            }
        }
    }

    init {
        generateView {
            relativeLayout {
                rvVideoCourseList = customView<XRecyclerView> {
                    // Without change animations, a changed item is rebound in place instead of
                    // cross-fading between the old and new holder.
                    if (itemAnimator is SimpleItemAnimator) {
                        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    }
                    // Each recycled holder releases the images in its item view through
                    // recycleImages.
                    setRecyclerListener { it.itemView.recycleImages() }
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                    overScrollMode = View.OVER_SCROLL_NEVER
                    setupXRecycler()
                    layoutManager = LinearLayoutManager(context)
                    // These callbacks only trigger fetches; the observer in start() later calls
                    // refreshComplete or loadMoreComplete to stop the spinners.
                    setLoadingListener(object : XRecyclerView.LoadingListener {
                        override fun onLoadMore() {
                            viewModel.fetchMoreVideoCourses()
                        }

                        override fun onRefresh() {
                            viewModel.fetchVideoCourses()
                        }
                    })
                    adapter = videoCourseAdapter
                }.lparams(matchParent, matchParent) {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }

                loadingView = customView<LottieAnimationView> {
                    // A repeat count of -1 makes the animation loop indefinitely until the view is
                    // hidden.
                    repeatCount = -1
                    scaleType = ImageView.ScaleType.MATRIX
                    setAnimation("lottie/video_course_home_loading.json")
                    playAnimation()
                    // Scale the animation to fill the screen width
                    addLottieOnCompositionLoadedListener { composition ->
                        val matrix = Matrix()
                        // The scale factor fits the width and is applied to both axes to keep the
                        // aspect ratio. For example, a 1080-pixel-wide screen and a 360-wide
                        // composition give a scale of 3.0, so the height also triples and may
                        // extend past the screen.
                        val scale = resources.displayMetrics.widthPixels.toFloat() / composition.bounds.width()
                        matrix.setScale(scale, scale)
                        imageMatrix = matrix
                    }
                    backgroundColor = ThemeColors.pageBackgroundColor()
                }.lparams(matchParent, matchParent) {
                    // The negative margin pulls the animation up by the status bar height so it
                    // also covers that strip.
                    topMargin = -StatusBarHelper.getStatusBarHeight(context)
                }

                errorView = customView<NetworkErrorView> {
                    // When no network is available, the tap does nothing and the error view stays.
                    // Otherwise refresh() fires onRefresh, which fetches the first page again.
                    tryAgainClick = {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            hide()
                            loadingView.show()
                            playLottie(loadingView, "lottie/video_course_home_loading.json")
                            rvVideoCourseList.refresh()
                        }
                    }
                    // The error view starts hidden; showErrorView is what reveals it.
                    hide()
                    // Swallows clicks so they don't reach the views beneath
                    setOnClickListener { }
                }.lparams(matchParent, matchParent)
            }
        }
    }

    override fun start() {
        super.start()
        // The observer is tied to the view's lifecycle, so a recreated view registers a fresh
        // observer each time start() runs.
        viewModel.getVideoCourses().observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Loading -> {
                    // If items are already listed, a refresh or load-more keeps them visible
                    // instead of switching to the loading animation.
                    if (videoCourseAdapter.items.isEmpty()) showLoading()
                }
                is Resource.Success -> {
                    // isFirstPage decides between replacing and appending. A null payload becomes
                    // an empty list, so a null first page clears the list.
                    if (viewModel.isFirstPage()) {
                        refreshCourses(it.data ?: emptyList())
                    } else {
                        appendCourses(it.data ?: emptyList())
                    }
                    // setNoMore(true) stops further load-more requests once the view model reports
                    // no next page.
                    rvVideoCourseList.setNoMore(!viewModel.hasNextPage())
                }
                else -> if (videoCourseAdapter.items.isEmpty()) showErrorView() else rvVideoCourseList.reset()
            }
        }

        viewModel.fetchVideoCourses()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after start().
        viewModel.refreshOnKeyChange()
    }

    // The attach page answers RESULT_OK once the course is added: the home reloads to show it added.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) viewModel.fetchVideoCourses()
    }

    /**
     * The three show/hide helpers keep exactly one of the list, loading and error views visible;
     * refreshCourses is the only path that shows the list again.
     */
    override fun showLoading() {
        rvVideoCourseList.hide()
        errorView.hide()
        loadingView.show()
    }

    private fun showErrorView() {
        rvVideoCourseList.hide()
        loadingView.hide()
        errorView.show()
    }

    private fun appendCourses(courses: List<FeedTemplateData>) {
        videoCourseAdapter.addItems(courses)
        // Ends the load-more footer spinner after the new page is added.
        rvVideoCourseList.loadMoreComplete()
    }

    private fun refreshCourses(courses: List<FeedTemplateData>) {
        errorView.hide()
        loadingView.hide()
        rvVideoCourseList.show()
        // setItems replaces the whole list, which matches a pull-to-refresh or a first load.
        videoCourseAdapter.setItems(courses)
        rvVideoCourseList.refreshComplete()
    }
}
