/*
 * Shows a paged, pull-to-refresh grid of books chosen by a topic or category id, and opens a book
 * when it is tapped. Refresh resets the page counter to 1, and load-more asks the presenter for
 * the next page. The presenter calls back showBooks, showMoreBooks or showError. The page counter
 * advances only when a load-more result arrives, so a failed request asks for the same page again.
 * The presenter is started in onResume and stopped in onPause.
 */
package ai.ling.luka.app.unit.bookcategory

import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseListFragment
import ai.ling.luka.app.manager.LukaUriDispatcher
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.BookEntity
import ai.ling.luka.app.view.item.BookItemView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ItemViewFactory
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import com.jcodecraeer.xrecyclerview.BaseRefreshHeader
import org.jetbrains.anko.ctx
import org.jetbrains.anko.dip

class BookListFragment : BaseListFragment(), BookListContract.BookListView {

    /**
     * Refresh and load-more are switched on each time this runs, and the list is then told to
     * refresh.
     */
    override fun loadData() {

        setRefreshEnabled(true)
        setLoadMoreEnabled(true)

        // The adapter, binder and click listener are created only on the first call, so later
        // calls reuse them.
        if (adapter == null) {
            // 创建adapter
            adapter = ItemAdapter(
                    arrayListOf(), ItemViewFactory {
                BookItemView(ctx)
            })
            setAdapter(adapter!!)

            adapter?.setItemBinder(
                BookItemBinder
            )
            adapter?.itemClickListener = object : ItemAdapter.ItemClickListener {
                override fun onItemClick(itemView: View?, viewType: Int, dataPosition: Int) {
                    // Shifts the clicked position down by one, the same offset the item decoration
                    // takes from adapter positions. This shifted value is also sent as the
                    // analytics position.
                    val pos =  dataPosition - 1
                    adapter?.getItem(pos)?.let { bookEntity ->
                        bookEntity.uri?.let { LukaUriDispatcher.dispatch(ctx, it) }
                        AnalysisTracker.track(AnalysisEventPool.ViewBookDetailPage,
                                AnalysisTracker.getBookIdKey() to bookEntity.analysisBookId,
                                AnalysisTracker.getBookNameKey() to bookEntity.name,
                                AnalysisTracker.getFromKey() to "list",
                                AnalysisTracker.getCategoryKey() to getFragmentTitle(),
                                AnalysisTracker.getPositionKey() to pos
                        )
                    }
                }
            }
        }
        listView.refresh()


    }

    /**
     * Returns the host activity's title-bar text, or an empty string when the fragment has no
     * activity. The host must be a BaseActivity for the cast.
     */
    private fun getFragmentTitle(): String {
        var string : String = ""
        activity?.let { act ->
            string = (act as BaseActivity).titleBar.titleText
        }
        return string
    }

    private var adapter: ItemAdapter<BookEntity>? = null
    /**
     * Last page shown. It is reset to 1 by refresh and raised only when more books arrive.
     */
    private var page = 1
    /**
     * Set by load-more and cleared by refresh, so showError can tell which request failed.
     */
    private var loadingMore = false
    var topicId = ""
    private var presenter: BookListContract.BookListPresenter = BookListPresenterImpl(this)
    /**
     * Equal to "book_category_id" means topicId is loaded as a category; any other value loads it
     * as a topic.
     */
    var idKey: String = ""

    override fun setPresenter(p: BookListContract.BookListPresenter) {
        presenter = p
    }

    /**
     * Replaces all rows with the first page and ends the refresh spinner.
     */
    override fun showBooks(bookList: List<BookEntity>) {
        adapter?.setData(bookList)
        finishRefresh()
    }

    override fun showMoreBooks(moreBookList: List<BookEntity>) {
        adapter?.addItems(moreBookList)
        // Advances only on success, so the next load-more asks for the page after the one just
        // added.
        page++
        finishLoadMore()
    }

    override fun onRefresh() {
        page = 1
        loadingMore = false
        loadBooks(topicId, page)
    }

    override fun onLoadMore() {
        loadingMore = true
        // Asks for page + 1 without changing page; showMoreBooks commits the increment.
        loadBooks(topicId, page + 1)
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        presenter.stop()
    }

    private fun loadBooks(topic: String, page: Int) {
        val child = AppRepository.ChildRepository.getCurrentChild()
        // With no current child, an empty child id is passed on.
        val childID = child?.id ?: ""

        val idKey = idKey
        if (TextUtils.equals(idKey, "book_category_id")) {
            val category = topic
            presenter.loadBooksByCategory(childID, category, page)
        } else {
            presenter.loadBooksByTopic(childID, topic, page)
        }

    }

    override fun showError(error: ErrorEntity) {
        // Example: a first load-more fails with page still 1 but loadingMore true, so it shows a
        // load-more error, not the full error page. Only a failed refresh shows the error page.
        if (page <= 1 && !loadingMore) {
            showErrorPage(error)
        } else {
            showLoadMoreError(error)
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The refresh header takes no spacing and is not counted as a grid cell.
                if (view is BaseRefreshHeader) {
                    outRect.set(0,0,0,0)
                    return
                }
                // Adapter position minus one for the header row, so the first book is 0.
                val position = parent.getChildAdapterPosition(view) - 1
                val layoutManager = parent.layoutManager
                var spanCount = 1
                if (layoutManager is GridLayoutManager) {
                    spanCount = layoutManager.spanCount
                }
                // Not used below; the offsets depend only on position, spanCount and width.
                val columnIndex = position % spanCount
                val width = parent.width / spanCount
                // Spreads the spare width per column as a left inset. Example: width 1080 px, 3
                // spans, density 2: (360 − 332) / 3 = 9 px.
                val insetValue = (width - requireActivity().dip(166)) / spanCount
                val topValue = requireActivity().dip(18)
                val rightValue = requireActivity().dip(0)
                val bottomValue = requireActivity().dip(0)

                // the first row gets a larger top offset
                if (position >= 0 && spanCount - 1 >= position) {
                    // Positions 0 to spanCount − 1 form the first row and get 24dp on top instead
                    // of 18dp.
                    val topValueTwo = requireActivity().dip(24)
                    outRect.set(insetValue, topValueTwo, rightValue, bottomValue)
                } else {
                    outRect.set(insetValue, topValue, rightValue, bottomValue)
                }
            }
        }
    }

}
