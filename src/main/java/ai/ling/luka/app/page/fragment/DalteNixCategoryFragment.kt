/*
 * Lists the picture-book groups of one category, with pull-to-refresh and load-more, and opens
 * DalteNixDetailActivity on tap. The category id and name come from outside through the setters
 * and must be set before start, since start requests the first page with that id straight away.
 * The presenter answers through DalteNixListView: showBooks replaces the list and showMoreBooks
 * appends to it. showDalteNixEmpty chooses between the empty view and the no-more footer from what
 * BookListLayout already holds.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.page.activity.DalteNixDetailActivity
import ai.ling.luka.app.page.layout.BookListLayout
import ai.ling.luka.app.presenter.DalteNixCategoryPresenter
import ai.ling.luka.app.presenter.contract.DalteNixListView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.jetbrains.anko.startActivity

/**
 * 绘本二级分类：该分类下的绘本，下拉刷新、上拉加载更多，点击进入绘本详情
 */
class DalteNixCategoryFragment : BaseFragment(), DalteNixListView {

    /**
     * Empty until setCategoryId is called; a request made before then uses an empty id.
     */
    private var categoryId = ""
    private var categoryName = ""

    private val layout = BookListLayout()
    private val presenter by lazy { DalteNixCategoryPresenter(this) }

    fun setCategoryId(id: String) {
        categoryId = id
    }

    fun setCategoryName(name: String) {
        categoryName = name
    }

    fun getCategoryName() = categoryName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        layout.createView(requireContext())

    override fun start() {
        super.start()
        presenter.subscribe()
        layout.onItemClick = { startActivity<DalteNixDetailActivity>("picture_book_group_id" to it.groupId) }
        layout.setLoadingListener(object : XRecyclerView.LoadingListener {
            // Pull-down and the first load pass true; load-more uses the presenter's default for
            // that argument.
            override fun onRefresh() = presenter.getDalteNixByCategoryId(categoryId, true)
            override fun onLoadMore() = presenter.getDalteNixByCategoryId(categoryId)
        })
        // Shows the refresh indicator for the first load; showBooks or showDalteNixEmpty clears
        // it.
        layout.setRefreshing()
        presenter.getDalteNixByCategoryId(categoryId, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun showBooks(bookGroups: List<DalteNixGroup>) {
        layout.finishRefresh()
        layout.hideEmptyView()
        layout.showBookList(bookGroups.toMutableList())
    }

    override fun showMoreBooks(bookList: List<DalteNixGroup>) {
        layout.finishLoadMore()
        if (bookList.isEmpty()) {
            // An empty page is the end signal; the rows already shown are kept.
            layout.setNoMoreData()
        } else {
            // Appends by building a new list from the current one plus the page, with a null list
            // counted as empty; for example, 20 rows plus a page of 10 gives 30.
            layout.showBookList(((layout.getBookList() ?: emptyList()) + bookList).toMutableList())
        }
    }

    /** 没有下一页：列表为空时显示空页面，否则不再加载更多 */
    override fun showDalteNixEmpty() {
        layout.finishRefresh()
        if (layout.getBookList().isNullOrEmpty()) layout.showEmptyView() else layout.setNoMoreData()
    }
}
