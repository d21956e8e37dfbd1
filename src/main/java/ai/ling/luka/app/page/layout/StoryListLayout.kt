/*
 * Shows a scrollable list of story rows and lets the user select them, play them on the robot or
 * on the phone, and add them to favorites. The caller fills the list with replaceStoryList or
 * appendStoryList. Before any row is shown, markPlayStatus stamps each story with the robot's
 * current play state. Each row's device button stores the story in currentStory, syncs the bottom
 * "more" dialog through updateItemState, then shows that dialog. Button indexes 0, 1 and 2 route
 * to the device, phone and favorite handlers, and all three read currentStory. createView must run
 * first, because it sets context and rvStoryList and reads the two enable flags.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.manager.ActionWithUserAuthorityLevel
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.VoiceType
import ai.ling.luka.app.model.entity.ui.isAvailable
import ai.ling.luka.app.page.startActivityWithAuthority
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.animation.PlayAnimationView
import ai.ling.luka.app.widget.dialog.BottomSimpleFunctionDialog
import ai.ling.luka.app.widget.dialog.FunctionButtonUiModel
import ai.ling.luka.app.widget.dialog.IconAnimate
import ai.ling.luka.app.widget.item.StoryAlbumItemView
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import decoration.DividerDecoration
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

/**
 * Works on the adapter's live Story objects: flags such as isSelected, playStatus and
 * isMobilePlaying are changed in place, then the adapter is told to redraw.
 */
class StoryListLayout : BaseLayout() {

    /**
     * Row views are built with the context field, so rows can only be created after createView has
     * assigned it.
     */
    @get:JvmName("storyListAdapterValue")
    private val storyListAdapter: ItemAdapter<Story> by lazy {
        ItemAdapter<Story>(emptyList()) {
            StoryAlbumItemView(context).apply {
                // Class-schedule stories skip the dialog and go straight to the phone-play
                // callback. Any other story becomes currentStory before the dialog is built or
                // synced, so the dialog's items describe that story.
                onPlaySingleWithDeviceClick = { story ->
                    if (story.isFromClassSchedule) {
                        onPlaySingleWithMobile(story)
                    } else {
                        currentStory = story
                        (context as? BaseActivity)?.apply {
                            updateItemState(story)
                            moreFunctionDialog.showDialog(supportFragmentManager)
                        }
                    }
                }

                // Each toggle recounts the whole list rather than tracking a delta. The callback
                // therefore always receives totals over every row.
                onSelectChanged = {
                    countSelection { selectedCount, availableCount ->
                        onSelectStateChanged(selectedCount, availableCount, isAllSelected())
                    }
                }
            }
        }.apply {
            // Rows are created without a parent, so full-width layout params are set here on every
            // bind.
            setItemBinder { holder, _, _, item ->
                (holder.itemView as StoryAlbumItemView).apply {
                    bindData(item)
                    layoutParams = RecyclerView.LayoutParams(matchParent, wrapContent)
                }
            }

            // Adapter positions include the recycler's header rows, plus one refresh header when
            // its pull refresh is enabled. For example, with no headers and pull refresh on,
            // adapter position 1 maps to story 0. Only on-shelf stories toggle their selection,
            // but onItemClick fires for every row.
            setOnItemClickListener { itemView, dataSize, adapterPosition ->
                if (items[adapterPosition - rvStoryList.headersCount - if (rvStoryList.pullRefreshEnabled) 1 else 0].isOnShelf) {
                    (itemView as StoryAlbumItemView).performSelectClick()
                }
                onItemClick(itemView, dataSize, adapterPosition - rvStoryList.headersCount - if (rvStoryList.pullRefreshEnabled) 1 else 0)
            }

            // Uses the same header offset as the click listener, so callers always receive a data
            // index.
            setOnItemLongClickListener { itemView, dataSize, adapterPosition ->
                onItemLongClick(itemView, dataSize, adapterPosition - rvStoryList.headersCount - if (rvStoryList.pullRefreshEnabled) 1 else 0)
            }
        }
    }

