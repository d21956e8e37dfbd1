/*
 * Shows a story special: a header bar with the title, multi-select, play-all and favourite actions
 * sits above a StoryListFragment child that holds the paged stories, with a network error view
 * layered on top. The special id is read from the host intent when ListenSpecialPresenter is first
 * used. Start attaches the child list, subscribes both presenters and loads the first page; the
 * album, pages and empty or error states then arrive through the view callbacks. Playback goes
 * through PlayWithDevicePresenter. Favourites go through FavStoryPresenter, whose results arrive
 * in reused story-paging callbacks.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.robot.RobotMessageHelper
import ai.ling.luka.app.manager.robot.RobotPlayerSendMessageResult
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.presenter.FavStoryPresenter
import ai.ling.luka.app.presenter.ListenSpecialPresenter
import ai.ling.luka.app.presenter.PlayAnalyticsReporter
import ai.ling.luka.app.presenter.PlayWithDevicePresenter
import ai.ling.luka.app.presenter.contract.RobotControlView
import ai.ling.luka.app.presenter.contract.StoryAlbumView3
import ai.ling.luka.app.presenter.contract.StoryListPagingView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.NetworkErrorView
import ai.ling.lib.skel.utils.NetworkUtils
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * 听故事专题：专题的故事列表，分页加载；全部在露卡上播放、收藏整个专题，多选后播放
 * 专题 id 来自宿主页的 main_listen_special_id
 */
class ListenSpecialFragment : BaseFragment(), StoryAlbumView3, StoryListPagingView, RobotControlView {

    /**
     * Lazy, so the intent is read on first use, once the fragment is attached; a missing extra
     * becomes an empty id.
     */
    val presenter by lazy { ListenSpecialPresenter(this, activity?.intent?.getStringExtra("main_listen_special_id").orEmpty()) }

    val collectPresenter by lazy { FavStoryPresenter(this) }

    val actionHandler by lazy { PlayAnalyticsReporter() }

    private val playWithDevicePresenter by lazy { PlayWithDevicePresenter(this) }

    /**
     * Set when the album arrives; pages loaded later are also appended to its story list.
     */
    var storyAlbum: StoryAlbum? = null
        private set

    private lateinit var txtTitle: TextView
    private lateinit var txtExitSelect: TextView
    private lateinit var cbPlaySelected: CheckBox
    private lateinit var networkErrorView: NetworkErrorView
    /**
     * Generated once per fragment so that the transaction in start can place the child list in
     * this container.
     */
    private val listContainerId = View.generateViewId()

    /**
     * The child asks for more pages through a load-more listener built on this fragment, sends
     * single plays to the device presenter and routes favourite toggles to a collection action.
     */
    val storyListFragment by lazy {
        StoryListFragment().apply {
            isLoadMoreEnable = true
            onStartLoadMore = { RecyclerLoadingListener(this@ListenSpecialFragment).onLoadMore() }
            onPlayWithLukaClick = { playWithDevicePresenter.playWithDevice(it) }
            onStoryCollectionHandle = { story, _ -> HandleStoryCollectionAction(story, this@ListenSpecialFragment).invoke() }
        }
    }

    init {
        generateView {
            verticalLayout {
                backgroundColor = Color.WHITE
                linearLayout {
                    horizontalPadding = dip(20)
                    gravity = android.view.Gravity.CENTER_VERTICAL
                    // Takes the remaining width so that the actions stay on the right.
                    txtTitle = addText().apply(ListenSpecialTextStyleA).lparams(0, wrapContent) { weight = 1f }
                    addText(getAppString(R.string.ai_ling_luka_story_album_detail_text_multi_choice))
                        .apply(ListenSpecialTextStyleB)
                        .setOnClickListener(EnterSelectModeClick(this@ListenSpecialFragment).let { ViewClickRelay(it) })
                    txtExitSelect = addText(getAppString(R.string.ai_ling_luka_story_album_detail_button_close))
                        .apply(ActionTextStyle(this@ListenSpecialFragment))
                    // Hidden until select mode; its clicks go through a listener wrapped in
                    // ViewClickRelay.
                    cbPlaySelected = checkBox {
                        hide()
                        text = getAppString(R.string.ai_ling_luka_story_album_detail_text_play_with_luka)
                        setOnClickListener(CheckBoxClickListener(this, this@ListenSpecialFragment).let { ViewClickRelay(it) })
                    }
                    addText(getAppString(R.string.ai_ling_luka_story_album_detail_button_play_all_with_luka))
                        .apply(TagTextStyle(GradientDrawable().apply {
                            setColor(ThemeColors.colorPrimary)
                            cornerRadius = dip(14).toFloat()
                        }, this@ListenSpecialFragment))
                        .lparams { leftMargin = dip(10) }
                    addText(getAppString(R.string.ai_ling_luka_story_album_detail_text_add_to_fav)) {
                        textSize = 14f
                        setOnClickListener { CollectAlbumAction(this@ListenSpecialFragment, context).invoke() }
                    }.lparams { leftMargin = dip(10) }
                }.lparams(matchParent, dip(56))
                frameLayout {
                    // Container for the child list; the error view is added after it so it draws
                    // on top.
                    frameLayout { id = listContainerId }.lparams(matchParent, matchParent)
                    networkErrorView = NetworkErrorView(context).apply {
                        hide()
                        tryAgainClick = NetworkErrorRetryAction(this, this@ListenSpecialFragment)
                    }
                    addView(networkErrorView, android.widget.FrameLayout.LayoutParams(matchParent, matchParent))
                }.lparams(matchParent, matchParent)
            }
        }
    }

