/*
 * Loads a category's book groups page by page for a view through EventBus. Requests go to
 * DalteNixRepo with the shared pageInfo, and results arrive later as a ResponseEvent handled on
 * the main thread. pageInfo is backed up before each request so that an error response can roll it
 * back. Received groups accumulate in bookGroups, which lets a non-refresh request show them again
 * without a new request. subscribe must run before requests are made, or the results are not
 * delivered here.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.DalteNixListWrapper
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.repo.DalteNixRepo
import ai.ling.luka.app.presenter.contract.DalteNixGroupView2
import ai.ling.luka.app.presenter.contract.DalteNixListContract
import org.greenrobot.eventbus.ThreadMode

class DalteNixListPresenter constructor(private val view: DalteNixGroupView2) :
    DalteNixListContract {
    private val repo: DalteNixRepo by lazy { DalteNixRepo() }
    private val pageInfo = PageInfo()
    /**
     * Category of the latest request; responses carrying any other categoryId are dropped as
     * stale.
     */
    private var categoryId = ""
    private val initialPageInfo = PageInfo()
    private val bookGroups = mutableListOf<DalteNixGroup>()

    /**
     * Unlike requestCategoryBooks, this does not reset pageInfo, so the request uses the paging
     * state as it currently stands.
     */
    fun loadBooks(categoryId: String) {
        backupPageInfo()
        this.categoryId = categoryId
        repo.getDalteNixGroupListOf(categoryId, pageInfo)
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }

    /**
     * Delivered on the main thread, so it can call the view directly. Events of other types are
     * ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun getDalteNixListResult(bookResult: ResponseEvent<DalteNixListWrapper>) {
        if (bookResult.eventType != EventType.GET_PICTURE_BOOK_GROUP_LIST) {
            return
        }
        // On error, the paging state rolls back to the backup taken before the request, so the
        // same page can be requested again.
        bookResult.error?.let {
            restorePageInfo()
            view.showGroupEmpty()
            return
        }
        val groups = bookResult.data
        if (groups == null || groups.categoryId != categoryId) {
            return
        }

        // A group counts as readable only when its current book's status is NORMAL.
        groups.bookList.forEach {
            it.currentDalteNix.readable = it.currentDalteNix.status == ResourceStatus.NORMAL
        }

        // On the first page the cache is cleared before the new groups are added, so a refresh
        // replaces the stored groups instead of extending them.
        if (pageInfo.isFirstPage()) {
            bookGroups.clear()
            if (groups.bookList.isEmpty()) {
                view.hideGroupLoading()
            } else {
                view.showMoreGroups(groups.bookList)
            }
        } else {
            view.showGroupList(groups.bookList)
        }
        bookGroups.addAll(groups.bookList)
        if (!pageInfo.hasNextPage) {
            view.showGroupRetry()
        }
    }

    private fun backupPageInfo() {
        initialPageInfo.refreshWith(pageInfo)
    }

    private fun restorePageInfo() {
        pageInfo.refreshWith(initialPageInfo)
    }

    /**
     * With groups cached and no refresh, the cached groups are shown again. Otherwise the paging
     * state is backed up and reset, and the category is requested from the start.
     */
    override fun requestCategoryBooks(categoryId: String, isRefresh: Boolean) {
        if (hasLoadedBooks() && !isRefresh) {
            view.showMoreGroups(bookGroups)
        } else {
            view.showHint("")
            this.categoryId = categoryId
            backupPageInfo()
            pageInfo.reset()
            repo.getDalteNixGroupListOf(categoryId, pageInfo)
        }
    }

    private fun hasLoadedBooks() = bookGroups.isNotEmpty()


}
