/*
 * Shows the book groups of one category as a list with pull-to-refresh and load-more, with the
 * presenter fetching the data and its view callbacks passing results to the layout. The layout is
 * built in init; tapping a readable item logs analytics, remembers the group and opens the detail
 * screen for a result. setupRefreshListeners wires the list listeners, subscribes the presenter
 * and makes the first request, so categoryId must be set before then. A successful detail result
 * switches that group's current book, and onDestroyView drops the layout and unsubscribes.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.CategoryType
import ai.ling.luka.app.analysis.enum_.DalteNixDetailEntryType
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.page.activity.DalteNixDetailActivity
import ai.ling.luka.app.page.layout.BookListLayout
import ai.ling.luka.app.presenter.DalteNixListPresenter
import ai.ling.luka.app.presenter.contract.DalteNixGroupView2
import ai.ling.luka.app.view.ToastUtils
import analytics.AnalysisManager
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.jcodecraeer.xrecyclerview.XRecyclerView
import java.lang.ref.WeakReference
import org.jetbrains.anko.matchParent

class BookListFragment: BaseFragment(), DalteNixGroupView2 {
    companion object {
        private val REQUEST_DETAIL = 1005

        /**
         * Returns the same 1005 that onActivityResult checks, so callers launching the detail
         * screen get results this fragment will accept.
         */
        val detailRequestCode: Int
            get() = REQUEST_DETAIL
    }

    /**
     * Lazy, so the presenter is first created in setupRefreshListeners.
     */
    private val presenter by lazy {
        DalteNixListPresenter(this)
    }
    /**
     * Set on each readable tap and read when the detail screen returns; if it is null the result
     * is ignored.
     */
    private var selectedGroup: DalteNixGroup? = null
    /**
     * Null before the view is built and after onDestroyView, which is why every callback reaches
     * it with a safe call.
     */
    private var layout: BookListLayout? = null

    /**
     * Sent with every presenter request; if it is never assigned, the requests use the empty
     * string.
     */
    var categoryId: String = ""
    var pageSource: String = ""

    init {
        generateView {
            // With no context, no view is built and layout stays null.
            context?.let {
                val layout = BookListLayout()
                layout.onItemClick = {
                    if (!it.currentDalteNix.readable) {
                        ToastUtils.show(layout.getAppString(R.string.lesson_not_completed))
                    } else {
                        AnalysisManager.trackEvent(AnalysisEventPool2.CategoryItemTrigger,
                            AnalysisManager.CategoryTypeKey to CategoryType.BOOK,
                            AnalysisManager.LanguageTypeAltKey to categoryId,
                            AnalysisManager.ItemIdKey to it.currentDalteNix.bookId,
                            AnalysisManager.LanguageTypeAltKey to pageSource)
                        AnalysisManager.trackEvent(AnalysisEventPool2.DalteNixDetailEntry,
                            AnalysisManager.ContentTypeKey to DalteNixDetailEntryType.SUB_CATEGORY.type)
                        // Stored before launching so onActivityResult knows which group the
                        // returned book belongs to.
                        selectedGroup = it

                        val intent = Intent(activity, DalteNixDetailActivity::class.java)
                        intent.putExtra("picture_book_group_id", it.groupId)
                        startActivityForResult(intent, detailRequestCode)
                    }
                }
                addView(layout.createView(it), ViewGroup.LayoutParams(matchParent, matchParent))
                // Qualified because the local val shadows the field.
                this@BookListFragment.layout = layout
            }
        }
    }

    override fun showGroupEmpty() {
        layout?.finishRefresh()
    }

    override fun showHint(extraHint: String) {
        layout?.setRefreshing()
    }

    override fun setupRefreshListeners() {
        super.setupRefreshListeners()
        layout?.setLoadingListener(object : XRecyclerView.LoadingListener {
            // Held weakly so the listener does not keep the presenter alive
            private val presenter = WeakReference(this@BookListFragment.presenter)

            override fun onLoadMore() {
                presenter.get()?.loadBooks(categoryId)
            }

            override fun onRefresh() {
                presenter.get()?.requestCategoryBooks(categoryId, true)
            }
        })
        presenter.subscribe()
        // The initial load passes false, while a pull-to-refresh passes true.
        presenter.requestCategoryBooks(categoryId, false)
    }

    override fun hideHint() = hideLoading()

    override fun hideGroupLoading() {
        layout?.showEmptyView()
    }

    override fun showGroupRetry() {
        layout?.setNoMoreData()
    }

    override fun showGroupList(bookList: List<DalteNixGroup>) {
        layout?.setBookList(bookList)
    }

    override fun showMoreGroups(bookList: List<DalteNixGroup>) {
        layout?.showBookList(bookList.toMutableList())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            data?.let { intent ->
                val group = selectedGroup ?: return
                layout?.let { layout ->
                    val bookId = intent.getStringExtra("picture_book_id") ?: ""
                    layout.switchCurrentBook(group.groupId, bookId)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        layout?.finishLoadMore()
        // Drops the layout so callbacks arriving after the view is gone do nothing.
        layout = null

        presenter.unsubscribe()
    }
}
