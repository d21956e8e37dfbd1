/*
 * Shows the play history as a paged StoryListFragment under a header that switches between two
 * bars. The normal bar has the multi-select toggle and total count; the select bar has select-all,
 * the selected count and close. The host supplies the list loader through setPresenter. start then
 * attaches the child list, adds a play button to the host activity's bottom bar, subscribes the
 * presenters and asks for the first page. Clicks, selection changes and view styling go through
 * small helper objects that receive this fragment. Paging results arrive through
 * StoryListPagingView, favourite results through the showStories callbacks, and device play
 * results through RobotControlView.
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
import ai.ling.luka.app.page.activity.PlayFootprintActivity
import ai.ling.luka.app.presenter.FavStoryPresenter
import ai.ling.luka.app.presenter.PlayWithDevicePresenter
import ai.ling.luka.app.presenter.contract.LoadCallback
import ai.ling.luka.app.presenter.contract.PlayerContractView
import ai.ling.luka.app.presenter.contract.RobotControlView
import ai.ling.luka.app.presenter.contract.StoryListPageView
import ai.ling.luka.app.presenter.contract.StoryListPagingView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.lib.skel.utils.NetworkUtils
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout

/**
 * 播放足迹：最近播放过的故事，分页加载；可多选后在露卡上播放，单个故事可播放、收藏
 * 列表数据由宿主设置的 PlayFootprintPresenter 加载（[setPresenter]）
 */
class PlayFootprintFragment : BaseFragment(), StoryListPageView, StoryListPagingView, RobotControlView {

    /** 列表加载：刷新 onLoad(true)，加载更多 onStart() */
    var loadCallback: LoadCallback? = null
        private set

    /**
     * Created on first use; subscribed in start and unsubscribed in onDestroy.
     */
    val favPresenter by lazy { FavStoryPresenter(this) }

    /**
     * Built with this fragment as its view.
     */
    val playerDevice by lazy { PlayWithDevicePresenter(this) }

    lateinit var imgMultiChoice: ImageView
    lateinit var txtMultiChoice: TextView
    lateinit var cbSelectButton: CheckBox
    lateinit var txtSelectAll: TextView
    private lateinit var txtTotalCount: TextView
    private lateinit var txtSelectCount: TextView
    private lateinit var rlNormalMode: RelativeLayout
    private lateinit var rlSelectMode: RelativeLayout
    /**
     * Nullable because the button exists only when the host is PlayFootprintActivity with a bottom
     * bar.
     */
    private var txtPlaySelected: TextView? = null

    /** 同步全选框时置位，避免回调再次全选 */
    var updatingSelection = false

    /** 收藏状态在本页改动过 */
    var collectionChanged = false

    /**
     * Changed only through setMultiSelectMode, which keeps it in step with the visible bar.
     */
    var isSelectMode = false
        private set

    private val listContainerId = View.generateViewId()

    /**
     * Load-more and every list callback go through helper objects that hold this fragment; the
     * item click helper also gets the list fragment itself. Load-more is turned on here, before
     * the list is attached.
     */
    val storyListFragment by lazy {
        StoryListFragment().apply {
            isLoadMoreEnable = true
            onStartLoadMore = FootprintLoadStarter(this@PlayFootprintFragment)
            onItemClick = FootprintItemClickListener(this@PlayFootprintFragment, this)
            onPlayWithLukaClick = FootprintDevicePlayAction(this@PlayFootprintFragment)
            onStoryCollectionHandle = FootprintCollectionChangeListener(this@PlayFootprintFragment)
            onSelectStateChanged = FootprintSelectChangeListener(this@PlayFootprintFragment)
        }
    }

    init {
        generateView {
            verticalLayout {
                backgroundColor = Color.WHITE
                relativeLayout {
                    horizontalPadding = dip(20)
                    rlNormalMode = relativeLayout {
                        imgMultiChoice = imageView(R.drawable.selector_choose_unchecked_new) {
                            id = View.generateViewId()
                            setOnClickListener(MultiSelectClick(this@PlayFootprintFragment))
                        }.lparams { addRule(RelativeLayout.CENTER_VERTICAL) }
                        txtMultiChoice = addText(getAppString(R.string.ai_ling_luka_story_album_detail_text_multi_choice))
                            .apply(MultiChoiceBoxStyler(this, this@PlayFootprintFragment))
                        txtTotalCount = addText().apply(MultiChoiceTextStyler(this, this@PlayFootprintFragment))
                    }.lparams(matchParent, matchParent)
                    rlSelectMode = relativeLayout {
                        // The select bar starts hidden; setMultiSelectMode swaps the two bars.
                        hide()
                        cbSelectButton = checkBox {
                            id = View.generateViewId()
                            buttonDrawable = CheckBoxDrawableProvider.treeCheckBox()
                            setOnCheckedChangeListener(SelectModeToggleListener(this@PlayFootprintFragment))
                        }.lparams { addRule(RelativeLayout.CENTER_VERTICAL) }
                        txtSelectAll = addText(getAppString(R.string.ai_ling_luka_story_album_detail_text_select_all))
                            .apply(CheckBoxStyler(this, this@PlayFootprintFragment))
                        txtSelectCount = addText().apply(SelectAllTextStyler(this, this@PlayFootprintFragment))
                        addText(getAppString(R.string.ai_ling_luka_story_album_detail_button_close))
                            .apply(CancelButtonStyler(this, this@PlayFootprintFragment))
                    }.lparams(matchParent, matchParent)
                }.lparams(matchParent, dip(56))
                frameLayout {
                    id = listContainerId
                }.lparams(matchParent, matchParent)
            }
        }
    }

