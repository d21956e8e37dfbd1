/*
 * Keeps separate paging state for the income and outcome coin record lists and hands those same
 * PageInfo objects to LukaCoinRepo on every call, so paging progress lives in them for the
 * presenter's lifetime. loadRecordsDetailHead resets both before refreshing, so it belongs before
 * any fetch of further pages.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.BaseLukaCoin
import ai.ling.luka.app.model.entity.ui.LukaCoinRecordType
import ai.ling.luka.app.model.entity.ui.LukaCoinRecordsDetailHead
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.repo.LukaCoinRepo
import ai.ling.luka.app.model.repo.Resource
import androidx.lifecycle.LiveData

class LukaCoinRecordsListPresenter {
    /**
     * Lazy holder: the PageInfo is created on first access and then reused by every later call.
     */
    private val incomePageInfoHolder = lazy { PageInfo() }
    private val outcomePageInfoHolder = lazy { PageInfo() }

    private val incomePageInfo: PageInfo
        get() = incomePageInfoHolder.value

    private val outcomePageInfo: PageInfo
        get() = outcomePageInfoHolder.value

    fun fetchIncomeRecords(): LiveData<Resource<List<BaseLukaCoin>>> {
        return LukaCoinRepo.fetchLukaCoinIncomeRecords(incomePageInfo)
    }

    fun fetchOutcomeRecords(): LiveData<Resource<List<BaseLukaCoin>>> {
        return LukaCoinRepo.fetchLukaCoinOutcomeRecords(outcomePageInfo)
    }

    /**
     * Any type other than INCOME reads the outcome paging state.
     */
    fun hasNextPage(currentType: LukaCoinRecordType): Boolean {
        return if (currentType == LukaCoinRecordType.INCOME) {
            incomePageInfo.hasNextPage
        } else {
           outcomePageInfo.hasNextPage
        }
    }

    fun loadRecordsDetailHead(): LiveData<Resource<LukaCoinRecordsDetailHead>> {
        // Both states are reset before the refresh, so the repo receives them together in their
        // reset state.
        incomePageInfo.reset();
        outcomePageInfo.reset()
        return LukaCoinRepo.refreshLukaCoinRecords(incomePageInfo, outcomePageInfo)
    }
}