    /**
     * 故事更多
     */
    @get:JvmName("moreFunctionDialogValue")
    private val moreFunctionDialog: BottomSimpleFunctionDialog by lazy {
        // The button list is built once, when the dialog is first needed. Later stories change it
        // only through updateItemState, updateItemAnimate and setItemSelected.
        BottomSimpleFunctionDialog().apply {
            items = getFunctionItems()

            // These indexes match the order of the list built in getFunctionItems.
            onFunctionBtnClicked = { btnIndex, _ ->
                when (btnIndex) {
                    //下发到机器人播放
                    0 -> handlePushDevicePlay()
                    //手机端播放
                    1 -> handleMobilePlay()
                    //故事收藏
                    2 -> handleStoryCollection()
                }
            }
        }
    }

    /**
     * 加载回调
     */
    var onStartRefresh: () -> Unit = {}
    /**
     * Both are fired from the recycler's LoadingListener. The caller ends the indicator by calling
     * replaceStoryList, appendStoryList or markNoMoreData.
     */
    var onStartLoadMore: () -> Unit = {}

    /**
     * 选择回调
     */
    var onSelectStateChanged: (selectedCount: Int, availableCount: Int, allSelected: Boolean) -> Unit =
            { _, _, _ -> }

    /**
     * Item 回调
     */
    var onItemClick: (view: View, dataSize: Int, position: Int) -> Unit = { _, _, _ -> }
    var onItemLongClick: (view: View, dataSize: Int, position: Int) -> Unit = { _, _, _ -> }
    /**
     * Fired only after the authority check passes and the robot is not offline; the row is already
     * marked LOADING by then.
     */
    var onPlayWithLukaClick: (story: Story) -> Unit = {}
    /**
     * Receives the favorite state from before the action, so the handler decides whether to add or
     * remove.
     */
    var onStoryCollectionHandle: (story: Story, isFav: Boolean) -> Unit = { _, _ -> }
    /**
     * Fired for class-schedule rows directly. It also fires after every phone-play toggle, once
     * the story's isMobilePlaying flag is already updated.
     */
    var onPlaySingleWithMobile: (story: Story) -> Unit = {}

    /**
     * 当前操作的故事
     */
    private var currentStory: Story? = null

    /*
    数据相关
     */

    /**
     * 获取所有数据
     */
    fun getStoryList(): List<Story> = getStoryListAdapter().items ?: emptyList()

    // Brings the story with this id into view; an id not in the list leaves the list where it is.
    fun scrollToStory(storyId: String) {
        // The data index is shifted by the header rows, including the refresh header, to get the
        // adapter position.
        val index = getStoryList().indexOfFirst { it.storyId == storyId }
        if (index >= 0) rvStoryList.scrollToPosition(index + rvStoryList.headersCountWithRefreshHeader)
    }

    /**
     * 获取和数据条数
     */
    fun getStoryCount() = getStoryListAdapter().items?.size ?: 0

    /**
     * 追加故事
     */
    fun appendStoryList(moreStory: List<Story>) {
        // Play status is stamped before the rows are added, so new rows render with the right
        // animation from the first bind.
        markPlayStatus(moreStory)

        getStoryListAdapter().addItems(moreStory)

        // The load-more indicator is ended only when loading more is enabled on this layout.
        if (loadingMoreEnabled) {
            rvStoryList.loadMoreComplete()
        }
    }

    /**
     * A story is marked PLAYING only if its id matches the robot's currently playing story and the
     * device is playing; every other story is reset to END.
     */
    private fun markPlayStatus(stories: List<Story>) {
        // The robot's playing story is read once for the whole batch. With nothing playing, or
        // playback stopped, every story ends up as END.
        val playing = RobotManager.robotPlayerObserver.playingStory.value?.peekContent()
        stories.forEach {
            if (it.storyId == playing?.id && playing?.isPlaying() == true) {
                it.playStatus = PlayAnimationView.PlayStatus.PLAYING
            } else {
                it.playStatus = PlayAnimationView.PlayStatus.END
            }
        }
    }

