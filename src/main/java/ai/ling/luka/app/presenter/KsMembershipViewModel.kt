/*
 * Loads a device's paged list of feed items from AccountRepo and exposes the results as LiveData.
 * refresh starts from a new PageInfo and then applies it to the stored pageInfo, while fetchMore
 * passes the stored pageInfo itself. After each fetch, both publish whether the last page was
 * reached.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.utils.SingleLiveEvent
import android.app.Application
import androidx.lifecycle.LiveData

class KsMembershipViewModel(private val deviceId: String, app: Application) : BaseViewModel(app) {

    private val pageInfo = PageInfo()

    private val refreshList = SingleLiveEvent<List<FeedTemplateData>>()
    private val moreList = SingleLiveEvent<List<FeedTemplateData>>()
    private val lastPageFlag = SingleLiveEvent<Boolean>()

    fun getRefreshData(): LiveData<List<FeedTemplateData>> {
        return refreshList
    }

    fun getMoreData(): LiveData<List<FeedTemplateData>> {
        return moreList
    }

    fun getLastPageData(): LiveData<Boolean> {
        return lastPageFlag
    }

    fun refresh() {
        launchTask {
            // The fetch writes into a new PageInfo, and the stored pageInfo is touched only after
            // it returns, so a fetch that throws leaves the earlier paging state as it was.
            val currentPageInfo = PageInfo()
            val list = AccountRepo.instance.fetchKsMembershipList(deviceId, currentPageInfo)
            pageInfo.refreshWith(currentPageInfo)
            refreshList.value = list
            lastPageFlag.value = !pageInfo.hasNextPage
        }
    }

    fun fetchMore() {
        launchTask {
            // This uses the stored pageInfo, so calling it before any refresh pages from a default
            // PageInfo(). Results go to moreList, not refreshList.
            val list = AccountRepo.instance.fetchKsMembershipList(deviceId, pageInfo)
            moreList.value = list
            // The flag is read from the same pageInfo object that was handed to the fetch.
            lastPageFlag.value = !pageInfo.hasNextPage
        }
    }
}
