/*
 * Shows a user's generated book voices in a pull-to-refresh, load-more list, with an empty view
 * that replaces the list when there is nothing to show. Row buttons mark a voice as downloading or
 * uploading and then hand it to callbacks set by the host. The host pushes results back through
 * methods that change the shared voice list and refresh only the affected row. Adapter positions
 * are one more than list indexes because of the refresh header. createView must run first, because
 * it sets the context, the recycler and the empty view that every other method uses.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getVoiceKey
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.PlayStatus
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateVoiceStatus
import ai.ling.luka.app.presenter.ForceUpdateView
import ai.ling.luka.app.widget.EmptyView
import ai.ling.luka.app.widget.item.UserGenerateBookVoiceItemView
import adapter2.ItemAdapter
import decoration.ItemOffsetDecoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jcodecraeer.xrecyclerview.XRecyclerView

import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.topPadding

/**
 * Pulls a refresh or a next page through the presenter's checkForceUpdate, and renders whatever
 * the host sends back.
 */
class UserGenerateBookVoiceListLayout(private val presenter: ForceUpdateView) : PageLayoutBase() {
    /**
     * The list the adapter is built over. updateEmptyState clears and refills it rather than
     * reassigning it, so the adapter keeps working on the same instance.
     */
    private val voiceList = mutableListOf<UserGenerateBookVoice>()
    /**
     * Set in createView before the lazy adapter is first read, because item views are built with
     * this context.
     */
    private lateinit var context: Context
    private lateinit var rvVoiceList: XRecyclerView
    private lateinit var emptyView: EmptyView

    /**
     * Action callbacks are no-ops until the host assigns them.
     */
    var downloadVoice: (voice: UserGenerateBookVoice) -> Unit = {}
    var playVoice: (voice: UserGenerateBookVoice) -> Unit = {}
    var uploadVoice: (voice: UserGenerateBookVoice) -> Unit = {}
    var recordVoice: (voice: UserGenerateBookVoice) -> Unit = {}

    var onLongClick: (voice: UserGenerateBookVoice) -> Unit = {}
    var onItemClick: (voice: UserGenerateBookVoice) -> Unit = {}

    /**
     * Built on first use, which happens inside createView. Each row gets a fresh item view with
     * its button handlers wired, and the view type is ignored.
     */
    private val voiceListAdapter: ItemAdapter<UserGenerateBookVoice> by lazy {
        ItemAdapter(voiceList) { _ ->
            UserGenerateBookVoiceItemView(context).apply {
                // The status is changed and the whole list redrawn before the callback runs, so
                // the row shows DOWNLOADING even if the callback is slow or fails.
                setOnDownloadClick {
                    it.voiceStatus = UserGenerateVoiceStatus.DOWNLOADING
                    rvVoiceList.adapter?.notifyDataSetChanged()
                    downloadVoice(it)
                }
                setOnPlayClick {
                    playVoice(it)
                }
                setOnUploadClick {
                    it.voiceStatus = UserGenerateVoiceStatus.UPLOADING
                    rvVoiceList.adapter?.notifyDataSetChanged()
                    uploadVoice(it)
                }
                setOnRecordClick {
                    recordVoice(it)
                }
            }
        }.apply {
            // Rows are rebound from the voice's current fields, so changing a voice and notifying
            // its position is enough to update the screen.
            setItemBinder { holder, _, _, voice ->
                val itemView = holder.itemView as UserGenerateBookVoiceItemView
                itemView.bind(voice)
            }
            setOnItemLongClickListener { _, _, position ->
                getItem(position - 1)?.let {
                    onLongClick(it)
                }
            }
            setOnItemClickListener { _, _, position ->
                getItem(position - 1)?.let {
                    onItemClick(it)
                }
            }
        }
    }

    /**
     * Finds the voice by its key and rebinds its row only when the value changed. For example,
     * repeated reports of 40 trigger a single redraw.
     */
    private fun applyUploadProgress(generateVoiceId: String, progress: Int) {
        voiceListAdapter.data.find { it.getVoiceKey() == generateVoiceId }?.let { voice ->
            val index = voiceListAdapter.data.indexOf(voice)
            if (index != -1 && voice.uploadProgress != progress) {
                voice.uploadProgress = progress
                // adapter positions are shifted by one for the refresh header
                voiceListAdapter.notifyItemChanged(index + 1)
            }
        }
    }

    private fun applyDownloadProgress(generateVoiceId: String, progress: Int) {
        voiceListAdapter.data.find { it.getVoiceKey() == generateVoiceId }?.let { voice ->
            val index = voiceListAdapter.data.indexOf(voice)
            if (index != -1 && voice.downloadProgress != progress) {
                voice.downloadProgress = progress
                voiceListAdapter.notifyItemChanged(index + 1)
            }
        }
    }


    /**
     * Appends one page to the end of the list and ends the load-more spinner.
     */
    fun showVoices(viewData: List<UserGenerateBookVoice>) {
        rvVoiceList.loadMoreComplete()
        voiceListAdapter.addItems(viewData)
    }

    fun updateUploadProgress(uploadId: String, progress: Int) =
            applyUploadProgress(uploadId, progress)