    /**
     * 替换整个列表
     */
    fun replaceStoryList(storyList: List<Story>) {
        // Replaced rows get their play status stamped the same way appended rows do.
        markPlayStatus(storyList)

        getStoryListAdapter().setItems(storyList)

        if (pullRefreshEnabled) {
            rvStoryList.refreshComplete()
        }

        // Clears any earlier markNoMoreData, so load-more works again after a full replace.
        rvStoryList.setNoMore(false)
    }

    /**
     * 获取某一项
     */
    fun getStoryAt(position: Int) = getStoryListAdapter().getItem(position)

    /*
    选择相关
     */
    /**
     * 获取选择的所有数据
     */
    fun getSelectedStories(): List<Story> {
        // Returns a new list in display order. It is empty when the adapter has no items.
        return ArrayList<Story>().apply {
            getStoryListAdapter().items?.forEach {
                if (it.isSelected) {
                    this.add(it)
                }
            }
        }
    }

    /**
     * 获取选择的item有多少
     */
    fun countSelectedStories(): Int {
        return getStoryListAdapter().items?.count {
            it.isSelected
        } ?: 0
    }

    /**
     * 统计选择的数量以及其中可用的数量
     */
    private fun countSelection(count: (selectedCount: Int, availableCount: Int) -> Unit) {
        // availableCount is always at most selectedCount: it counts only the selected stories that
        // also pass isAvailable.
        var selectedCount = 0
        var availableCount = 0
        getStoryListAdapter().items?.forEach {
            if (it.isSelected) {
                selectedCount++
            }
            if (it.isSelected && it.isAvailable()) {
                availableCount++
            }
        }
        count(selectedCount, availableCount)
    }

    /**
     * 选择所有故事
     */
    fun selectAll(selectAll: Boolean) {
        // Sets every story, including off-shelf ones that a row click would not toggle.
        getStoryListAdapter().items?.forEach {
            it.isSelected = selectAll
        }
        getStoryListAdapter().notifyDataSetChanged()
    }

    /**
     * 切换选择模式
     */
    fun setSelectState(open: Boolean) {
        // Entering or leaving select mode always clears every selection.
        getStoryListAdapter().items?.forEach { model ->
            model.isSelectState = open
            model.isSelected = false
        }
        getStoryListAdapter().notifyDataSetChanged()
    }

    /**
     * 判断是否选择所有
     */
    private fun isAllSelected(): Boolean {
        // An empty list reports false, so selecting nothing in a zero-row list never counts as all
        // selected. Otherwise every row, available or not, must be selected.
        getDataSize().let {
            return if (it == 0) {
                false
            } else {
                it == countSelectedStories()
            }
        }
    }

    /*
    播放相关
     */

    /**
     * 根据机器人的播放状态更新正在播放的故事
     */
    fun updatePlayingStory(storyId: String) {
        // The storyId argument is used only while the robot is playing. Either way all rows are
        // first reset to END, so at most one row, the first with a matching id, ends up PLAYING.
        val isDevicePlaying = RobotManager.robotPlayerObserver.playingStory.value?.peekContent()?.isPlaying() == true
        if (!isDevicePlaying) {
            getStoryListAdapter().items?.forEach {
                it.playStatus = PlayAnimationView.PlayStatus.END
            }
            // The dialog's device icon animation is updated only while the dialog is attached.
            // updateItemState sets it again the next time the dialog opens.
            if (getMoreFunctionDialog().isAdded) {
                getMoreFunctionDialog().updateItemAnimate(0, IconAnimate.NONE)
            }
        } else {
            getStoryListAdapter().items?.forEach {
                it.playStatus = PlayAnimationView.PlayStatus.END
            }
            getStoryListAdapter().items?.firstOrNull {
                it.storyId == storyId
            }?.playStatus = PlayAnimationView.PlayStatus.PLAYING
            if (getMoreFunctionDialog().isAdded) {
                getMoreFunctionDialog().updateItemAnimate(0, IconAnimate.ROTATION)
            }
        }
        getStoryListAdapter().notifyDataSetChanged()
    }

