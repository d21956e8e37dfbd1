/*
 * Shows one story album as a refreshable list under two header views, an album header and an edit
 * header, plus a bottom tab bar for pushing or favoriting the selected stories. start builds the
 * adapter and headers, then starts a refresh that asks the presenter to load the album. The
 * presenter answers through showStoryAlbum, onError and the favorite callbacks. Selection,
 * favorite and playing flags live on the StoryEntity items in the adapter's data; the helpers
 * below rewrite those flags and then notify the adapter. The playing story is tracked by
 * playingId, which is cleared when audio focus pauses or stops or the fragment pauses.
 */
package ai.ling.luka.app.unit.storyalbum

import ai.ling.luka.app.base.BaseListFragment
import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.manager.ImManager
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.StoryAlbumDetailEntity
import ai.ling.luka.app.repo.entity.StoryEntity
import ai.ling.luka.app.extension.gone
import ai.ling.luka.app.extension.resString
import ai.ling.luka.app.extension.visible
import ai.ling.luka.app.view.GuideView
import ai.ling.luka.app.view.StoryAlbumHeader
import ai.ling.luka.app.view.StoryListEditHeader
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.item.StoryItemView
import ai.ling.luka.app.view.item.TabIconView
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.nim.NimMessenger
import ai.ling.nim.luka.entity.PushStoryEntity
import ai.ling.luka.app.utils.JsonUtils
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ItemViewFactory
import ai.ling.lib.skel.utils.NetworkUtils
import ai.ling.tt.Receipt
import ai.ling.tt.TTMessage
import ai.ling.luka.app.R

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.ctx
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.wrapContent

import java.util.ArrayList

/**
 * albumId may be null or blank, and every load path checks for that first, so such an instance
 * never requests an album and its list stays empty.
 */
class StoryAlbumFragment(private val albumId: String?) : BaseListFragment(), StoryAlbumContract.View {
    //列表前的header数量，用于计算adapter中的位置
    private val itemHeaderCount = 3

    /**
     * Passes an empty id, which the blank checks treat as having no album, so nothing is loaded.
     */
    constructor() : this("")

    /**
     * Created with this view; setPresenter can later replace it through bindPresenter.
     */
    private var presenter: StoryAlbumContract.Presenter = StoryAlbumPresenter(this)

    private lateinit var header: StoryAlbumHeader
    private lateinit var storyListEditHeader: StoryListEditHeader
    private var guideView: View? = null
    /**
     * Read by the item binder on every bind, so checkboxes follow it; only setEditMode changes it.
     */
    var isEditMode = false
        private set

    /**
     * The pre-draw listener runs before every frame, so this flag limits the guide to one
     * scheduling per fragment instance.
     */
    private var guideShown = false

    private var storyAdapter: ItemAdapter<StoryEntity>? = null

    override fun setPresenter(presenter: StoryAlbumContract.Presenter) {
        bindPresenter(presenter)
    }

    private lateinit var multiPushBtn: TabIconView
    private lateinit var multiFavBtn: TabIconView

    /**
     * Empty means no story is marked as playing.
     */
    private var playingId = ""
    /**
     * Kept so onDestroyView can unregister the same listener object.
     */
    private var focusListener: AudioMediaManagerSingleton.FocusChangedListener? = null

