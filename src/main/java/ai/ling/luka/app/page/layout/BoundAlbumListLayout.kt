/*
 * Shows story albums in an XRecyclerView with pull-to-refresh, load-more, multi-select and a
 * per-album play status taken from the robot's current playing story. Callers set the refresh and
 * load-more flags, create the view, then push data through updateAlbumList and react through the
 * public callback properties. Item views report play clicks and selection changes back here, where
 * the adapter's shared album list is changed in place and the adapter is told to redraw. Recycler
 * positions include header slots, so click and removal code converts between album indices and
 * recycler positions.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.isAvailable
import ai.ling.luka.app.model.entity.ui.unknownStoryId
import ai.ling.luka.app.widget.animation.PlayAnimationView
import ai.ling.luka.app.widget.item.BoundAlbumItemView
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import app.settings.PreferenceStore as FeatureFlags
import decoration.DividerDecoration
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent
import app.ui.theme.ColorPalette

class BoundAlbumListLayout : PageLayoutBase() {

    /**
     * Read by createView to configure the recycler view, so it must be set before createView;
     * pullRefreshEnabled is also checked by updateAlbumList to end a refresh.
     */
    private var pullRefreshEnabled: Boolean = false
    private var loadingMoreEnabled: Boolean = false

    private var playingAlbumId: String = ""

    fun setPullRefreshEnabled(pullRefreshEnabled: Boolean) {
        this.pullRefreshEnabled = pullRefreshEnabled
    }

    /**
     * Called from the recycler view's loading listener on a pull; updateAlbumList ends the refresh
     * indicator when pull refresh is on.
     */
    var onStartRefresh: () -> Unit = { }

    fun setLoadingMoreEnabled(loadingMoreEnabled: Boolean) {
        this.loadingMoreEnabled = loadingMoreEnabled
    }

    var onStartLoadMore: () -> Unit = { }

    /**
     * Fired after any item's selection changes: selected counts all selected albums, userSelected
     * only those that also pass isAvailable, and allSelected comes from isAllSelected.
     */
    var onSelectStateChanged: (selected: Int, userSelected: Int, allSelected: Boolean) -> Unit = { _, _, _ ->

    }

    var onItemClick: (View, Int, Int) -> Unit = { _, _, _ -> }

    var onItemLongClick: (View, Int, Int) -> Unit = { _, _, _ -> }

    var onPlayWithLukaClick: (StoryAlbum) -> Unit = {}

    /** Select related */
    private fun isAllSelected(): Boolean {
        // An empty list reports false, so zero items with zero selected is not treated as all
        // selected.
        val count = getItemCount()
        return count != 0 && count == getSelectedCount()
    }

    private fun countSelected(count: (selected: Int, userSelected: Int) -> Unit) {
        val selected = getAdapter().getItems()?.count { it.isSelected } ?: 0
        // userSelected counts only selected albums that also pass isAvailable, so it never
        // exceeds selected.
        val userSelected = getAdapter().getItems()?.count { it.isSelected && it.isAvailable } ?: 0
        count(selected, userSelected)
    }

    fun getSelectedCount(): Int = getAdapter().getItems()?.count { it.isSelected } ?: 0

    fun getSelectedAlbums(): List<StoryAlbum> {
        return getAdapter().getItems()?.filter { it.isSelected } ?: listOf()
    }

    fun getAlbumCount(): Int {
        return getAdapter().getItems()?.size ?: 0
    }

    /**
     * Flags are changed on the shared items and a full redraw follows; onSelectStateChanged is not
     * fired from here.
     */
    fun setAllSelected(selectAll: Boolean) {
        getAdapter().getItems()?.forEach {
            it.isSelected = selectAll
        }
        getAdapter().notifyDataSetChanged()
    }

    fun setSelectMode(state: Boolean) {
        // Both branches clear isSelected, so entering or leaving select mode starts with nothing
        // selected; only isSelectState differs.
        if (state) {
            getAdapter().getItems()?.forEach {
                it.isSelectState = true
                it.isSelected = false
            }
        } else {
            getAdapter().getItems()?.forEach {
                it.isSelectState = false
                it.isSelected = false
            }
        }
        getAdapter().notifyDataSetChanged()
    }

    fun updateAlbumList(albumList: List<StoryAlbum>) {
        val devicePlayingStoryEvent = RobotManager.instance.robotPlayerObserver.playingStory.value
        val devicePlayingStory = devicePlayingStoryEvent?.peekContent
        // Statuses are rewritten only when the robot reports a known story with a non-blank album;
        // otherwise the incoming albums keep whatever playStatus they already carry.
        if (devicePlayingStory?.id != unknownStoryId && devicePlayingStory?.albumId?.isNotBlank() == true) {
            albumList.forEach {
                val playingStoryEvent =
                    RobotManager.instance.robotPlayerObserver.playingStory.value
                val playingStory = playingStoryEvent?.peekContent
                // An album shows PLAYING only if it is the playing story's album and the player
                // reports playing; a paused match gets END like every other album.
                if (it.albumId == playingStory?.albumId && playingStory?.isPlaying() == true) {
                    it.playStatus = PlayAnimationView.PlayStatus.PLAYING
                } else {
                    it.playStatus = PlayAnimationView.PlayStatus.END
                }
            }
        }
        getAdapter().setItems(albumList)
        // refreshComplete needs rvStoryList, so with pull refresh on this must run after
        // createView.
        if (pullRefreshEnabled) {
            rvStoryList.refreshComplete()
        }
    }

    private val albumListAdapter: ItemAdapter<StoryAlbum> by lazy {
        // The factory runs each time the recycler view needs a new row, and it reads the context
        // stored by createView.
        ItemAdapter<StoryAlbum>(emptyList()) {
            BoundAlbumItemView(context).apply {
                // The list updates itself only when logged in with a child and a robot: the first
                // album not at END is reset to END, then the clicked album becomes LOADING. The
                // owner's onPlayWithLukaClick is called in every case, after that local update.
                onPlayWithLukaClick = {
                    if (FeatureFlags.instance.isLoggedIn() && FeatureFlags.instance.hasChild() && FeatureFlags.instance.hasRobot()) {
                        //判断当前正在播放的item是否存在
                        getAdapter().getItems()?.let { list ->
                            val index =
                                list.indexOfFirst { item -> item.playStatus != PlayAnimationView.PlayStatus.END }
                            if (index != -1) {
                                list[index]?.playStatus = PlayAnimationView.PlayStatus.END
                            }
                        }
                        getAdapter().getItems()?.let { list ->
                            val index = list.indexOfFirst { item -> item.albumId == it.albumId }
                            if (index != -1) {
                                list[index]?.playStatus =
                                    PlayAnimationView.PlayStatus.LOADING
                            }
                        }
                        // A full redraw covers both the reset row and the LOADING row, whose
                        // positions can differ.
                        getAdapter().notifyDataSetChanged()

                        playingAlbumId = it.albumId
                    }

                    this@BoundAlbumListLayout.onPlayWithLukaClick(it)
                }

                // Recounts over the whole list on every change instead of tracking deltas.
                onSelectChanged = {
                    countSelected { selected, userSelected ->
                        onSelectStateChanged(selected, userSelected, isAllSelected())
                    }
                }
            }
        }.apply {
            setItemBinder { holder, _, _, item ->
                (holder.itemView as BoundAlbumItemView).let {
                    it.bind(item)
                    // Set on every bind so each row fills the list width and wraps its height.
                    it.layoutParams = RecyclerView.LayoutParams(matchParent, wrapContent)
                }
            }

            setOnItemClickListener { view, viewHolder, i ->
                (view as BoundAlbumItemView).performSelectClick()
                // The click position is in the XRecyclerView's own numbering, which counts header
                // views plus one more slot whenever pullRefreshEnabled is true. Subtracting both gives the
                // index into the album list: with one header and pullRefreshEnabled true, position 3 maps to
                // album 1.
                onItemClick.invoke(view, viewHolder, i - rvStoryList.headersCount - if (rvStoryList.pullRefreshEnabled) 1 else 0)
            }

            // Uses the same header and refresh-slot offset as the click listener above.
            this.setOnItemLongClickListener { view, viewHolder, i ->
                onItemLongClick.invoke(view, viewHolder, i - rvStoryList.headersCount - if (rvStoryList.pullRefreshEnabled) 1 else 0)
            }
        }
    }

    private fun getAdapter() = albumListAdapter

    private lateinit var rvStoryList: XRecyclerView

    private lateinit var context: Context
    override fun createView(context: Context): View {
        // Stored for the adapter's item factory, which runs only after this.
        this.context = context
        return context.relativeLayout {
            customView<XRecyclerView> {
                lparams {
                    width = matchParent
                    height = matchParent
                }
                setHasFixedSize(true)
                overScrollMode = View.OVER_SCROLL_NEVER
                // The flags are copied into the view once here, so later setter calls do not reach
                // the recycler view.
                setPullRefreshEnabled(this@BoundAlbumListLayout.pullRefreshEnabled)
                setLoadingMoreEnabled(this@BoundAlbumListLayout.loadingMoreEnabled)
                layoutManager = LinearLayoutManager(context)
                // With a zero cache size, rows scrolled off screen go back through the binder when
                // they return, so they pick up the current playStatus and selection flags.
                setItemViewCacheSize(0)

                horizontalPadding = dip(20)

                setLoadingListener(object : XRecyclerView.LoadingListener {
                    override fun onLoadMore() {
                        onStartLoadMore.invoke()
                    }

                    override fun onRefresh() {
                        onStartRefresh.invoke()
                    }
                })

                // headersCount is read once here, so the decoration keeps the header count present
                // when the view is built.
                addItemDecoration(
                    DividerDecoration(
                        context = context,
                        headerCount = headersCount,
                        color = ColorPalette.getColorText()
                    )
                )

                adapter = albumListAdapter
            }.also { rvStoryList = it }
        }
    }

    fun getAlbum(position: Int): StoryAlbum? {
        return getAdapter().getItem(position)
    }

    fun getItemCount(): Int {
        return getAdapter().getItems()?.size ?: 0
    }

    fun updatePlayStatus() {
        val devicePlayingStoryEvent = RobotManager.instance.robotPlayerObserver.playingStory.value
        val devicePlayingStory = devicePlayingStoryEvent?.peekContent
        // Unlike updateAlbumList, this also resets every album to END when no known story is
        // playing, and redraws afterwards. Example: robot on album A but paused, so A gets END as
        // well as every other album.
        if (devicePlayingStory?.id != unknownStoryId && devicePlayingStory?.albumId?.isNotBlank() == true) {
            getAdapter().getItems()?.forEach {
                if (it.albumId == devicePlayingStory?.albumId) {
                    val playingStoryEvent =
                        RobotManager.instance.robotPlayerObserver.playingStory.value
                    val playingStory = playingStoryEvent?.peekContent
                    if (playingStory?.isPlaying() == true) {
                        it.playStatus = PlayAnimationView.PlayStatus.PLAYING
                    } else {
                        it.playStatus = PlayAnimationView.PlayStatus.END
                    }
                } else {
                    it.playStatus = PlayAnimationView.PlayStatus.END
                }
            }
        } else {
            getAdapter().getItems()?.forEach {
                it.playStatus = PlayAnimationView.PlayStatus.END
            }
        }
        getAdapter().notifyDataSetChanged()
    }

    fun removeSelectedAlbums(ids: List<String>) {
        val adapter = getAdapter()
        // Selected albums are found by the isSelected flag on the current items and removed from
        // the adapter's own list.
        val selectedAlbums = adapter.getItems()?.filter { it.isSelected }
        selectedAlbums?.forEach { album ->
            adapter.getItems().remove(album)
        }
        adapter.notifyDataSetChanged()
        // After the full redraw, a range change with a non-null payload starts at headersCount + 1
        // and spans as many positions as albums remain.
        adapter.notifyItemRangeChanged(
            rvStoryList.headersCount + 1,
            adapter.getItems().size,
            Any()
        )
    }

    fun removeAlbum(position: Int) {
        // position is an index into the album list; adding the header count plus one converts it
        // to recycler numbering. Example: one header and position 2 give notifyItemRemoved(4).
        val index = rvStoryList.headersCount + 1
        getAdapter().let { adapter ->
            adapter.getItems().removeAt(position)
            adapter.notifyItemRemoved(index + position)
            // Later rows shift up, so this range change makes them rebind at their new positions.
            adapter.notifyItemRangeChanged(index, adapter.getItems().size, Any())
        }
    }
}