    /**
     * 当前是否在手机端播放
     */
    fun updateMobilePlaying(currentStory: Story) {
        // Only the row with the matching id keeps a phone-playing flag, copied from the given
        // story. Every other row is cleared.
        getStoryListAdapter().items?.forEach {
            if (it.storyId == currentStory.storyId) {
                it.isMobilePlaying = currentStory.isMobilePlaying
            } else {
                it.isMobilePlaying = false
            }
        }
        getStoryListAdapter().notifyDataSetChanged()
    }

    /*
    收藏相关
     */

    /**
     * 更新收藏状态
     */
    fun updateFavState(ids: List<String>, isFaved: Boolean) {
        // Ids not present in the list are ignored, and rows whose ids are not passed keep their
        // state.
        getStoryListAdapter().items?.forEach {
            if (ids.contains(it.storyId)) {
                it.isFav = isFaved
            }
        }
        notifyDataChanged()
    }

    /**
     * 更新当前正在操作的收藏状态
     */
    fun updateCurrentFav(isCollection: Boolean) {
        // Keeps the story object and the dialog's favorite button (index 2) in step.
        currentStory?.isFav = isCollection
        getMoreFunctionDialog().setItemSelected(2, isCollection)
    }

    /**
     * 设置下拉刷新 or 加载更多
     */
    private var pullRefreshEnabled = false
    /**
     * Read in createView, so this must be set before the view is built to affect the recycler.
     * replaceStoryList also reads it on every call.
     */
    fun setPullRefreshEnabled(enabled: Boolean) {
        this.pullRefreshEnabled = enabled
    }

    private var loadingMoreEnabled = false
    /**
     * Read both in createView and on every appendStoryList.
     */
    fun setLoadingMoreEnabled(enabled: Boolean) {
        this.loadingMoreEnabled = enabled
    }

    /**
     * End
     */
    fun markNoMoreData() {
        // Ends both indicators and blocks further load-more until replaceStoryList resets it.
        rvStoryList.refreshComplete()
        rvStoryList.loadMoreComplete()
        rvStoryList.setNoMore(true)
    }

    /*
    为了适配Adapter的方法
     */

    fun notifyDataChanged() {

        getStoryListAdapter()
                .notifyDataSetChanged()

    }

    /**
     * 移除指定
     */
    fun removeStories(ids: List<String>) {
        getStoryListAdapter().let {
            // Matches are collected first and then removed, so the list is not changed while it is
            // being filtered.
            val removeList = it.items?.filter { i ->
                ids.contains(i.storyId)
            }

            removeList?.forEach { story ->
                it.items.remove(story)
            }

            it.notifyDataSetChanged()
        }
    }