    override fun start() {
        super.start()
        // commitNow attaches the child before the first load, so the results have a list to go
        // into.
        childFragmentManager.beginTransaction().replace(listContainerId, storyListFragment).commitNow()
        presenter.subscribe()
        collectPresenter.subscribe()
        presenter.onLoad(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The list presenter is released with onViewDetached, while the favourite presenter
        // unsubscribes.
        presenter.onViewDetached()
        collectPresenter.unsubscribe()
    }

    /**
     * Leaving select mode also unchecks the play box and clears every selection, so the next entry
     * starts empty.
     */
    fun setSelectMode(selectMode: Boolean) {
        if (selectMode) {
            txtExitSelect.show()
            cbPlaySelected.show()
        } else {
            txtExitSelect.hide()
            cbPlaySelected.hide()
            cbPlaySelected.isChecked = false
            storyListFragment.setSelectAll(false)
        }
        storyListFragment.setEditMode(selectMode)
    }

    fun exitSelectionMode() = setSelectMode(false)

    fun playSelectedStories() {
        // Reads the selection from the child's layout; nothing is sent when it is empty, but
        // select mode ends either way.
        val stories = storyListFragment.layoutView.getSelectedStories()
        if (stories.isNotEmpty()) playWithDevicePresenter.playAllWithDevice(stories)
        setSelectMode(false)
    }

    /** 全部在露卡上播放 */
    fun playListDefault(stories: List<Story>) = playWithDevicePresenter.playAllWithDevice(stories)

    /** 收藏前停掉手机上的试听 */
    fun resetPlayState() = storyListFragment.resetStories()

    override fun showAlbum(album: StoryAlbum) {
        storyAlbum = album
        txtTitle.text = album.name
        networkErrorView.hide()
    }

    override fun showStoryTotal(totalCount: Int) {}

    override fun showRefreshData(refreshData: List<Story>) = storyListFragment.setStoryList(refreshData)

    override fun showMoreData(moreData: List<Story>) {
        // Keeps the album's story list in step with the pages shown; nothing is stored before an
        // album has arrived.
        storyAlbum?.storyList?.addAll(moreData)
        storyListFragment.appendStories(moreData)
    }

    override fun showEmpty() = storyListFragment.setStoryList(emptyList())

    /**
     * Retry and network error both show the same overlay, and showAlbum hides it again.
     */
    override fun showRetry() { networkErrorView.show() }

    /**
     * End and no-more both only stop the child's refresh indicator.
     */
    override fun showEnd() = storyListFragment.stopRefreshing()

    override fun showNoMore() = storyListFragment.stopRefreshing()

    override fun showNetworkError() { networkErrorView.show() }

    override fun showLoadMoreError() = ToastUtils.showDefault(getAppString(R.string.common_network_error))

    override fun showHint(extraHint: String) = showLoading()

    override fun hideHint() = hideLoading()

    override fun showLoading2() = showLoading()

    override fun showError(errMsg: String) = ToastUtils.showDefault(errMsg)

    /** 收藏成功 */
    override fun showStoriesMore(stories: List<Story>) = storyListFragment.updateFavorite(stories.map { it.storyId }, true)

    /** 取消收藏成功 */
    override fun showStoriesFirstPage(stories: List<Story>) = storyListFragment.updateFavorite(stories.map { it.storyId }, false)

    override fun showStoriesError(error: String) = ToastUtils.showDefault(error)

    override fun showStoriesEnd() = ToastUtils.showDefault(getAppString(R.string.common_network_error))

    /**
     * Empty until the album arrives.
     */
    override fun getTitle(): String = storyAlbum?.name.orEmpty()

    override fun pushToRobotResult(result: RobotPlayerSendMessageResult, isPlayAction: Boolean) {
        ToastUtils.showDefault(RobotMessageHelper.getMessage(result))
    }

    override fun isRobotBusy(): Boolean = NetworkUtils.isNetworkAvailable(context)

    /**
     * The not-ready callbacks for robot, login and child do nothing here.
     */
    override fun onNoRobot() {}

    override fun onNotLoggedIn() {}

    override fun onNoChild() {}
}
