/*
 * Drives the book tab's list screen: a search button header, optional banner and book-type
 * headers, and a list of book categories. The first lazy load creates the category adapter and
 * starts a refresh. The refresh asks the presenter for the current child's books, and the
 * presenter reports back through showBanners, showBookTypes, showBookCategories or showError. The
 * two header flags share state between those callbacks and onViewCreated so that each header view
 * sits in the list at most once. The presenter is started on resume and stopped on pause.
 */
package ai.ling.luka.app.unit.book

import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.base.BaseListFragment
import ai.ling.luka.app.manager.LukaUriDispatcher
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.BannerEntity
import ai.ling.luka.app.repo.entity.BookCategoryEntity
import ai.ling.luka.app.repo.entity.BookTypeEntity
import ai.ling.luka.app.unit.bookcategory.BookCategoryActivity
import ai.ling.luka.app.unit.search.SearchActivity
import ai.ling.luka.app.unit.search.SearchIntentKeys
import ai.ling.luka.app.view.SearchBtn
import ai.ling.luka.app.view.item.BannerView
import ai.ling.luka.app.view.item.BookTypeItemView
import ai.ling.luka.app.view.item.TypeListItemView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ItemViewFactory
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import org.jetbrains.anko.ctx
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

class BookFragment : BaseListFragment(), BookContract.BookView {
    /**
     * Stays null until the first lazy load, so later lazy loads reuse the same adapter instead of
     * resetting the list.
     */
    private var bookCategoryAdapter: ItemAdapter<BookCategoryEntity>? = null
    /**
     * Built against this view by default; setPresenter can swap it for another implementation.
     */
    private var presenter: BookContract.BookPresenter = BookPresenterImpl(this)
    private lateinit var bannerView: BannerView
    private lateinit var bookTypeView: TypeListItemView<BookTypeEntity>
    /**
     * True while the matching view is attached as a list header, so repeated show calls don't add
     * it twice.
     */
    private var bannerHeaderAdded = false
    private var bookTypeHeaderAdded = false

    override fun setPresenter(p: BookContract.BookPresenter) {
        this.presenter = p
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fresh header views and cleared flags on each view creation, so headers from an earlier
        // view are never assumed to be attached.
        bannerView = BannerView(ctx)
        bookTypeView = TypeListItemView(ctx)
        bannerHeaderAdded = false
        bookTypeHeaderAdded = false
        // The search button is added here, before any banner or book-type header can be added.
        recyclerView.addHeaderView(SearchBtn(ctx).apply {
            onClick {
                val pair = SearchIntentKeys.getTypeKey() to SearchIntentKeys.getBookTypeValue()
                startActivity<SearchActivity>(pair)
            }
        })
        setLayoutManager(LinearLayoutManager(view.context))
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // A new adapter starts empty; the category data arrives later through showBookCategories.
        if (bookCategoryAdapter == null) {
            bookCategoryAdapter = ItemAdapter(arrayListOf(), BookSetItemFactory(this))
            setAdapter(bookCategoryAdapter!!)
            bookCategoryAdapter?.setBinder(BookCategoryBinder.instance())
        }
        // Shows the refresh indicator, then fetches.
        startRefresh()
    }

    override fun onRefresh() {
        // With no current child the id is an empty string.
        presenter.fetchBooks(childId = getChildId())
    }

    override fun onResume() {
        super.onResume()
        // Presenter lifetime follows the visible state: start on resume, stop on pause.
        presenter.start()
    }
    override fun onPause() {
        super.onPause()
        presenter.stop()
    }

    override fun showBanners(bannerList: List<BannerEntity>) {
        if (bannerList.isNotEmpty()) {
            if (!bannerHeaderAdded) {
                recyclerView.addHeaderView(bannerView)
                bannerHeaderAdded = true
            }
            bannerView.setBannerData(bannerList)
            // banner positions start at 1
            bannerView.onBannerClick = { position ->
                val bannerData = bannerList[position - 1]
                LukaUriDispatcher.dispatch(requireActivity(), bannerData.target)
                AnalysisTracker.track(AnalysisEventPool.BannerClick,
                    AnalysisTracker.positionKey() to position,
                    AnalysisTracker.typeKey() to "book",
                    AnalysisTracker.targetKey() to bannerData.target,
                    AnalysisTracker.idKey() to bannerData.id,
                    AnalysisTracker.titleKey() to LukaUriDispatcher.getQueryParam(bannerData.target,
                        LukaUriDispatcher.displayTitleKey))
            }
        } else {
            // An empty banner list drops the header and clears the flag, so a later non-empty list
            // adds it back.
            recyclerView.removeHeaderView(bannerView)
            bannerHeaderAdded = false
        }
    }

    override fun showBookTypes(bookTypeList: List<BookTypeEntity>) {
        if (bookTypeList.isNotEmpty()) {
            if (!bookTypeHeaderAdded) {
                recyclerView.addHeaderView(bookTypeView)
                bookTypeHeaderAdded = true
            }
            // A new adapter is built on every call and replaces the one bookTypeView held before.
            val bookTypeAdapter = ItemAdapter(
                bookTypeList,
                object : ItemViewFactory {
                    override fun createView(viewType: Int): BookTypeItemView {
                        return BookTypeItemView(ctx)
                    }
                }
            )
            bookTypeView.setAdapter(bookTypeAdapter)
            bookTypeAdapter.setBinder(BookTypeBinder.instance())
            bookTypeAdapter.setItemClickListener(object: ItemAdapter.ItemClickListener {
                override fun onItemClick(view: View, viewType: Int, position: Int) {
                    val bookType = bookTypeAdapter.getItem(position)
                    // If no item is found or it has no category id, the activity gets an empty
                    // string id.
                    val pair = "book_category_id" to (bookType?.categoryId ?: "")
                    startActivity<BookCategoryActivity>(pair)
                }
            })
        } else {
            recyclerView.removeHeaderView(bookTypeView)
            bookTypeHeaderAdded = false
        }
    }

    override fun showBookCategories(bookList: List<BookCategoryEntity>) {
        if (bookList.isNotEmpty()) {
            // An empty result keeps the previously shown categories rather than clearing them.
            bookCategoryAdapter?.data = bookList
        }
        showContent()
        // The whole category list comes in one fetch, so paging is switched off.
        setLoadMoreEnabled(false)
    }

    override fun showError(error: ErrorEntity) {
        showErrorPage(error)
    }

    /**
     * An empty string stands in when no child is selected.
     */
    private fun getChildId() = AppRepository.ChildRepository.currentChild?.id ?: ""
}