    override fun start() {
        super.start()
        setLoadMoreEnabled(false)
        setRefreshEnabled(true)
        // The adapter and its binder are created only on the first start; later calls reuse the
        // existing adapter and its data.
        if (storyAdapter == null) {
            setLayoutManager(LinearLayoutManager(activity))
            storyAdapter = ItemAdapter<StoryEntity>(ArrayList(), StoryItemFactory(this@StoryAlbumFragment))
            setAdapter(storyAdapter!!)
            // Each bind passes the current edit flag and the album name to the row, and a row
            // bound with type 1 becomes the anchor for the push guide.
            storyAdapter?.setItemBinder { holder, position, type, viewModel ->
                val view = holder?.itemView as StoryItemView
                view.bindDataWithAlbum(viewModel, isEditMode, header.albumName)
                bindItem(view, type)
                if (type == 1) {
                    guideView = (holder.itemView as StoryItemView).getPushButtonInstance()
                }
            }
        }
        recyclerView().apply {
            header = StoryAlbumHeader(ctx).apply {
                visible()
                // Disables the album favorite button; onFavSelected or onFavCancelled enables it
                // again.
                onFavClick = {
                    disableFavButton()
                }
            }
            addHeaderView(header)
        }
        recyclerView().apply {
            storyListEditHeader = StoryListEditHeader(ctx).apply {
                visible()
                // Entering or leaving edit mode resets the selection and shows or hides the bottom
                // tabs.
                onModeChanged = {
                    setEditMode(it)
                }
                // Marks every story and then enables both bottom buttons.
                onAllSelect = {
                    selectAll()
                    updateBottomTabs()
                }
                onAllUnselect = {
                    clearSelection()
                    updateBottomTabs()
                }
            }
            addHeaderView(storyListEditHeader)
        }
        // With a blank id no refresh runs, so the presenter is never asked to load.
        if (!albumId.isNullOrBlank()) {
            startRefresh()
        }
        // PAUSE and STOP both reset the playing row and stop audio; other focus states are
        // ignored. The listener is stored through also so it can be removed later.
        AudioMediaManagerSingleton.addFocusChangedListener(object : AudioMediaManagerSingleton.FocusChangedListener {
            override fun onFocusChanged(state: AudioMediaManagerSingleton.FocusChangedListener.FocusState) {
                when (state) {
                    AudioMediaManagerSingleton.FocusChangedListener.FocusState.PAUSE,
                    AudioMediaManagerSingleton.FocusChangedListener.FocusState.STOP -> {
                        stopPlayback()
                    }
                    else -> {
                    }
                }
            }
        }.also { focusListener = it })
    }

    //更新底部tab状态
    private fun updateBottomTabs() {
        // Both buttons are enabled and use the enabled icons only while at least one story is
        // selected.
        if (isAnySelected()) {
            multiFavBtn.avaliable = true
            multiPushBtn.avaliable = true
            multiFavBtn.imageResource = R.drawable.icon_big_save_enable
            multiPushBtn.imageResource = R.drawable.icon_big_push_enable
        } else {
            multiPushBtn.avaliable = false
            multiFavBtn.avaliable = false
            multiFavBtn.imageResource = R.drawable.icon_big_save_disable
            multiPushBtn.imageResource = R.drawable.icon_big_push_disable
        }
    }

    /**
     * The flag is set before notifying so rows redraw in the new mode. The selection is cleared
     * both when entering and leaving, so each edit session starts empty.
     */
    private fun setEditMode(isEdit: Boolean) {
        isEditMode = isEdit
        if (isEdit) {
            updateSelectMode()
        } else {
            exitSelectMode()
        }
        clearSelection()
        storyAdapter?.notifyDataSetChanged()
        updateBottomTabs()
    }

    private var bottomTab: View? = null

    // The bottom tabs show only in select mode
    private fun updateSelectMode() {
        bottomTab?.visible()
    }

    private fun exitSelectMode() {
        bottomTab?.gone()
    }

    /**
     * The guide card with [targetRes] under it, placed by [gravity] and the offsets on the window;
     * a tap dismisses it.
     */
    private fun showGuide(anchor: View, targetRes: Int, text: String, x: Int, y: Int, gravity: Int,
                          guideIconRes: Int, dismissAction: () -> Unit) {
        // The card is built from the target drawable and the guide icon before the popup wraps it.
        val guide = GuideView(requireContext(), text).apply {
            setTargetImageRes(targetRes)
            setGuideIcon(guideIconRes)
        }
        // The popup is focusable and closes on an outside touch or a tap on the card; either way
        // the dismiss listener runs dismissAction.
        PopupWindow(guide, wrapContent, wrapContent, true).apply {
            isOutsideTouchable = true
            setOnDismissListener { dismissAction() }
            guide.setOnClickListener { dismiss() }
            showAtLocation(anchor, gravity, x, y)
        }
    }

