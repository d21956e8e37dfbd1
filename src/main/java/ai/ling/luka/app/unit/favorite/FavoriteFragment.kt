/*
 * Shows the user's favourite stories in a list, lets each one be played, and lets the user push or
 * delete stories on the current device, either one at a time or in an edit mode with selection. A
 * presenter loads and deletes the stories and reports back through showStories, showError,
 * onStoriesDeleted and onStoriesDeleteFailed. The adapter's rows carry the shared state:
 * is_selected for edit mode and isPlaying for the play icon. The fields selectMode and playingId
 * mirror that state. The header and the bottom-tab buttons are lateinit, so initViews and
 * genBottomTabView must run before anything calls refreshButtons or touches the header. Each push
 * goes through ImManager to the current device's accid, and PushReceiptListener turns the reply
 * into a toast.
 */
package ai.ling.luka.app.unit.favorite

import ai.ling.luka.app.base.BaseListFragment
import ai.ling.luka.app.extension.getStringRes
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.manager.ImManager
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.DeviceEntity
import ai.ling.luka.app.repo.entity.StoryEntity
import ai.ling.luka.app.view.StoryListEditHeader
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.item.StoryItemView
import ai.ling.luka.app.view.item.TabIconView
import ai.ling.luka.app.R
import ai.ling.nim.NimMessenger
import ai.ling.nim.luka.entity.PushStoryEntity
import ai.ling.luka.app.utils.JsonUtils
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ItemViewFactory
import ai.ling.skel.adapter.ViewHolder
import ai.ling.lib.skel.utils.NetworkUtils
import ai.ling.tt.Receipt
import ai.ling.tt.TTMessage

import androidx.recyclerview.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.ctx
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.wrapContent

class FavoriteFragment : BaseListFragment(), FavoriteContract.FavoriteView {

    /**
     * Created only on the first initViews call. Every helper below treats null as an empty list.
     */
    private  var adapter: ItemAdapter<StoryEntity>? = null

    // 是否为编辑模式
    private var selectMode = false

     /**
      * Built in setupEditHeader. It reports mode changes and select-all or unselect-all, and it
      * shows the story count.
      */
     private lateinit var storyListEditHeader: StoryListEditHeader

    /**
     * Assigned inside genBottomTabView. refreshButtons and the click handlers depend on that
     * having run.
     */
    private lateinit var multiDelBtn: TabIconView
    private lateinit var multiPushBtn: TabIconView
    /**
     * Root of the push/delete bar. showBottomTab toggles it against the float push-all button.
     */
    private var bottomTab: View? = null

    /**
     * Id of the row currently marked as playing. An empty string means no row is marked.
     */
    private var playingId: String = ""

    /**
     * Kept so onDestroyView can unregister the same listener instance.
     */
    private var focusListener: AudioMediaManagerSingleton.FocusChangedListener? = null

    // header rows shown above the first story item
    private val itemHeaderCount = 2

    /**
     * Defaults to its own implementation. setPresenter can replace it.
     */
    private var presenter: FavoriteContract.FavoritePresenter = FavoritePresenterImpl(this)

    override fun setPresenter(p: FavoriteContract.FavoritePresenter) {
        this.presenter = p
    }

    /**
     * Toggles the play mark. If the same id is passed again, its mark is cleared. Otherwise the
     * new row is marked and the old row is unmarked. Example: playingId "a" and id "b" set row b
     * to playing, set row a to not playing, and leave playingId as "b". Row positions are offset
     * by itemHeaderCount, so data index 3 refreshes adapter position 5.
     */
    fun updatePlayingState(id: String?) {
        // Clears the row that matches the playingId field and resets that field to empty.
        fun clearPlaying(target: String) {
            val index = adapter!!.data.indexOfFirst { it.id == playingId }
            if (index != -1) {
                adapter!!.data[index].isPlaying = false
                adapter!!.notifyItemChanged(index + itemHeaderCount)
                playingId = ""
            }
        }

        if (adapter == null) {
            return
        }

        if (id == playingId) {
            clearPlaying(playingId)
        } else {
            var index = adapter!!.data.indexOfFirst { it.id == id }
            if (index != -1) {
                adapter!!.data[index].isPlaying = true
                adapter!!.notifyItemChanged(index + itemHeaderCount)
            }
            index = adapter!!.data.indexOfFirst { it.id == playingId }
            if (index != -1) {
                adapter!!.data[index].isPlaying = false
                adapter!!.notifyItemChanged(index + itemHeaderCount)
            }
            // A null id leaves no row marked.
            playingId = id ?: ""
        }
    }

