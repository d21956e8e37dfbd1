/*
 * Hosts an album's story list, which has a normal mode and a multi-select mode. A lazily built
 * child StoryListFragment shows the stories. start places it in listContainerId, and its callbacks
 * are handler objects that hold this fragment. Album data arrives through bindAlbum and addStories
 * and is kept in storyAlbum, whose storyList feeds the child list. isMultiChoiceMode swaps the top
 * bars, shows the bottom bar and puts the child list in edit mode. PlayWithDevicePresenter sends
 * stories to the device, and FavStoryPresenter answers favorite changes through the paging-view
 * callbacks.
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
import ai.ling.luka.app.presenter.PlayWithDevicePresenter
import ai.ling.luka.app.presenter.contract.RobotControlView
import ai.ling.luka.app.presenter.contract.StoryListPagingView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.lib.skel.utils.NetworkUtils
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout

/**
 * 专辑详情的故事列表页：全部在露卡上播放、多选后播放或收藏，点故事进播放页
 * 专辑数据由 [AlbumDetailFragment] 交给 [bindAlbum]（首页）和 [addStories]（后续页）
 */
class StoryAlbumContainerFragment : BaseFragment(), StoryListPagingView, RobotControlView {

    /**
     * Called on every isMultiChoiceMode assignment, including one that sets it to false.
     */
    var onSelectStateChange: (select: Boolean) -> Unit = {}

    /**
     * Invoked through loadMoreAction when the child list starts loading more.
     */
    var onLoadMore: () -> Unit = {}

    /**
     * Only bindAlbum replaces it. addStories appends to its storyList in place.
     */
    var storyAlbum: StoryAlbum? = null
        private set

    val albumPresenter by lazy { FavStoryPresenter(this) }

    val presenter by lazy { PlayWithDevicePresenter(this) }

    /**
     * The same presenter instance as presenter, under another name.
     */
    val playerDeviceView get() = presenter

    lateinit var imgMultiChoice: ImageView
    lateinit var txtSelectAll: TextView
    lateinit var cbSelectButton: CheckBox
    lateinit var txtPlayAllWithLuka: TextView
    private lateinit var rlNormalMode: RelativeLayout
    private lateinit var rlSelectMode: RelativeLayout
    private lateinit var txtSelectCount: TextView
    private lateinit var llBottomBar: LinearLayout
    private lateinit var txtPlaySelected: TextView
    private lateinit var txtFavSelected: TextView

    /** 同步全选框时置位，避免回调再次全选 */
    var isSelectGuard = false

    /**
     * Generated once per instance, so the frame container and the replace in start use the same
     * id.
     */
    private val listContainerId = View.generateViewId()

    val storyListFragment by lazy {
        StoryListFragment().apply {
            isLoadMoreEnable = true
            onStartLoadMore = { loadMoreAction() }
            // Each handler receives this fragment; the item-click handler also receives the list
            // itself.
            onItemClick = StoryItemClickHandler(this@StoryAlbumContainerFragment, this)
            onPlayWithLukaClick = PlayStoryHandler(this@StoryAlbumContainerFragment)
            onStoryCollectionHandle = StorySelectHandler(this@StoryAlbumContainerFragment)
            onSelectStateChanged = SelectStateChangeHandler(this@StoryAlbumContainerFragment)
        }
    }