    /**
     * The only place loadCallback is set. The host must call this before start, or the onLoad call
     * in start does nothing.
     */
    override fun setPresenter(presenter: PlayerContractView) {
        loadCallback = presenter
    }

    override fun start() {
        super.start()
        // commitNow attaches the list at once, so the first page requested below has a list to
        // fill.
        childFragmentManager.beginTransaction().replace(listContainerId, storyListFragment).commitNow()
        // 底部播放按钮放在宿主页的底栏里
        (activity as? PlayFootprintActivity)?.rlBottomBar?.let { bar ->
            with(org.jetbrains.anko._RelativeLayout(bar.context)) {
                txtPlaySelected = addText(getAppString(R.string.ai_ling_luka_story_album_detail_text_play_with_luka))
                    .apply(PlayButtonStyler(this, this@PlayFootprintFragment))
                bar.addView(this, RelativeLayout.LayoutParams(matchParent, matchParent).apply { leftMargin = dip(20); rightMargin = dip(20) })
            }
        }
        (loadCallback as? PlayerContractView)?.subscribe()
        favPresenter.subscribe()
        // Passing true asks for a refresh, which is the first page.
        loadCallback?.onLoad(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        (loadCallback as? PlayerContractView)?.detachView()
        // Pairs with the subscribe in start.
        favPresenter.unsubscribe()
    }

    /**
     * 多选模式：顶栏换成全选栏，宿主底栏出现播放按钮
     */
    fun setMultiSelectMode(selectMode: Boolean) {
        isSelectMode = selectMode
        if (selectMode) {
            rlNormalMode.hide()
            rlSelectMode.show()
            (activity as? PlayFootprintActivity)?.rlBottomBar?.show()
        } else {
            rlSelectMode.hide()
            rlNormalMode.show()
            (activity as? PlayFootprintActivity)?.rlBottomBar?.hide()
            // Leaving select mode clears the selection, so the next session starts with nothing
            // chosen.
            selectAll(false)
        }
        // The list switches its edit mode last, after the header and bottom bar.
        storyListFragment.setEditMode(selectMode)
    }

    fun selectAll(selectAll: Boolean) = storyListFragment.setSelectAll(selectAll)

    /** 已选数量 */
    fun onItemClickPosition(selectedCount: Int) {
        // The count is put into the resource string's placeholder, e.g. 3 selected gives that
        // string with 3 in place of the placeholder.
        txtSelectCount.text = String.format(getAppString(R.string.ai_ling_luka_story_album_detail_text_selected_count), selectedCount.toString())
    }

    fun setBottomViewVisible(canPlay: Boolean, hasSelection: Boolean) {
        // Play is enabled only when both flags hold: canPlay true with nothing selected leaves it
        // disabled. With no button built, nothing happens.
        txtPlaySelected?.isEnabled = canPlay && hasSelection
    }

    fun updatePlayingStory(storyId: String) = storyListFragment.layoutView.updatePlayingStory(storyId)

    override fun showTotalCount(totalCount: Int) {
        // A total of 12 shows as (12).
        txtTotalCount.text = "($totalCount)"
    }

    /**
     * A refresh replaces the whole list, while a further page is appended to it.
     */
    override fun showRefreshData(refreshData: List<Story>) = storyListFragment.setStoryList(refreshData)

    override fun showMoreData(moreData: List<Story>) = storyListFragment.appendStories(moreData)

    /**
     * The empty, retry and end states all just stop the list's refresh indicator.
     */
    override fun showEmpty() = storyListFragment.stopRefreshing()

    override fun showRetry() = storyListFragment.stopRefreshing()

    override fun showEnd() = storyListFragment.stopRefreshing()

    /**
     * Hints are shown only as the loading indicator, and the hint text is not displayed.
     */
    override fun showHint(extraHint: String) = showLoading()

    override fun hideHint() = hideLoading()

    override fun showLoading2() = showLoading()

    override fun showError(errMsg: String) = ToastUtils.showDefault(errMsg)

    /** 收藏成功 */
    override fun showStoriesMore(stories: List<Story>) = storyListFragment.updateFavorite(stories.map { it.storyId }, true)

    /** 取消收藏成功 */
    override fun showStoriesFirstPage(stories: List<Story>) = storyListFragment.updateFavorite(stories.map { it.storyId }, false)

    override fun showStoriesError(error: String) = ToastUtils.showDefault(error)

    /**
     * This callback shows the common network error text.
     */
    override fun showStoriesEnd() = ToastUtils.showDefault(getAppString(R.string.common_network_error))

    override fun getTitle(): String = getAppString(R.string.my_footprint)

    override fun pushToRobotResult(result: RobotPlayerSendMessageResult, isPlayAction: Boolean) {
        // Every result, successful or not, becomes a toast with RobotMessageHelper's text for it.
        ToastUtils.showDefault(RobotMessageHelper.getMessage(result))
    }

    override fun isRobotBusy(): Boolean = NetworkUtils.isNetworkAvailable(context)

    /**
     * No reaction to a missing device, login or child.
     */
    override fun onNoRobot() {}

    override fun onNotLoggedIn() {}

    override fun onNoChild() {}
}