    /*
    内部实现
     */
    private fun handleMobilePlay() {
        // Toggles phone playback of currentStory. The row is looked up by id because currentStory
        // may be a different object from the row.
        currentStory?.let { story ->
            val oldItem = getStoryListAdapter().items?.indexOfFirst {
                it.isMobilePlaying
            } ?: -1
            // If a different story was playing on the phone, only its flag is cleared here. The
            // audio player itself is simply given the new story below.
            if (oldItem != -1) {
                if (getStoryListAdapter().items[oldItem].storyId != story.storyId) {
                    //不是同一个故事，需要结束之前播放的故事
                    getStoryListAdapter().items[oldItem]?.isMobilePlaying = false
                }
            }

            val index = getStoryListAdapter().items?.indexOfFirst {
                it.storyId == story.storyId
            } ?: -1
            if (index != -1) {
                getStoryListAdapter().items[index].apply {
                    // A second press on the playing story pauses it, clears the flag and unselects
                    // dialog button 1.
                    if (isMobilePlaying) {
                        getMoreFunctionDialog().setItemSelected(1, false)
                        AudioMediaManagerSingleton.pause()
                        //停止
                        isMobilePlaying = false
                    } else {
                        // Book stories play bookVoiceUrls one after another. With three urls, the
                        // first plays index 0. Each completion advances audioIndex to 1, then 2.
                        // The third completion makes it 3, which is not below the size, so the
                        // flag and button are cleared.
                        if (voiceType == VoiceType.Book) {
                            var audioIndex = 0

                            val onPlayComplete: () -> Unit = {
                                if (++audioIndex < bookVoiceUrls.size) {
                                    AudioMediaManagerSingleton.play(bookVoiceUrls[audioIndex], false)
                                } else {
                                    isMobilePlaying = false
                                    getMoreFunctionDialog().setItemSelected(1, false)
                                }
                            }

                            val onPlayerErrorCloser: () -> Unit = {
                                isMobilePlaying = false
                                getMoreFunctionDialog().setItemSelected(1, false)
                            }

                            AudioMediaManagerSingleton.setOnPlayError(onPlayerErrorCloser)
                            AudioMediaManagerSingleton.setOnPlayComplete(onPlayComplete)

                            // With an empty url list, the listeners are still set but nothing
                            // plays, and the story stays not playing.
                            if(bookVoiceUrls.isNotEmpty()) {
                                AudioMediaManagerSingleton.play(bookVoiceUrls.first(), false)
                                //播放
                                isMobilePlaying = true
                                getMoreFunctionDialog().setItemSelected(1, true)
                            }
                        } else {
                            // Non-book stories play their single audioUrl. Only an error clears
                            // the playing state here.
                            AudioMediaManagerSingleton.play(audioUrl, true)
                            //修改为播放中
                            isMobilePlaying = true
                            getMoreFunctionDialog().setItemSelected(1, true)

                            AudioMediaManagerSingleton.setOnPlayError {
                                isMobilePlaying = false
                                getMoreFunctionDialog().setItemSelected(1, false)
                            }
                        }
                    }

                    onPlaySingleWithMobile(this)
                }
            }
        }
    }

    private fun handlePushDevicePlay() {
        currentStory?.let { story ->
            if (!story.isAvailable()) {
                return
            }

            context.startActivityWithAuthority {
                //强制将正在播放的停止掉
                val oldPlayingIndex = getStoryListAdapter().items?.indexOfFirst {
                    it.playStatus != PlayAnimationView.PlayStatus.END
                } ?: -1
                if (oldPlayingIndex != -1) {
                    getStoryListAdapter().items[oldPlayingIndex]?.playStatus = PlayAnimationView.PlayStatus.END
                }

                if (RobotManager.robotStatus.value == RobotStatus.Offline) {
                    ToastUtils.show(getAppString(R.string.onlyCanPlayWhenRobotOnline))
                    return@startActivityWithAuthority
                }

                val playIndex = getStoryListAdapter().items?.indexOfFirst {
                    it.storyId == story.storyId
                } ?: -1
                if (playIndex != -1) {
                    // Marks the target row LOADING; the robot's later status is expected to arrive
                    // through updatePlayingStory.
                    getStoryListAdapter().items[playIndex]?.playStatus = PlayAnimationView.PlayStatus.LOADING
                }

                onPlayWithLukaClick(story)
            }
        }
    }

    private fun handleStoryCollection() {
        currentStory?.let { story ->
            context.startActivityWithAuthority(ActionWithUserAuthorityLevel.HasChild) {
                onStoryCollectionHandle(story, story.isFav)
            }
        }
    }