    /**
     * The tab bar starts gone and only appears in select mode. It is 68dp tall, with the two
     * buttons centred at its bottom, 9dp above the edge.
     */
    override fun genBottomTabView(): View? {
        return RelativeLayout(activity).apply {
            bottomTab = this
            gone()
            isClickable = true
            layoutParams = RelativeLayout.LayoutParams(matchParent, dip(68))
            backgroundResource = R.drawable.bg_music_list_shadows
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    bottomMargin = dip(9)
                }
                // Pushes the selected stories to the current device over the messenger.
                multiPushBtn = customView<TabIconView> {
                    lparams {
                        width = dip(100)
                        height = dip(43)
                    }
                    text = this.resString(R.string.story_album_button_send)
                    imageResource = R.drawable.icon_big_push_disable
                    onClick {
                        // Without a network the push is skipped after a toast.
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            ToastUtils.show(context.getString(R.string.global_common_network_unavailable))
                            return@onClick
                        }
                        AppRepository.ChildRepository.currentDevice().let {
                            // The device accid is read again here, so a null device passes a null
                            // account to pushStories.
                            ImManager.BindMessageManager.pushStories(
                                    AppRepository.ChildRepository.currentDevice()?.accid,
                                    getPushStoryEntities(),
                                    object : NimMessenger.Callback {
                                        override fun onSuccess(msg: TTMessage) {
                                            // The reply body is parsed as a Receipt, and an error
                                            // receipt shows the push error text instead of the
                                            // success toast.
                                            val receipt = JsonUtils.gson.fromJson(msg.value, Receipt::class.java)
                                            if (receipt.isErrorOccurred()) {
                                                ToastUtils.show(
                                                    ImManager.BindMessageManager.pushErrorMessage(false)
                                                )
                                                return
                                            }
                                            ToastUtils.show(
                                                context.resString(
                                                    R.string.story_album_toast_pushed_succeed
                                                )
                                            )
                                        }

                                        // Any transport failure shows the same generic failure
                                        // toast, whatever the error code is.
                                        override fun onFailure(msg: TTMessage, errorCode: Int, errorReason: String?) {
                                            ToastUtils.show(
                                                context.resString(
                                                    R.string.story_album_toast_pushed_failed
                                                )
                                            )
                                        }
                                    })
                        }

                        // The selected icon shows for 500 ms after sending. Then the icon is
                        // restored, the tabs are hidden and select mode ends, without waiting for
                        // the reply.
                        imageResource = R.drawable.icon_big_push_selected
                        handler.postDelayed({
                            imageResource = R.drawable.icon_big_push_enable
                            isEnabled = true
                            this@StoryAlbumFragment.exitSelectMode()
                            this@StoryAlbumFragment.storyListEditHeader.setSelectMode(false)
                        }, 500)
                    }
                }
                multiFavBtn = customView<TabIconView> {
                    lparams {
                        width = dip(100)
                        height = dip(43)
                        leftMargin = dip(46)
                    }
                    text = this.resString(R.string.story_album_button_favorite)
                    imageResource = R.drawable.icon_big_save_disable
                    onClick {
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            ToastUtils.show(context.getString(R.string.global_common_network_unavailable))
                            return@onClick
                        }
                        // The presenter answers through onFavoriteSucceed or onFavoriteFailed.
                        this@StoryAlbumFragment.presenter.favoriteTracks(getSelectedIds())
                        imageResource = R.drawable.icon_big_save_selected
                        // Restores the enabled icon after 500 ms, as the push button does.
                        handler.postDelayed({ imageResource = R.drawable.icon_big_save_enable;isEnabled = true }, 500)
                    }
                }
            }
        }
    }

    /**
     * Returns the ids of selected stories in list order, or an empty list when there is no
     * adapter.
     */
    private fun getSelectedIds(): List<String> {
        val data = arrayListOf<String>()
        storyAdapter?.data?.forEach {
            if (it.is_selected) data.add(it.id)
        }
        return data
    }

    private fun clearSelection() {
        storyAdapter?.data?.forEach {
            it.is_selected = false
        }
        storyAdapter?.notifyDataSetChanged()
    }

    private fun selectAll() {
        storyAdapter?.data?.forEach {
            it.is_selected = true
        }
        storyAdapter?.notifyDataSetChanged()
    }

    /**
     * Copies the changed story's selected flag onto the matching list item. It returns false at
     * the first unselected item it meets and true only if every item is selected; the edit header
     * uses this for its select-all state.
     */
    private fun updateSelectState(story: StoryEntity): Boolean {
        storyAdapter?.data?.forEach {
            if (TextUtils.equals(it.id, story.id)) {
                it.is_selected = story.is_selected
            }
            if (!it.is_selected) return false
        }
        return true
    }

    /**
     * Returns as soon as a selected story is found; an empty or missing list gives false.
     */
    private fun isAnySelected(): Boolean {
        storyAdapter?.data?.forEach {
            if (it.is_selected) {
                return true
            }
        }
        return false
    }

    /**
     * Like updateSelectState but for the favorite flag. The result is true only when every story
     * is a favorite, and it drives the album favorite button.
     */
    private fun updateFavState(story: StoryEntity): Boolean {
        storyAdapter?.data?.forEach {
            if (TextUtils.equals(it.id, story.id)) {
                it.is_favorite = story.is_favorite
            }
            if (!it.is_favorite) return false
        }
        return true
    }

    /**
     * Toggles the playing mark. If the clicked id is already playing, that row is unmarked and
     * playingId is cleared. Otherwise the new row is marked, the old one is unmarked, and
     * playingId becomes the new id. Example: "a" is playing and "b" is clicked, so b is marked, a
     * is unmarked, and playingId is "b".
     */
    private fun updatePlaying(id: String?) {
        val adapter = storyAdapter ?: return

        if (id == playingId) {
            val viewModels = adapter.data
            var position = viewModels.indexOfFirst { it.id == playingId }
            if (position != -1) {
                adapter.data[position].isPlaying = false
                adapter.notifyItemChanged(position + itemHeaderCount)
                playingId = ""
                return
            }
        }

        var position = adapter.data.indexOfFirst { it.id == id }
        if (position != -1) {
            adapter.data[position].isPlaying = true
            adapter.notifyItemChanged(position + itemHeaderCount)
        }

        position = adapter.data.indexOfFirst { it.id == playingId }
        if (position != -1) {
            adapter.data[position].isPlaying = false
            adapter.notifyItemChanged(position + itemHeaderCount)
        }

        playingId = id ?: ""
    }

    /**
     * Stops any audio, hides both headers, binds the album and its tracks, resets select mode, and
     * ends the refresh indicator.
     */
    override fun showStoryAlbum(albumDetail: StoryAlbumDetailEntity) {
        if (AudioMediaManagerSingleton.isPlaying()) {
            AudioMediaManagerSingleton.stop()
        }
        header.gone()
        storyListEditHeader.gone()

        header.bindAlbum(albumDetail.album, albumDetail.tracks.size)
        storyAdapter?.setData(albumDetail.tracks)

        // The album favorite button reflects the album's own flag, not the flags of its tracks.
        header.favButton?.isSelected = albumDetail.album.is_favorite
        storyListEditHeader.setTotalCount(albumDetail.tracks.size)

        storyListEditHeader.setSelectMode(false)

        finishRefresh()

        // The guide is only shown when the repository asks for it and the album has more than two
        // tracks.
        if (AppRepository.ChildRepository.needGuide() && albumDetail.tracks.size > 2 ) {
            recyclerView().viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (!guideShown) {
                        guideView?.let {
                            // The anchor rectangle is taken during pre-draw, once layout has
                            // placed the row.
                            val rect = getViewRect(it)
                            it.postDelayed({
                                // With END|BOTTOM gravity, y counts up from the bottom of the
                                // screen. So height minus the anchor's top puts the popup's bottom
                                // edge at the anchor's top, and the 7dp lowers it. Example: height
                                // 1920, top 1500 and 7dp at 21px give y 399.
                                showGuide(it,
                                        R.drawable.icon_story_push_guide,
                                        this@StoryAlbumFragment.resString(R.string.story_album_guide_how_to_push),
                                        requireActivity().dip(45) - requireActivity().dip(7),
                                        (resources.displayMetrics.heightPixels - rect.top) - requireActivity().dip(7),
                                        Gravity.END or Gravity.BOTTOM,
                                        guideIconRes = R.drawable.icon_guide_story,
                                        dismissAction = { AppRepository.ChildRepository.markGuideShown() })
                            }, 500)
                        }
                        guideShown = true
                    }
                    // Returning true lets the frame draw.
                    return true
                }

            })
        }
    }

    /**
     * The rectangle is in window coordinates and uses the measured size.
     */
    private fun getViewRect(view: View): Rect {
        val location = view.getLocationInWindow()
        return Rect(location[0], location[1], view.measuredWidth + location[0], location[1] + view.measuredHeight)
    }

    private fun View.getLocationInWindow(): IntArray {
        var location = intArrayOf(0, 0)
        this.getLocationInWindow(location)
        return location
    }

    override fun onRefresh() {
        // Refreshing reloads the whole album through the presenter.
        if (!albumId.isNullOrBlank()) presenter.loadAlbum(albumId!!)
    }

    private fun bindPresenter(presenter: StoryAlbumContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * The presenter is attached on resume and detached in onDestroyView; the rows are also
     * rebound.
     */
    override fun onResume() {
        super.onResume()
        presenter.attach()
        storyAdapter?.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops playback only if something is playing.
        if (AudioMediaManagerSingleton.isPlaying()) {
            stopPlayback()
        }
    }

    /**
     * Passing the current id makes updatePlaying take its toggle-off branch, which unmarks that
     * row before the audio stops.
     */
    private fun stopPlayback() {
        updatePlaying(playingId)
        AudioMediaManagerSingleton.stop()
        playingId = ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the focus listener that start registered, so its callback no longer reaches a
        // view that has been torn down.
        focusListener?.let { AudioMediaManagerSingleton.removeFocusChangedListener(it) }
        presenter.detach()
    }

    override fun onError(errorMsg: ErrorEntity) {
        showErrorPage(errorMsg)
    }

    /**
     * Does nothing for an album without an id.
     */
    private fun disableFavButton() {
        if (albumId.isNullOrBlank()) {
            return
        }
        if (header.favButton != null) {
            header.favButton!!.isEnabled = false
            header.favButton!!.isSelected
        }
    }

    /**
     * Unfavoriting the album also clears the favorite flag on every story.
     */
    override fun onFavCancelled() {
        if (header.favButton != null) {
            header.favButton!!.isEnabled = true
            header.favButton!!.isSelected = false
            setAllFavorite(false)
        }
    }

    /**
     * Favoriting the album also marks every story as a favorite.
     */
    override fun onFavSelected() {
        if (header.favButton != null) {
            header.favButton!!.isEnabled = true
            header.favButton!!.isSelected = true
            setAllFavorite(true)
        }
    }

    private fun setAllFavorite(fav: Boolean) {
        storyAdapter?.data?.forEach {
            it.is_favorite = fav
        }
        storyAdapter?.notifyDataSetChanged()
    }

    /**
     * Sets row spacing by type: type 0 and middle rows get a 15dp line margin, and the last index
     * gets a 60dp bottom margin. With one story, type 0 matches first, so it gets no 60dp margin.
     */
    private fun bindItem(view: StoryItemView, type: Int) {
        val adapter = storyAdapter ?: return
        val viewModels = adapter.data ?: return

        when (type) {
            0 -> {
                view.topLineVisible = false
                view.bottomLineMargin = requireActivity().dip(15)
                view.bottomMargin = requireActivity().dip(0)
            }
            viewModels.size - 1 -> {
                view.topLineVisible = false
                view.bottomMargin = requireActivity().dip(60)
            }
            else -> {
                view.topLineVisible = false
                view.bottomLineMargin = requireActivity().dip(15)
                view.bottomMargin = requireActivity().dip(0)
            }
        }
    }


    /**
     * Leaves select mode whatever the error is. Server message and notice codes show the server's
     * text; any other code shows the generic failure toast.
     */
    override fun onFavoriteFailed(error: ErrorEntity) {
        exitSelectMode()
        storyListEditHeader.setSelectMode(false)
        if (error.errCode == ErrorCodes.serverMessageCode() || error.errCode == ErrorCodes.serverNoticeCode()) {
            ToastUtils.show(error.message)
        } else {
            ToastUtils.show(this@StoryAlbumFragment.resString(R.string.global_common_toast_favorite_failed))
        }
    }

    /**
     * Reloads the album so the favorite flags come from the server, then leaves select mode.
     */
    override fun onFavoriteSucceed() {
        if (!albumId.isNullOrBlank()) presenter.loadAlbum(albumId!!)
        exitSelectMode()
        storyListEditHeader.setSelectMode(false)
        ToastUtils.show(this@StoryAlbumFragment.resString(R.string.global_common_toast_favorite_succeed))
        AppRepository.ChildRepository.currentDevice().let {
            ImManager.BindMessageManager.bindAccount(it?.accid, null)
        }
    }

    /**
     * 获取到待推送Story
     */
    private fun getPushStoryEntities(): List<PushStoryEntity> {
        val selectedItems = ArrayList<PushStoryEntity>()
        storyAdapter?.data?.let {

            for (vm in it.filter { it.is_selected }) {
                val pushStory = PushStoryEntity()
                pushStory.id = vm.id
                pushStory.name = vm.title
                pushStory.url = vm.download_url
                pushStory.isLoop = false
                selectedItems.add(pushStory)
            }
        }
        return selectedItems
    }

    /**
     * Resets the header's select control and then leaves edit mode, which also clears the
     * selection.
     */
    fun exitEditMode() {
        storyListEditHeader.setSelectMode(false)
        setEditMode(false)
    }

    /**
     * Ignores viewType; every row is a StoryItemView wired to this fragment's state.
     */
    private inner class StoryItemFactory(private val fragment: StoryAlbumFragment): ItemViewFactory {
        override fun createView(viewType: Int): View {
            return createStoryItemView()
        }

        private fun createStoryItemView(): StoryItemView {
            return StoryItemView(fragment.ctx).apply {
                // Updates the select-all box and the bottom buttons after each checkbox change.
                onSelectChanged = {
                    storyListEditHeader.setAllSelect(updateSelectState(it))
                    updateBottomTabs()
                }
                onPlayBtnClick = {
                    updatePlaying(it)
                }
                // Clears the id without notifying the adapter, so the row is not rebound here.
                onPlayComplete = {
                    playingId = ""
                }
                // After a single track is favorited, the album button is selected only if every
                // track is now a favorite, and the event is logged with the album and track names.
                onAddTrackSucceed = {
                    if (it.is_favorite) {
                        header.favButton?.isSelected = updateFavState(it)
                        AnalysisTracker.logEvent(AnalysisEventPool.FavoriteAudio,
                                AnalysisTracker.keyAudioId() to it.id,
                                AnalysisTracker.keyCategoryId() to (it.categoryId ?: ""),
                                AnalysisTracker.keyAudioName() to "${header.albumName}-${it.title}")
                    } else {
                        header.favButton?.isSelected = false
                    }
                    ToastUtils.show(this.resString(R.string.global_common_toast_favorite_succeed))
                    AppRepository.ChildRepository.currentDevice().let {
                        ImManager.BindMessageManager.bindAccount(it?.accid, null)
                    }
                }

                onAddTrackFailed = {
                    if (it.errCode == ErrorCodes.serverMessageCode() || it.errCode == ErrorCodes.serverNoticeCode()) {
                        ToastUtils.show(it.message)
                    } else {
                        ToastUtils.show(this.resString(R.string.global_common_toast_favorite_failed))
                    }
                }

                // After a favorite is removed, the album button is deselected. It stays selected
                // only if updateFavState finds every story still a favorite.
                onDeleteTrackSucceed = {
                    if (it.is_favorite) {
                        header.favButton?.isSelected = updateFavState(it)
                    } else {
                        header.favButton?.isSelected = false
                    }
                    ToastUtils.show(this.resString(R.string.global_common_toast_delete_favorite_succeed))
                    AppRepository.ChildRepository.currentDevice().let {
                        ImManager.BindMessageManager.bindAccount(it?.accid, null)
                    }
                }

                onDeleteTrackFailed = {
                    ToastUtils.show(this.resString(R.string.global_common_toast_delete_favorite_failed))
                }
            }
        }

    }

}
