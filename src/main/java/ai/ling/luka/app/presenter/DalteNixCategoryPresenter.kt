/*
 * Loads a category's groups one page at a time and hands each page to the list view.
 * getDalteNixByCategoryId asks the repo for the next page, and the result comes back as an event
 * on the main thread in dalteNixResult. Between calls the presenter keeps the current PageInfo and
 * every group shown so far. Call subscribe before the first request so the result is received, and
 * call detachView to stop receiving results.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.repo.DalteNixRepo
import ai.ling.luka.app.presenter.contract.DalteNixCategoryView
import ai.ling.luka.app.presenter.contract.DalteNixListView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DalteNixCategoryPresenter(private val view: DalteNixListView) : DalteNixCategoryView {

    private val bookRepo by lazy { DalteNixRepo() }

    private var pageInfo = PageInfo()

    /**
     * Groups from every page delivered so far; if it is empty, the next page is treated as the
     * first.
     */
    private val dalteNixGroups = mutableListOf<DalteNixGroup>()

    override fun getDalteNixByCategoryId(categoryId: String, forceUpdate: Boolean) {
        // A forced update restarts paging and clears the list, so the next result replaces the
        // view's contents with showBooks.
        if (forceUpdate) {
            pageInfo = PageInfo()
            dalteNixGroups.clear()
        }
        bookRepo.getDalteNixGroupListOf(categoryId, pageInfo, EventType.GET_PICTURE_BOOK_LIST_BY_CATEGORY_ID)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dalteNixResult(result: ResponseEvent<List<DalteNixGroup>>) {
        // Results for other requests are ignored.
        if (result.eventType != EventType.GET_PICTURE_BOOK_LIST_BY_CATEGORY_ID) {
            return
        }
        if (result.error == null) {
            val groups = result.data
            if (groups != null) {
                groups.forEach {
                    it.currentDalteNix.apply {
                        // A group is readable only when its current item's status is NORMAL.
                        readable = (status == ResourceStatus.NORMAL)
                    }
                }
                // The first page (list still empty) goes to showBooks, and later pages go to
                // showMoreBooks. An error or null data makes no view call.
                if (dalteNixGroups.isEmpty()) {
                    view.showBooks(groups)
                } else {
                    view.showMoreBooks(groups)
                }
                dalteNixGroups.addAll(groups)
                //没有下一页时，通知视图。
                if (!pageInfo.hasNextPage) {
                    view.showDalteNixEmpty()
                }
            }
        }

    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun detachView() {
        unregisterEventBus()
    }


}