    /**
     * 更新Item状态
     */
    private fun updateItemState(startSaveStory: Story) {
        // "?: return" fires only when the adapter has no item list; a story that is not found
        // gives -1 and is skipped below.
        val itemIndex = getStoryListAdapter().items?.indexOfFirst {
            it.storyId == startSaveStory.storyId
        } ?: return

        if (itemIndex != -1) {
            val checkItem = getStoryListAdapter().items[itemIndex]

            val playStatus = checkItem?.playStatus ?: PlayAnimationView.PlayStatus.END
            val isMobilePlaying = checkItem?.isMobilePlaying ?: false
            val isFav = checkItem?.isFav ?: false

            // Dialog item 0 rotates only while the row is PLAYING. Its icon shows whether the
            // story is available.
            if (playStatus == PlayAnimationView.PlayStatus.PLAYING) {
                getMoreFunctionDialog().items[0].animate = IconAnimate.ROTATION
            } else {
                getMoreFunctionDialog().items[0].animate = IconAnimate.NONE
            }

            getMoreFunctionDialog().items[0].apply {
                normalImageRes = if (startSaveStory.isAvailable()) R.drawable.ic_download else R.drawable.ic_download_loading
            }

            // The phone and favorite buttons mirror the row's own flags, not currentStory's.
            getMoreFunctionDialog().items[1].also { it.isSelected = isMobilePlaying }
            getMoreFunctionDialog().items[2].also { it.isSelected = isFav }
        }
    }

    /**
     * 获取更多菜单
     */
    private fun getFunctionItems(): List<FunctionButtonUiModel> {
        // currentStory is already set when this first runs, because the dialog is created lazily
        // on the first device-button press.
        val playStatus = currentStory?.playStatus
        val animate = if (playStatus == PlayAnimationView.PlayStatus.PLAYING) IconAnimate.ROTATION else IconAnimate.NONE

        return listOf(
                FunctionButtonUiModel(R.drawable.ic_download, getAppString(R.string.moreOperatorDownloadStory), animate = animate),
                FunctionButtonUiModel(R.drawable.ic_phone_play, getAppString(R.string.moreOperatorStartPlaying), R.drawable.ic_stop, isSelected = currentStory?.isMobilePlaying == true),
                FunctionButtonUiModel(R.drawable.ic_collect, getAppString(R.string.moreOperatorCollectStory), R.drawable.ic_collected, getAppString(R.string.moreOperatorCollectingStory), currentStory?.isFav == true, false)
        )
    }

    /**
     * Returns 0 when the adapter has no item list.
     */
    private fun getDataSize() = getStoryListAdapter().items?.size ?: 0

    private fun getStoryListAdapter() = storyListAdapter

    private fun getMoreFunctionDialog() = moreFunctionDialog

    override fun createView(context: Context): View {
        // Must come first: the lazy adapter and the row views use this context.
        this.context = context

        return context.relativeLayout {
            val view = customView<XRecyclerView> {
                // The -2 sizes are overwritten right away with match-parent in both directions.
                layoutParams = RelativeLayout.LayoutParams(-2, -2).apply {
                    width = matchParent
                    height = matchParent
                }

                setupXRecycler()
                setHasFixedSize(true)
                overScrollMode = View.OVER_SCROLL_NEVER
                // These flags take effect only if set before createView; later setter calls do not
                // reach the recycler.
                setPullRefreshEnabled(this@StoryListLayout.pullRefreshEnabled)
                setLoadingMoreEnabled(this@StoryListLayout.loadingMoreEnabled)
                layoutManager = LinearLayoutManager(context)
                // With no view cache, rows scrolled back into view are always rebound from the
                // Story objects, so in-place flag changes show up.
                setItemViewCacheSize(0)
                horizontalPadding = dip(20)

                setLoadingListener(object : XRecyclerView.LoadingListener {
                    override fun onRefresh() {
                        onStartRefresh()
                    }

                    override fun onLoadMore() {
                        onStartLoadMore()
                    }
                })

                addItemDecoration(
                    DividerDecoration(
                        context,
                        headersCount,
                        color = ThemeColors.dividerColor()
                    )
                )

                adapter = getStoryListAdapter()
            }

            // Assigned only after the recycler is fully configured. Scroll, load and refresh
            // methods need this to have run.
            rvStoryList = view
        }
    }

    /**
     * 隐藏更多功能
     */
    fun dismissMoreDialog() {
        // Dismisses only when the dialog is currently added; otherwise it does nothing.
        if (getMoreFunctionDialog().isAdded) {
            getMoreFunctionDialog().dismiss()
        }
    }

    private lateinit var context: Context

    private lateinit var rvStoryList: XRecyclerView

}