    override fun initViews() {
        super.initViews()

        // The presenter delivers the whole list at once, so only load-more stays enabled, and
        // showStories then marks it finished.
        setRefreshEnabled(false)
        setLoadMoreEnabled(true)

        setFloatIcon(R.drawable.icon_big_push_enable)
        // pushes every favorite story to the current device
        floatButton().onClick {
            AppRepository.ChildRepository.currentDevice()
            // Unlike the bottom-tab push, this path does not check the network first.
            pushStories(getAllPushStories())
        }

        // When the view is rebuilt, the existing adapter and its rows are kept.
        if (adapter == null) {
            setLayoutManager(LinearLayoutManager(activity))

            adapter = ItemAdapter(mutableListOf(), StoryItemViewFactory(this@FavoriteFragment))
            setAdapter(adapter!!)

            adapter?.setItemBinder(object: ItemAdapter.ItemBinder<StoryEntity> {
                override fun bind(holder: ViewHolder?, viewType: Int, position: Int, data: StoryEntity) {
                    // The cast relies on StoryItemViewFactory producing every row view.
                    val view = holder?.itemView as StoryItemView

                    // Passing the select mode lets the row show or hide its selection control.
                    view.bindDataWithAlbum(data, getSelectMode())

                    updateItemMargins(view, position)
                }
            })
        }

        setupEditHeader()

        // Stays hidden until showStories finds at least one story.
        storyListEditHeader.hide()
        recyclerView().addHeaderView(storyListEditHeader)

        // The bottom tab shows at first, and the push-all button stays hidden until showStories
        // decides.
        showBottomTab(true)

        AudioMediaManagerSingleton.addFocusChangedListener(object : AudioMediaManagerSingleton.FocusChangedListener {
            override fun onFocusChanged(state: AudioMediaManagerSingleton.FocusChangedListener.FocusState) {
                when (state) {
                    AudioMediaManagerSingleton.FocusChangedListener.FocusState.PAUSE,
                    AudioMediaManagerSingleton.FocusChangedListener.FocusState.STOP -> {
                        // Any pause or stop of the audio clears the row's play mark, so the icon
                        // matches the player.
                        resetPlaying()
                    }
                    else -> { }
                }
            }
        }.also { focusListener = it })
    }

    private fun setupEditHeader() {
        storyListEditHeader = StoryListEditHeader(ctx, true)
        storyListEditHeader.onModeChanged = {
            editMode ->
            exitOrEnterEditMode(editMode)
        }
        storyListEditHeader.onAllSelect = {
            selectAll()
            refreshButtons()
        }
        storyListEditHeader.onAllUnselect = {
            deselectAll()
            refreshButtons()
        }
    }

    /**
     * In edit mode the bottom tab (push and delete) shows; otherwise the push-all button shows.
     */
    private fun showBottomTab(show: Boolean) {
        // The two controls never show at the same time: the float push-all button or the bottom
        // bar.
        if (show) {
            floatButton().hide()
            bottomTab?.show()
        } else {
            bottomTab?.hide()
            floatButton().show()
        }
    }

    private fun refreshButtons() {
        // Both buttons are enabled, with enabled icons, exactly when at least one row is selected.
        if (hasSelection()) {
            multiDelBtn.avaliable = true
            multiPushBtn.avaliable = true
            multiDelBtn.imageResource = R.drawable.icon_big_delete_enable
            multiPushBtn.imageResource = R.drawable.icon_big_push_enable
        } else {
            multiPushBtn.avaliable = false
            multiDelBtn.avaliable = false
            multiDelBtn.imageResource = R.drawable.icon_big_delete_disable
            multiPushBtn.imageResource = R.drawable.icon_big_push_disable
        }
    }