    /**
     * 多选模式：顶栏换成全选栏，底部出现播放/收藏按钮
     */
    var isMultiChoiceMode = false
        set(value) {
            field = value
            if (value) {
                rlNormalMode.hide()
                rlSelectMode.show()
                llBottomBar.show()
            } else {
                rlSelectMode.hide()
                rlNormalMode.show()
                llBottomBar.hide()
                // Leaving multi-select clears every selection.
                setAllSelected(false)
            }
            // Edit mode and the outside callback follow every assignment, even one that repeats
            // the current value.
            storyListFragment.setEditMode(value)
            onSelectStateChange(value)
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
                            // The icon and its label each get their own MultiChoiceClickAction
                            // instance.
                            setOnClickListener(MultiChoiceClickAction(this@StoryAlbumContainerFragment))
                        }.lparams { addRule(RelativeLayout.CENTER_VERTICAL) }
                        addText(getAppString(R.string.ai_ling_luka_story_album_detail_text_multi_choice))
                            .apply(MultiChoiceTextStyler(this, this@StoryAlbumContainerFragment))
                            .setOnClickListener(MultiChoiceClickAction(this@StoryAlbumContainerFragment))
                        txtPlayAllWithLuka = addText(getAppString(R.string.ai_ling_luka_story_album_detail_button_play_all_with_luka))
                            .apply(PlayAlbumTextStyler(this, this@StoryAlbumContainerFragment))
                    }.lparams(matchParent, matchParent)
                    rlSelectMode = relativeLayout {
                        hide()
                        cbSelectButton = checkBox {
                            id = View.generateViewId()
                            buttonDrawable = CheckBoxDrawableProvider.treeCheckBox()
                            // isSelectGuard is the flag to set while changing this box's state
                            // from code.
                            setOnCheckedChangeListener(SelectAllCheckedChangeListener(this@StoryAlbumContainerFragment))
                        }.lparams { addRule(RelativeLayout.CENTER_VERTICAL) }
                        txtSelectAll = addText(getAppString(R.string.ai_ling_luka_story_album_detail_text_select_all))
                            .apply(SelectCountTextStyler(this, this@StoryAlbumContainerFragment))
                        txtSelectCount = addText().apply(SelectAllTextStyler(this, this@StoryAlbumContainerFragment))
                        addText(getAppString(R.string.ai_ling_luka_story_album_detail_button_close)) {
                            textSize = 15f
                            setOnClickListener(MultiChoiceCancelClickAction(this@StoryAlbumContainerFragment))
                        }.lparams {
                            addRule(RelativeLayout.ALIGN_PARENT_END)
                            addRule(RelativeLayout.CENTER_VERTICAL)
                        }
                    }.lparams(matchParent, matchParent)
                }.lparams(matchParent, dip(56))
                frameLayout {
                    // The child list is put here by the replace in start.
                    id = listContainerId
                }.lparams(matchParent, 0) { weight = 1f }
                // Hidden until multi-select mode. updateFooter enables or disables its two
                // buttons.
                llBottomBar = linearLayout {
                    hide()
                    backgroundColor = ThemeColors.colorSecondary
                    txtPlaySelected = addText(getAppString(R.string.ai_ling_luka_story_album_detail_text_play_with_luka)) {
                        gravity = android.view.Gravity.CENTER
                        setOnClickListener(AlbumPlayClickHandler(this@StoryAlbumContainerFragment))
                    }.lparams(0, matchParent) { weight = 1f }
                    txtFavSelected = addText(getAppString(R.string.ai_ling_luka_story_album_detail_text_add_to_fav)) {
                        gravity = android.view.Gravity.CENTER
                        setOnClickListener(AlbumFavoriteClickHandler(this@StoryAlbumContainerFragment))
                    }.lparams(0, matchParent) { weight = 1f }
                }.lparams(matchParent, dip(56))
            }
        }
    }

    override fun start() {
        super.start()
        // commitNow runs the replace synchronously, so the child list is attached before
        // updateFooter and before any later setStoryList.
        childFragmentManager.beginTransaction().replace(listContainerId, storyListFragment).commitNow()
        // Both footer buttons start disabled.
        updateFooter(false, false)
    }

    /** 故事列表的视图在 start 之后才建好，专辑在这里交给它 */
    override fun onFirstShow() {
        super.onFirstShow()
        storyAlbum?.let { storyListFragment.setStoryList(it.storyList) }
    }

    override fun onResume() {
        super.onResume()
        // albumPresenter is subscribed only between onResume and onPause.
        albumPresenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        albumPresenter.unsubscribe()
    }

    fun bindAlbum(album: StoryAlbum) {
        storyAlbum = album
        // If the view is not ready, the album is only stored, and onFirstShow hands it to the list
        // later.
        if (isAdded && view != null) storyListFragment.setStoryList(album.storyList)
    }

    fun addStories(stories: List<Story>) {
        // Appending to the stored album as well lets refreshStories and playAllWithLuka see every
        // loaded page. With no album bound, only the child list receives the stories.
        storyAlbum?.storyList?.addAll(stories)
        storyListFragment.appendStories(stories)
        // An empty page stops the child list's refresh indicator.
        if (stories.isEmpty()) storyListFragment.stopRefreshing()
    }

    fun refreshStories() {
        storyAlbum?.let { storyListFragment.setStoryList(it.storyList) }
    }

    fun selectStory(storyId: String) {
        storyListFragment.scrollToStory(storyId)
    }

    fun loadMoreAction() = onLoadMore()

    fun setAllSelected(selected: Boolean) = storyListFragment.setSelectAll(selected)

    fun showSelectedCount(selectedCount: Int) {
        // The count is converted to a string before formatting, so 3 fills the placeholder as "3".
        txtSelectCount.text = String.format(getAppString(R.string.ai_ling_luka_story_album_detail_text_selected_count), selectedCount.toString())
    }

    fun updateFooter(canPlay: Boolean, canCollect: Boolean) {
        txtPlaySelected.isEnabled = canPlay
        txtFavSelected.isEnabled = canCollect
    }

    /**
     * single is passed to the presenter unchanged. playAlbumStories uses the overload without it.
     */
    fun playStories(stories: List<Story>, single: Boolean) = presenter.playAllWithDevice(stories, single)

    fun playAlbumStories(stories: List<Story>) = presenter.playAllWithDevice(stories)

    fun playAllWithLuka() {
        // Does nothing when no album is bound.
        storyAlbum?.let { playAlbumStories(it.storyList) }
    }

    /**
     * Hints reuse the base fragment's loading indicator.
     */
    override fun showHint(extraHint: String) = showLoading()

    override fun hideHint() = hideLoading()

    /** 收藏成功 */
    override fun showStoriesMore(stories: List<Story>) {
        // Marks the returned ids as favorite and leaves multi-select, which also clears the
        // selection.
        storyListFragment.updateFavorite(stories.map { it.storyId }, true)
        isMultiChoiceMode = false
    }

    /** 取消收藏成功 */
    override fun showStoriesFirstPage(stories: List<Story>) {
        // Only clears the favorite flags; multi-select mode is left as it is.
        storyListFragment.updateFavorite(stories.map { it.storyId }, false)
    }

    /**
     * A blank error falls back to the common network error text.
     */
    override fun showStoriesError(error: String) = ToastUtils.showDefault(error.ifBlank { getAppString(R.string.common_network_error) })

    override fun showStoriesEnd() = ToastUtils.showDefault(getAppString(R.string.common_network_error))

    /**
     * Empty until an album is bound.
     */
    override fun getTitle(): String = storyAlbum?.name.orEmpty()

    override fun pushToRobotResult(result: RobotPlayerSendMessageResult, isPlayAction: Boolean) {
        // RobotMessageHelper turns the device result into the toast text.
        ToastUtils.showDefault(RobotMessageHelper.getMessage(result))
    }

    override fun isRobotBusy(): Boolean = NetworkUtils.isNetworkAvailable(context)

    /**
     * The no-robot, not-logged-in and no-child cases do nothing here.
     */
    override fun onNoRobot() {}

    override fun onNotLoggedIn() {}

    override fun onNoChild() {}
}