    /**
     * Replaces the whole list after a refresh. An empty result shows the empty view and hides the
     * recycler; otherwise the reverse.
     */
    fun updateEmptyState(voiceList: List<UserGenerateBookVoice>) {
        if (voiceList.isEmpty()) {
            emptyView.show()
            rvVoiceList.hide()
        } else {
            emptyView.hide()
            rvVoiceList.show()
        }
        rvVoiceList.refreshComplete()
        this.voiceList.clear()
        this.voiceList.addAll(voiceList)
        voiceListAdapter.notifyDataSetChanged()
    }

    override fun createView(ctx: Context): View {
        context = ctx
        return ctx.frameLayout {
            rvVoiceList = XRecyclerView(ctx).apply {
                setupXRecycler()
                clipChildren = false
                topPadding = dip(7)
                layoutManager = LinearLayoutManager(ctx)
                addItemDecoration(object : ItemOffsetDecoration() {
                    override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        // Adds 10dp of horizontal inset to every row, with no vertical spacing.
                        outRect.set(dip(10), dip(0), dip(10), 0)
                    }
                })
                // Pull-down asks the presenter with forceUpdate true; scrolling to the end asks
                // with false.
                setLoadingListener(object : XRecyclerView.LoadingListener {
                    override fun onLoadMore() {
                        presenter.checkForceUpdate(forceUpdate = false)
                    }

                    override fun onRefresh() {
                        presenter.checkForceUpdate(forceUpdate = true)
                    }
                })
                adapter = voiceListAdapter
            }
            addView(rvVoiceList, FrameLayout.LayoutParams(matchParent, matchParent))

            emptyView = EmptyView(ctx).apply {
                bind(getAppString(R.string.gen_book_voice_empty_tip))
                hide()
            }
            addView(emptyView, FrameLayout.LayoutParams(matchParent, matchParent))
        }
    }

    /**
     * Voices with a blank voiceId are matched by fakeVoiceId instead. Removing index 2 notifies
     * adapter position 3. Removing the last voice swaps in the empty view.
     */
    fun removeVoice(voice: UserGenerateBookVoice) {
        val voiceIndex = if (voice.voiceId.isBlank()) {
            voiceListAdapter.data?.indexOfFirst { it.fakeVoiceId == voice.fakeVoiceId } ?: -1
        } else {
            voiceListAdapter.data?.indexOfFirst { it.voiceId == voice.voiceId } ?: -1
        }
        if (voiceIndex != -1) {
            voiceListAdapter.data?.let { list ->
                list.removeAt(voiceIndex)
                if (list.isEmpty()) {
                    emptyView.show()
                    rvVoiceList.hide()
                }
                voiceListAdapter.notifyItemRemoved(voiceIndex + 1)
            }
        }
    }

    /**
     * Looks up the row by voice key. An unknown key changes nothing and triggers no redraw.
     */
    fun updateVoiceStatus(voiceId: String, newStatus: UserGenerateVoiceStatus) {
        voiceListAdapter.data?.find { it.getVoiceKey() == voiceId }?.apply {
            voiceStatus = newStatus
        }
        val index = voiceListAdapter.data?.indexOfFirst { it.getVoiceKey() == voiceId } ?: -1
        if (index != -1) {
            voiceListAdapter.notifyItemChanged(index + 1)
        }
    }

    fun markNoMore() {
        rvVoiceList.setNoMore(true)
    }

    /**
     * Swaps in the new object at the matching key, then moves it to the front. For index 3, row 4
     * is rebound, the item moves from adapter position 4 to 1, and the list scrolls to the top. A
     * voice already at index 0 is only rebound.
     */
    fun moveVoiceToTop(newVoice: UserGenerateBookVoice) {
        voiceListAdapter.data.find { it.getVoiceKey() == newVoice.getVoiceKey() }?.let {
            val index = voiceListAdapter.data.indexOf(it)
            if (index != -1) {
                voiceListAdapter.data[index] = newVoice
                voiceListAdapter.notifyItemChanged(index + 1)
                if (index > 0) {
                    val first = voiceListAdapter.data.removeAt(index)
                    voiceListAdapter.data.add(0, first)
                    voiceListAdapter.notifyItemMoved(index + 1, 1)
                    rvVoiceList.smoothScrollToPosition(0)
                }
            }
        }
    }

    /**
     * Clears any current PLAYING row first, so only one row is marked as playing. The voice is
     * located with indexOf, which uses equals.
     */
    fun startPlaying(voice: UserGenerateBookVoice) {
        stopPlaying()
        val index = voiceListAdapter.data.indexOf(voice)
        if (index != -1) {
            voiceListAdapter.data[index]?.playStatus = PlayStatus.PLAYING
            voiceListAdapter.notifyItemChanged(index + 1)
        }
    }

    /**
     * Resets only the first voice found in PLAYING state back to IDLE and redraws its row.
     */
    fun stopPlaying() {
        voiceListAdapter.data.find { it.playStatus == PlayStatus.PLAYING }?.let {
            it.playStatus = PlayStatus.IDLE
            voiceListAdapter.notifyItemChanged(voiceListAdapter.data.indexOf(it) + 1)
        }
    }

    fun updateDownloadProgress(downloadId: String, progress: Int) =
            applyDownloadProgress(downloadId, progress)
}
