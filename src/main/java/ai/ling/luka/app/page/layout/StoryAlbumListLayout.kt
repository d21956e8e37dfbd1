/*
 * Builds a page that shows story albums in a three-column XRecyclerView grid, with a hidden "no
 * data" text layered over it in the same RelativeLayout. Pull-to-refresh and load-more gestures
 * are passed to the presenter through PresenterLoadingListener. Results come back through
 * refreshStoryAlbums, which replaces the items, and appendStoryAlbums, which adds to them; each
 * also ends the matching loading indicator. createView must run before any other method, because
 * it assigns the lateinit list, the empty text and the context. The adapter and the listener hold
 * the page and the presenter only through weak references.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.recycleImages
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.presenter.StoryAlbumListPresenter
import ai.ling.luka.app.widget.item.StoryItemView
import adapter2.ItemAdapter
import app.ui.theme.ThemeColors
import decoration.ItemOffsetDecoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jcodecraeer.xrecyclerview.XRecyclerView

import java.lang.ref.WeakReference

import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout

class StoryAlbumListLayout(private val presenter: StoryAlbumListPresenter) : PageLayoutBase() {
    private lateinit var rvStoryAlbumList: XRecyclerView
    private lateinit var context: Context
    var onItemClick: (storyAlbum: StoryAlbum) -> Unit = {}
    private lateinit var txtEmpty: TextView

    /**
     * The adapter is created lazily on its first use inside createView, after context has been
     * set, so the item factory can read page.context. If the page has been garbage-collected, the
     * factory gets null from the weak reference and creates no view.
     */
    private val storyAlbumAdapter by lazy {
        val weakPage = WeakReference<StoryAlbumListLayout>(this)

        ItemAdapter<StoryAlbum>(
            listOf()
        ) { _ ->
                weakPage.get()?.let { page ->
                    StoryItemView(page.context)
                }
        }.apply {
            setItemBinder { viewHolder, _, _, storyAlbum ->
                val itemView = viewHolder.itemView as StoryItemView
                itemView.bind(storyAlbum)
            }

            // For example, with one refresh header, a click at adapter position 3 reads items[2].
            setOnItemClickListener { _, _, index ->
                weakPage.get()?.let { page ->
                    // adapter positions include the list's header views
                    page.onItemClick(items[index - page.rvStoryAlbumList.headersCountWithRefreshHeader])
                }
            }
        }
    }

    override fun createView(context: Context): View {
        this.context = context
        return context.relativeLayout {
            rvStoryAlbumList = customView<XRecyclerView> {
                setHasFixedSize(true)

                lparams {
                    width = matchParent
                    height = matchParent
                }

                setupXRecycler()
                // Each item view that the RecyclerView recycles has its images released.
                setRecyclerListener({ recycleItemView(it) })
                horizontalPadding = dip(13)
                layoutManager = GridLayoutManager(context, 3)
                // Gives every item a 13dp top gap and no side gaps, so the 13dp horizontal padding
                // of the list is the only side spacing.
                addItemDecoration(ItemSpacingDecoration(this))
                setLoadingListener(PresenterLoadingListener(WeakReference(presenter)))
                adapter = storyAlbumAdapter
            }

            txtEmpty = addText(
                    getAppString(R.string.story_album_no_data)) {
                // Starts hidden; only showEmptyState makes it visible.
                hide()
                textSize = 15f
                setTextColor(ThemeColors.instance.toColorInt("#333333"))
            }.apply {
                layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
            }
        }
    }

    fun stopRefreshing() = rvStoryAlbumList.reset()

    fun stopLoadingMore() = rvStoryAlbumList.refreshComplete()

    fun showNoMore() = rvStoryAlbumList.setNoMore(true)

    class ItemSpacingDecoration(private val recyclerView: XRecyclerView) : ItemOffsetDecoration() {
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(recyclerView.context.dip(0), recyclerView.context.dip(13),
                    recyclerView.context.dip(0), recyclerView.context.dip(0))
        }
    }

    /**
     * A load-more gesture calls the presenter's onStart, and a pull-to-refresh calls onLoad(true).
     * Both do nothing once the presenter has been collected.
     */
    class PresenterLoadingListener(private val reference: WeakReference<StoryAlbumListPresenter>) : XRecyclerView.LoadingListener {
        override fun onLoadMore() {
            reference.get()?.let {
                it.onStart()
            }
        }

        override fun onRefresh() {
            reference.get()?.let {
                it.onLoad(true)
            }
        }
    }

    /**
     * Ends both the refresh and the load-more indicators before hiding the list, so no spinner is
     * left in the list's state.
     */
    fun showEmptyState() {
        rvStoryAlbumList.refreshComplete()
        rvStoryAlbumList.loadMoreComplete()
        rvStoryAlbumList.hide()
        txtEmpty.show()
    }

    fun appendStoryAlbums(moreStoryAlbum: List<StoryAlbum>) {
        // Adds to the items already shown rather than replacing them, then ends the load-more
        // footer.
        storyAlbumAdapter.addItems(moreStoryAlbum)
        rvStoryAlbumList.loadMoreComplete()
    }

    fun showRefreshing() = rvStoryAlbumList.setRefreshState()

    fun refreshStoryAlbums(storyAlbumList: List<StoryAlbum>) {
        // Replaces every item with the new list, then ends the pull-to-refresh header.
        storyAlbumAdapter.setItems(storyAlbumList)
        rvStoryAlbumList.refreshComplete()
    }

    private fun recycleItemView(holder: RecyclerView.ViewHolder) {
        holder.itemView.run {
            recycleImages()
        }
    }
}
