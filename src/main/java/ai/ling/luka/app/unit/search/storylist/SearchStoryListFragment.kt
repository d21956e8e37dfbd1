/*
 * Shows the stories found for a search keyword in a list that supports pull-to-refresh and
 * load-more, marks which story is playing and shows toast feedback for favorite actions. initView
 * builds the adapter once, registers an audio focus listener and starts a refresh. onRefresh and
 * onLoadMore ask the presenter for a page, and the presenter answers through showStories,
 * appendStories or showError. The fields page and playingId are shared by these callbacks: page
 * records the last loaded page, and playingId records the row flagged as playing. The presenter is
 * subscribed in onResume and unsubscribed in onPause.
 */
package ai.ling.luka.app.unit.search.storylist

import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.base.BaseListFragment
import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.extension.localizedString
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.StoryEntity
import ai.ling.luka.app.view.ToastUtils
import decoration.DividerDecoration
import ai.ling.luka.app.view.item.StoryItemView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ItemViewFactory
import ai.ling.skel.adapter.ViewHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import org.jetbrains.anko.ctx

/**
 * Story list
 */
class SearchStoryListFragment(var keyword: String = ""): BaseListFragment(),
    SearchStoryListContract.SearchStoryListView {

    /**
     * Stays null until initView; because initView only builds it when null, the same adapter and
     * its data are reused if the view is created again.
     */
    private var adapter: ItemAdapter<StoryEntity>? = null

    private var presenter: SearchStoryListContract.SearchStoryListPresenter = SearchStoryListPresenterImpl(this)
    /**
     * Last page delivered by the presenter; onLoadMore asks for page + 1 and showError reads it to
     * pick the kind of error shown.
     */
    private var page = 1
    /**
     * Id of the story whose row is flagged isPlaying, or an empty string when none is.
     */
    private var playingId = ""
    private var focusListener: AudioMediaManagerSingleton.FocusChangedListener? = null

    override fun setPresenter(presenter: SearchStoryListContract.SearchStoryListPresenter) {
        bindPresenter(presenter)
    }

    /**
     * A new result set replaces the list, so any playback is stopped first; an empty result still
     * goes to setData so old rows are cleared.
     */
    override fun showStories(storyList: List<StoryEntity>) {
        if (AudioMediaManagerSingleton.isPlaying()) {
            AudioMediaManagerSingleton.stop()
        }
        if (storyList.isEmpty()) {
            showEmptyView(localizedString(R.string.search_hint_no_result))
        }
        page = 1
        adapter?.setData(storyList)
        finishRefresh()
    }

    override fun appendStories(storyList: List<StoryEntity>) {
        adapter?.addItems(storyList)
        // The page only advances once the presenter delivers items, so a failed load-more asks for
        // the same page again.
        page++
        finishLoadMore()
    }

    /**
     * Toggles the playing flag. If "a" is playing and "a" is tapped, its row is cleared and
     * playingId becomes empty. If "b" is tapped while "a" plays, "b" is set, "a" is cleared and
     * playingId becomes "b".
     */
    private fun updatePlayingState(id: String?) {
        val adp = adapter ?: return
        if (id == playingId) {
            adp.data.indexOfFirst {
                it.id == playingId
            }.takeIf {
                it != -1
            }.let { position ->
                position ?: return@let
                //updating playing state
                adp.data[position].isPlaying = false
                // Data indices are offset by one header row, so data index 0 is adapter position
                // 1.
                adp.notifyItemChanged(position + itemHeaderCount)
                playingId = ""
                return@updatePlayingState
            }

        }

        //updating playing state
        adp.data.indexOfFirst {
            it.id == id
        }.also {
            if (it != -1) {
                adp.data[it].isPlaying = true
                adp.notifyItemChanged(it + itemHeaderCount)
            }
        }

        //updating previous playing state
        adp.data.indexOfFirst {
            it.id == playingId
        }.also {
            if (it != -1) {
                adp.data[it].isPlaying = false
                adp.notifyItemChanged(it + itemHeaderCount)
            }
        }
        // A null id leaves no story marked as playing.
        playingId = id ?: ""
    }

    override fun initView() {
        super.initView()

        setRefreshEnabled(true)
        setLoadMoreEnabled(true)

        // Layout manager, adapter and binder are only set up the first time.
        adapter ?: run {
            setLayoutManager(LinearLayoutManager(activity))
            //init story list
            //create adapter
            adapter = ItemAdapter(arrayListOf(), StoryItemViewFactory())

            setAdapter(adapter!!)
            //bind data
            adapter?.setItemBinder(object : ItemAdapter.ItemBinder<StoryEntity> {

                override fun bind(holder: ViewHolder?, i: Int, int: Int, data: StoryEntity) {

                    val view = holder?.itemView as StoryItemView
                    view.bindData(data)

                    // The int argument is used as the row index for the divider rule.
                    updateTopLine(view, int)
                }
            })
        }

        // The listener is kept in focusListener so onDestroyView can unregister it; both pause and
        // stop focus events clear the playing row.
        AudioMediaManagerSingleton.addFocusChangedListener(object : AudioMediaManagerSingleton.FocusChangedListener {
            override fun onFocusChanged(state: AudioMediaManagerSingleton.FocusChangedListener.FocusState) {
                when (state) {
                    AudioMediaManagerSingleton.FocusChangedListener.FocusState.PAUSE -> {
                        this@SearchStoryListFragment.stopPlayback()
                    }
                    AudioMediaManagerSingleton.FocusChangedListener.FocusState.STOP -> {
                        this@SearchStoryListFragment.stopPlayback()
                    }
                    else -> {}
                }
            }
        }.also { focusListener = it })

        //refresh data
        startRefresh()

    }

    override fun onRefresh() {
        // Resetting page before the request makes a failed refresh show the full error page.
        page = 1
        presenter.loadStories(keyword, 1)
    }

    override fun onLoadMore() {
        presenter.loadStories(keyword, page + 1)
    }

    override fun onResume() {
        super.onResume()

        presenter.subscribe()
        // Redraws every row, so flags changed while paused become visible.
        adapter?.notifyDataSetChanged()

    }

    override fun onPause() {
        super.onPause()

        presenter.unsubscribe()

        // Leaving the screen stops any audio and clears the playing row.
        if (AudioMediaManagerSingleton.isPlaying()) {
            this@SearchStoryListFragment.stopPlayback()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the focus listener so it no longer calls back into this fragment after its
        // view is gone.
        focusListener?.let { AudioMediaManagerSingleton.removeFocusChangedListener(it) }
    }

    private fun stopPlayback() {

        //updating playing state
        updatePlayingState(playingId)
        AudioMediaManagerSingleton.stop()
        // Cleared again in case the playing story was not found in the data.
        playingId = ""
    }

    override fun showError(error: ErrorEntity) {
        // A page of 1 or less means a refresh or first load failed, so the whole error page is
        // shown; otherwise only the load-more footer shows the error.
        if (page <= 1) {
            showErrorPage(error)
        } else {
            showLoadMoreError(error)
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return DividerDecoration(ctx, 2)
    }

    fun bindPresenter(_presenter: SearchStoryListContract.SearchStoryListPresenter) {
        presenter = _presenter
    }

    /**
     * Only the first row shows its top line; the last row and the middle rows both hide it.
     */
    private fun updateTopLine(storyItemView: StoryItemView, position: Int) {

        val adp = adapter ?: return
        if (adp.data == null) return

        if (position == 0) {
            //the first item
            storyItemView.topLineVisible = true
        } else if(position == adp.data.size - 1) {
            //the last item
            storyItemView.topLineVisible = false
        } else {
            //normal item
            storyItemView.topLineVisible = false
        }
    }

    /**
     * Number of rows ahead of the data in the adapter, added to data indices when notifying
     * changes.
     */
    private val itemHeaderCount = 1

    /**
     * Builds each row view and wires its callbacks, so play taps update the playing flag and
     * favorite results show toasts.
     */
    private inner class StoryItemViewFactory: ItemViewFactory {
        override fun createView(int: Int): View {
            return createItemView(int)
        }

        fun createItemView(position: Int): StoryItemView {

            val itemView = StoryItemView(ctx)

            itemView.onPlayBtnClick = {

                updatePlayingState(it)
            }

            // Logs the favorite with an empty category when it has none and with the title
            // prefixed by "-", then shows a success toast.
            itemView.onAddTrackSucceed = {
                AnalysisTracker.logEvent(AnalysisEventPool.FavoriteAudio,
                    AnalysisTracker.storyIdKey() to it.id,
                    AnalysisTracker.categoryIdKey() to (it.categoryId ?: ""),
                    AnalysisTracker.titleKey() to "-${it.title}")

                ToastUtils.show(getAppString(R.string.global_common_toast_favorite_succeed))
            }

            itemView.onAddTrackFailed = {
                when(it.errCode) {
                    // User message and warning codes show the server's own message; any other
                    // error shows the generic failure text.
                    ErrorCodes.userMessageCode(), ErrorCodes.userWarningCode() -> {
                        ToastUtils.show(it.message)
                    }
                    else -> {
                        ToastUtils.show(getAppString(R.string.global_common_toast_favorite_failed))
                    }
                }
            }

            itemView.onDeleteTrackSucceed = {
                ToastUtils.show(getAppString(R.string.global_common_toast_delete_favorite_succeed))
            }

            itemView.onDeleteTrackFailed = {
                ToastUtils.show(getAppString(R.string.global_common_toast_delete_favorite_failed))
            }

            return itemView
        }

    }
}