    override fun genBottomTabView(): View? {
        val view = RelativeLayout(activity).apply {
                bottomTab = this
                isClickable = true

                // The bar is 68dp tall. Its button row is centred and sits 9dp above the bottom.
                val params = RelativeLayout.LayoutParams(matchParent, dip(68))
                backgroundResource = R.drawable.bg_music_list_shadows

                linearLayout {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        bottomMargin = dip(9)
                    }

                    multiPushBtn = customView<TabIconView> {
                        lparams {
                            width = dip(100)
                            height = dip(43)
                        }
                        text = getStringRes(R.string.story_album_button_send)
                        imageResource = R.drawable.icon_big_push_disable
                        onClick {
                            // Without a network, the push is not attempted and only a toast is
                            // shown.
                            if (!NetworkUtils.isNetworkAvailable(context)) {
                                ToastUtils.show(text = context.getString(R.string.global_common_network_unavailable))
                                return@onClick
                            }
                            AppRepository.ChildRepository.currentDevice()
                            pushStories(getSelectedPushStories())
                            // The button shows its pressed icon for 500ms. After that it is
                            // re-enabled, the bar gives way to the push-all button and the header
                            // leaves select mode.
                            imageResource = R.drawable.icon_big_push_selected
                            handler.postDelayed( {
                                imageResource = R.drawable.icon_big_push_enable
                                this.isEnabled = true
                                showBottomTab(false)
                                storyListEditHeader.setSelectMode(false)
                            }, 500)
                        }
                    }

                    multiDelBtn = customView<TabIconView> {
                        lparams {
                            width = dip(100)
                            height = dip(43)
                            leftMargin = dip(46)
                        }
                        text = getStringRes(R.string.story_favorite_toast_delete_music)
                        imageResource = R.drawable.icon_big_delete_disable
                        onClick {
                            if (!NetworkUtils.isNetworkAvailable(context)) {
                                ToastUtils.show(text = context.getString(R.string.global_common_network_unavailable))
                                return@onClick
                            }
                            // The result arrives in onStoriesDeleted, which reads the selection
                            // again. The selected rows must therefore stay unchanged until the
                            // presenter answers.
                            presenter.deleteStories(getSelectedIds())
                            imageResource = R.drawable.icon_big_delete_selected
                            handler.postDelayed( {
                                imageResource = R.drawable.icon_big_delete_disable
                                this.isEnabled = true
                            }, 500)
                        }
                    }
                }

                layoutParams = params
        }
        return view
    }

    /**
     * The first row gets a 15dp line margin and no bottom margin. The last row hides its top line
     * and gets a 60dp bottom margin so it clears the bottom controls. Other rows hide the top line
     * and use the 15dp line margin. A single row counts as the first row, so it gets no 60dp
     * margin.
     */
    private fun updateItemMargins(view: StoryItemView, dataPos: Int) {
        if (adapter == null || adapter!!.data == null) {
            return
        }

        if (dataPos == 0) {
            view.bottomLineMargin = dip(15)
            view.bottomMargin = dip(0)
        } else if (dataPos == adapter!!.data!!.size - 1) {
            view.topLineVisible = false
            view.bottomMargin = dip(60)
        } else {
            view.topLineVisible = false
            view.bottomLineMargin = dip(15)
            view.bottomMargin = dip(0)
        }
    }

    private fun removeStory(id: String?) {
        // Stops the player if the removed story's download_url is the one playing now.
        if (TextUtils.equals(adapter?.data?.find { it.id == id }?.download_url, AudioMediaManagerSingleton.currentUrl)) {
            AudioMediaManagerSingleton.stop()
        }
        var index = 0
        val data = adapter?.data ?: return
        // The loop returns right after the one removal, so the list is never iterated after it
        // changes. Example: removing data index 2 refreshes adapter position 4.
        for (s in data) {
            if (TextUtils.equals(s.id, id)) {
                adapter?.data?.remove(s)
                val count = adapter?.data?.size ?: 0
                // The offset 2 matches itemHeaderCount.
                adapter?.notifyItemRemoved(index + 2)
                storyListEditHeader.setTotalCount(count)
                if (count == 0) {
                    // With the list now empty, this falls back to the empty view and shows the
                    // bottom bar instead of push-all.
                    showStories(emptyList())
                }
                return
            }
            ++index
        }
    }

    private fun getSelectedIds(): List<String> {
        val list = ArrayList<String>()
        val data = adapter?.data ?: return list
        return data.filter {
            it.is_selected
        }.map {
            it.id
        }.toList()
    }

    /**
     * Turns each selected row into a non-looping push entry with the story's id, title and
     * download URL.
     */
    private fun getSelectedPushStories(): List<PushStoryEntity> {
        val list = ArrayList<PushStoryEntity>()
        val data = adapter?.data ?: return list
        return data.filter {
            it.is_selected
        }.map {
            val story = PushStoryEntity()
            story.id = it.id
            story.name = it.title
            story.url = it.download_url
            story.isLoop = false
            story
        }.toList()
    }

    /**
     * Same conversion as above, but for every row regardless of selection.
     */
    private fun getAllPushStories(): List<PushStoryEntity> {
        val list = ArrayList<PushStoryEntity>()
        val data = adapter?.data ?: return list
        return data.map {
            val story = PushStoryEntity()
            story.id = it.id
            story.name = it.title
            story.url = it.download_url
            story.isLoop = false
            story
        }.toList()
    }

    private fun hasSelection(): Boolean {
        val data = adapter?.data ?: return false
        for (d in data) {
            if (d.is_selected) {
                return true
            }
        }
        return false
    }

    private fun deselectAll() {
        adapter?.data?.forEach {
            it.is_selected = false
        }
        adapter?.notifyDataSetChanged()
    }

    private fun selectAll() {
        adapter?.data?.forEach {
            it.is_selected = true
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Copies the story's selection flag onto the row with the same id. It returns true only when
     * every row it scans is selected, which drives the header's select-all state. The scan stops
     * at the first unselected row, and null data counts as all selected.
     */
    private fun updateSelectionFrom(story: StoryEntity): Boolean {
        val data = adapter?.data ?: return true
        for (s in data) {
            if (TextUtils.equals(s.id, story.id)) {
                s.is_selected = story.is_selected
            }
            if (!s.is_selected) {
                return false
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
    }

    override fun showStories(tracks: List<StoryEntity>) {
        // Any audio still playing is stopped before the rows are replaced.
        if (AudioMediaManagerSingleton.isPlaying()) {
            AudioMediaManagerSingleton.stop()
        }
        adapter?.setData(tracks)
        storyListEditHeader.setTotalCount(tracks.size)
        if (tracks.isEmpty()) {
            showEmptyView(getStringRes(R.string.story_favorite_hint_no_favorite))
            storyListEditHeader.hide()
        } else {
            showContent()
            storyListEditHeader.show()
        }
        // The push-all button is shown only outside edit mode and with at least one story.
        // Otherwise the bottom tab is shown.
        showBottomTab(selectMode || tracks.isEmpty())
        // New data always leaves the header out of select mode.
        storyListEditHeader.setSelectMode(false)
        // The presenter hands over every favourite at once
        setNoMore(true)
    }

    override fun showError(error: ErrorEntity) {
        showErrorPage(error)
        // The error page also hides the push-all button.
        showBottomTab(true)
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
        // Rebinds the rows so that play and selection marks match the current state.
        adapter?.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        presenter.stop()
        if (AudioMediaManagerSingleton.isPlaying()) {
            // Leaving the screen while audio plays stops it and clears the play mark.
            resetPlaying()
        }
    }

    private fun resetPlaying() {
        // Passing the current id makes updatePlayingState take its clearing branch.
        updatePlayingState(playingId)
        AudioMediaManagerSingleton.stop()
        playingId = ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        focusListener?.let { AudioMediaManagerSingleton.removeFocusChangedListener(it) }
    }

    /**
     * Creates each row view and connects its callbacks to the fragment. Because fragment.run is
     * used, the lambdas act on that fragment.
     */
    private class StoryItemViewFactory(private val fragment: FavoriteFragment) : ItemViewFactory {
        override fun createView(viewType: Int): StoryItemView {
            return fragment.run {
                StoryItemView(ctx, StoryItemView.Type.FAV_LIST).apply {
                    // Updates the header's select-all box and the two buttons after each checkbox
                    // change.
                    onSelectChanged = {
                        storyListEditHeader.setAllSelect(updateSelectionFrom(it))

                        refreshButtons()
                    }

                    onPlayBtnClick = {
                        storyId ->
                        updatePlayingState(storyId)
                    }

                    onDeleteTrackSucceed = {
                        story ->
                        if (!story.is_favorite) {
                            removeStory(story.id)
                        }
                        ToastUtils.show(text = getStringRes(R.string.story_favorite_toast_delete_succeed))
                        val device = AppRepository.ChildRepository.currentDevice()
                        ImManager.BindMessageManager.refresh(device?.accid, null)
                    }

                    onDeleteTrackFailed = {
                        ToastUtils.show(text = getStringRes(R.string.story_favorite_toast_delete_failed))
                    }
                }
            }
        }
    }

    /**
     * Entering edit mode hides the push-all button and shows the bottom tab; leaving does the reverse.
     */
    private fun exitOrEnterEditMode(enterEditMode: Boolean) {
        // Switching mode in either direction clears every selection, so the buttons end up
        // disabled.
        selectMode = enterEditMode
        showBottomTab(enterEditMode)
        // Also true when the adapter or its data is null. With no stories, the push-all button
        // never shows.
        if (adapter?.data?.isEmpty() != false) {
            showBottomTab(true)
        }
        deselectAll()
        adapter?.notifyDataSetChanged()
        refreshButtons()
    }

    /**
     *  下面是对外提供函数
     */
    fun getSelectMode(): Boolean {
        return selectMode
    }

    fun exitEditMode() {
        // Resets the header first, then applies the same mode change as a header toggle would.
        storyListEditHeader.setSelectMode(false)
        exitOrEnterEditMode(false)
    }

    private fun pushStories(stories: List<PushStoryEntity>) {
        val device = AppRepository.ChildRepository.currentDevice()
        // A missing device passes a null accid.
        ImManager.BindMessageManager.pushStories(device?.accid, stories, PushReceiptListener())
    }

    /**
     * A nested, not inner, class, so it keeps no reference to the fragment. The reply's value is
     * parsed as a Receipt JSON, and its error flag picks the toast.
     */
    class PushReceiptListener : NimMessenger.Callback {
        override fun onFailure(msg: TTMessage, state: Int, reason: String?) {
            ToastUtils.show(text = getStringRes(R.string.story_album_toast_pushed_failed))
        }

        override fun onSuccess(receipt: TTMessage) {
            val receipt = JsonUtils.fromJson<Receipt>(receipt.value, Receipt::class.java)
            if (receipt.isErrorOccurred()) {
                ToastUtils.show(text = ImManager.BindMessageManager.getPushErrorText(false))
            } else {
                ToastUtils.show(text = getStringRes(R.string.story_album_toast_pushed_succeed))
            }
        }
    }

    override fun onStoriesDeleted() {
        // Relies on the rows the user selected before the delete request still being marked.
        val ids = getSelectedIds()
        var number = adapter?.data?.size ?: 0
        number -= ids.size
        for (id in ids) {
            // Each removal refreshes its own row and updates the header count, and the last one
            // may switch to the empty view.
            removeStory(id)
        }
        // After 800ms the bar stays only if no stories are left, otherwise push-all comes back,
        // and the header leaves select mode.
        recyclerView().postDelayed({
            showBottomTab(adapter?.data?.isEmpty() != false)
            storyListEditHeader.setSelectMode(false)
        }, 800)
        ToastUtils.show(text = getStringRes(R.string.story_favorite_toast_delete_succeed))
        val device: DeviceEntity? = AppRepository.ChildRepository.currentDevice()
        ImManager.BindMessageManager.refresh(device?.accid, null)
    }

    override fun onStoriesDeleteFailed() {
        // Returns to the normal screen: the push-all button shows and select mode is off.
        showBottomTab(false)
        storyListEditHeader.setSelectMode(false)
        ToastUtils.show(text = getStringRes(R.string.story_favorite_toast_delete_failed))
    }
}
