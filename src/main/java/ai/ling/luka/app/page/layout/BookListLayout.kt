/*
 * Shows book groups in a three-column XRecyclerView grid with pull-to-refresh and load-more, and
 * swaps the grid for an empty view when there is nothing to show. Callers drive it: showBookList
 * replaces the adapter's list, setBookList appends a page, and the finish and refresh methods end
 * the recycler's loading states. Item views report taps, selection toggles and borrow toggles back
 * through this layout, which changes the shared adapter data and notifies the adapter. Adapter
 * positions count the recycler's header rows, so data indexes are shifted by
 * headersCountWithRefreshHeader in both directions. createView must run first, since it sets the
 * lateinit views and context.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.constant.BookShelfSourceFrom
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.recycleImages
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.widget.EmptyView
import ai.ling.luka.app.widget.item.BookItemView
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import decoration.ItemOffsetDecoration
import java.lang.ref.WeakReference
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.relativeLayout
import app.settings.PreferenceStore

class BookListLayout : BaseLayout() {

    private lateinit var context: Context
    private lateinit var emptyView: EmptyView
    /**
     * Read by showEmptyView; a blank value falls back to the unit_empty_text string.
     */
    var emptyText: String = ""
    lateinit var rvBookList: XRecyclerView
    /**
     * Read only when an item view is created, so a change affects new item views only.
     */
    var sourceFrom = BookShelfSourceFrom.NORMAL.sourceFrom
    /**
     * Receives the book id and borrowed flag from the toggle of any item view.
     */
    var onToggleClick: (String, Boolean) -> Unit = { _, _ -> }

    // Item views reach the layout only through a weak reference
    private val bookListAdapter: ItemAdapter<DalteNixGroup> by lazy {
        val weakThis = WeakReference(this)
        ItemAdapter<DalteNixGroup>(arrayListOf(), {
            // If the layout has been collected, this factory yields null instead of a view.
            weakThis.get()?.run { BookItemView(context, true, sourceFrom).apply {
                setImageSelect { toggleBookSelect(book) }
                setOnToggleClick { bookId, borrowed ->
                    this@BookListLayout.onToggleClick.invoke(bookId, borrowed)
                } } }
        }).apply {
            setItemBinder { holder, _, _, item ->
                (holder.itemView as BookItemView).bindGroup(item)
            }
            setOnItemClickListener { _, _, position ->
                weakThis.get()?.let {
                    // The clicked position counts header rows, so it is shifted back to a data
                    // index; with one header, position 4 maps to data[3].
                    it.onItemClick(data[position - it.rvBookList.headersCountWithRefreshHeader])
                }
            }
        }
    }

    var onItemClick: (DalteNixGroup) -> Unit = {}

    /**
     * Stores the context that the adapter's item factory reads when it builds views.
     */
    override fun createView(context: Context): View = with(context) {
        this@BookListLayout.context = context
        relativeLayout {
            rvBookList = customView<XRecyclerView> {
                setHasFixedSize(true)
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                // Releases the images held by each holder that the recycler recycles.
                setRecyclerListener {
                    onHolderRecycled(it)
                }
                setupXRecycler()
                horizontalPadding = dip(14)
                layoutManager = GridLayoutManager(context, 3)
                addItemDecoration(ItemSpacingDecoration(this))
                adapter = bookListAdapter
            }

            emptyView = customView<EmptyView> {
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomMargin = dip(130)
                }
                imageRes = R.drawable.ic_rewards_empty
                // Starts hidden with the rewards text formatted with the child's nickname;
                // showEmptyView later rebinds it.
                bind(String.format(getAppString(R.string.rewards_empty), PreferenceStore.instance.childNickname))
                hide()
            }
        }
    }

    /**
     * Ends both the refresh and load-more indicators before hiding the grid.
     */
    fun showEmptyView() {
        rvBookList.refreshComplete()
        rvBookList.loadMoreComplete()
        rvBookList.hide()
        if (emptyText.isNotBlank()) {
            emptyView.bind(emptyText)
        } else {
            emptyView.bind(getAppString(R.string.unit_empty_text))
        }
        emptyView.show()
    }

    fun setBookList(bookList: List<DalteNixGroup>) {
        // Appends a page to the existing items rather than replacing them.
        bookListAdapter.addItems(bookList)
        rvBookList.loadMoreComplete()
    }

    fun setRefreshing() {
        rvBookList.setRefreshState()
    }

    fun finishLoadMore() {
        rvBookList.reset()
    }

    fun finishRefresh() {
        rvBookList.refreshComplete()
        rvBookList.loadMoreComplete()
    }

    fun getBookList(): List<DalteNixGroup>? {
        // Returns null only when the adapter holds no list.
        bookListAdapter.data?.run {
            return bookListAdapter.data
        }
        return null
    }

    /**
     * Matches by equality against each group's current book and flips only the first match. The
     * flag becomes the negation of the argument's own flag. The notified position adds the header
     * count, so data index 2 with one header refreshes position 3.
     */
    fun toggleBookSelect(dalteNix: DalteNix) {
        bookListAdapter.data.withIndex().forEach {
            if (it.value.currentDalteNix == dalteNix) {
                it.value.currentDalteNix.isSelect = dalteNix.isSelect.not()
                bookListAdapter.notifyItemChanged(it.index + rvBookList.headersCountWithRefreshHeader)
                return
            }
        }
    }

    fun switchCurrentBook(bookGroupId: String, currentBookId: String) {
        // Becomes -1 when no group has the id or the adapter holds no list.
        var position = bookListAdapter.data?.indexOfFirst { it.groupId == bookGroupId } ?: -1
        if (position != -1) {
            bookListAdapter.data?.let {
                it[position]?.let { bookGroup ->
                    if (bookGroup.currentDalteNix.bookId != currentBookId) {
                        // Falls back to a new DalteNix holding just the id when the group has
                        // no such book.
                        bookGroup.currentDalteNix = bookGroup.pictureBooks.find { book ->
                            book.bookId == currentBookId
                        } ?: DalteNix(currentBookId)
                        // Redraws every row, even though only one group changed.
                        bookListAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    fun hideEmptyView() {
        emptyView.hide()
        rvBookList.refreshComplete()
    }

    fun removeBookGroup(bookGroupId: String) {
        bookListAdapter.data?.apply {
            // Only the first group with a matching id is removed.
            var removeBookIndex = indexOfFirst { it.groupId == bookGroupId }

            if (removeBookIndex != -1) {
                removeAt(removeBookIndex)
                bookListAdapter.notifyDataSetChanged()
            }
        }
    }

    fun setNoMoreData() {
        // Tells the recycler that no further pages will load.
        rvBookList.setNoMore(true)
    }

    fun setLoadingListener(loadingListener: XRecyclerView.LoadingListener) {
        rvBookList.setLoadingListener(loadingListener)
    }

    private fun onHolderRecycled(it: RecyclerView.ViewHolder) {
        val itemView = it.itemView
        itemView.recycleImages()
    }

    fun showBookList(bookList: MutableList<DalteNixGroup>, grayAble: Boolean = false) {
        // Replaces the whole list, then shows the grid and hides the empty view.
        bookListAdapter.data = bookList
        rvBookList.show()
        emptyView.hide()
        rvBookList.refreshComplete()
    }

    // Adds top spacing above each grid item
    private class ItemSpacingDecoration(private val recyclerView: XRecyclerView) : ItemOffsetDecoration() {
        /**
         * Gives each item 16dp of top spacing and no spacing on the other sides.
         */
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(recyclerView.context.dip(0), recyclerView.context.dip(16), recyclerView.context.dip(0), recyclerView.context.dip(0))
        }
    }
}
