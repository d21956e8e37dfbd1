/*
 * Shows book search results in a grid list with pull-to-refresh and load-more. Refresh and
 * load-more hand the keyword or the query map to the presenter, and the presenter answers through
 * showBooks, appendBooks or showError. The page counter and the loadingMore flag are the state
 * shared between the requests and those callbacks. Clicking a book opens its uri and records an
 * analytics event.
 */
package ai.ling.luka.app.unit.search.booklist

import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.base.BaseListFragment
import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.manager.LukaUriDispatcher
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.ServerStateChecker
import ai.ling.luka.app.repo.entity.BookEntity
import ai.ling.luka.app.unit.bookcategory.RecommendBookListActivity
import ai.ling.luka.app.view.item.BookItemView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ItemViewFactory

import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View

import com.jcodecraeer.xrecyclerview.BaseRefreshHeader

import org.jetbrains.anko.ctx
import org.jetbrains.anko.dip

/**
 * When query has any entries it is used for every request and keyword is ignored.
 */
class SearchBookFragment(
        /**
         * 关键词
         */
        var keyword: String,
        var query: HashMap<String, String>) : BaseListFragment(), SearchBookContract.SearchBookView {
    /**
     * 页码
     */
    private var page = 1

    /**
     * 当前请求是否为加载更多
     */
    private var loadingMore = false

    /**
     *加载adapter
     */
    private var adapter: ItemAdapter<BookEntity>? = null

    /**
     *当前关联的孩子id
     */
    private val childId = if (isLoggedIn()) AppRepository.ChildRepository.currentChild()?.id ?: "" else ""

    private var presenter: SearchBookContract.SearchBookPresenter = SearchBookPresenterImpl(this)

    /**
     * Used when the framework re-creates the fragment, which leaves both the keyword and the query
     * empty.
     */
    constructor() : this("", HashMap())

    override fun setPresenter(p: SearchBookContract.SearchBookPresenter) {
        this@SearchBookFragment.presenter = p
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        presenter.stop()
    }

    override fun onRefresh() {
        // Starts again from page 1, so the result replaces the list through showBooks.
        page = 1
        loadingMore = false

        if (query.size == 0) {
            presenter.searchByKeyword(childId, keyword, page)
        } else {
            presenter.searchByQuery(childId, query, page)
        }
    }

    override fun onLoadMore() {
        loadingMore = true
        if (query.size == 0) {
            // Asks for the next page without moving the counter. After a failure, the next
            // load-more asks for the same page again.
            presenter.searchByKeyword(childId, keyword, page + 1)
        } else {
            presenter.searchByQuery(childId, query, page + 1)
        }
    }

    override fun showBooks(bookList: List<BookEntity>) {

        // The empty data is still set below, so old results are cleared behind the empty view.
        if (bookList.isEmpty()) {
            showEmptyView(getAppString(R.string.search_hint_no_result))
        }
        adapter?.setData(bookList)
        finishRefresh()
    }

    override fun appendBooks(bookList: List<BookEntity>) {
        adapter?.addItems(bookList)
        // Advancing only here means that page 1 followed by a successful load-more gives page 2.
        page += 1
        finishLoadMore()
    }

    override fun initView() {
        super.initView()
        setRefreshEnabled(true)
        setLoadMoreEnabled(true)

        // The check stops initView from building a second adapter when the view is created again.
        if (adapter == null) {
            adapter = ItemAdapter(ArrayList<BookEntity>(), object : ItemViewFactory {
                override fun createView(viewType: Int): BookItemView {
                    return BookItemView(ctx)
                }
            })
            setAdapter(adapter!!)
            adapter?.setItemBinder { holder, _, _, t ->
                (holder?.itemView as BookItemView).bindData(t)
            }
            adapter?.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
                override fun onItemClick(v: View?, viewType: Int, position: Int) {
                    // Click positions count the list headers, so removing headerCount gives the
                    // index in the adapter's data.
                    val newPosition = position - headerCount

                    adapter?.getItem(newPosition)?.let { book ->
                        book.uri?.let { uri -> LukaUriDispatcher.dispatch(ctx, uri) }

                        AnalysisTracker.track(
                            AnalysisEventPool.ViewBookDetailPage,
                            AnalysisTracker.bookIdKey() to book.analysisBookId,
                            AnalysisTracker.bookNameKey() to book.name,
                            AnalysisTracker.sourceKey() to "list",
                            AnalysisTracker.titleKey() to (activity?.intent?.getStringExtra(RecommendBookListActivity.keyTitle) ?: ""),
                            AnalysisTracker.indexKey() to newPosition)
                    }
                }
            })
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
       return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The refresh header takes no spacing.
                if (view is BaseRefreshHeader) {
                    outRect.set(0, 0, 0, 0)
                    return
                }

                // Removing 1 skips the refresh header row, so the first book gets index 0.
                val childViewPosition = parent.getChildAdapterPosition(view) - 1
                val layoutManager = parent.layoutManager
                val spanCount = if (layoutManager is GridLayoutManager) {
                    layoutManager.spanCount
                } else {
                    1
                }
                val spanIndex = childViewPosition % spanCount
                // With spanCount 2, a parent width of 800px and dip(166) equal to 332px, this
                // gives (400 − 332) / 2 = 34px.
                val spaceWidth = (parent.width / spanCount - dip(166)) / spanCount

                outRect.set (
                        spaceWidth,
                        if (childViewPosition in 0..(spanCount - 1)) {
                            dip(24)
                        } else dip(18),
                        dip(0),
                        dip(0))
            }
        }
    }

    override fun showError(error: ErrorEntity) {
        // A failed refresh fills the whole page. A failed load-more is shown as a load-more
        // error.
        if (!loadingMore) {
            // A known server-side state replaces the request's own error with a search-specific
            // server message.
            if (ServerStateChecker.ConfigHolder.AccountFeatures.isServerError()) {
                showErrorPage(ErrorEntity(ErrorCodes.serverStateError(), getAppString(R.string.search_error_by_server)))
            } else {
                showErrorPage(error)
            }
        } else {
            showLoadMoreError(error)
        }
    }

    /**
     * Treats any selected current child as the logged-in state.
     */
    private fun isLoggedIn(): Boolean {
        return AppRepository.ChildRepository.currentChild() != null
    }
}
