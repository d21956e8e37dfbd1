/*
 * Keeps one PageInfo for the income list and one for the outcome list, and passes them to
 * LukaCoinRepo when fetching records. refresh resets both before requesting the combined head
 * data, and hasNextPage reads the flag from whichever one matches the order type.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.BaseLukaCoin
import ai.ling.luka.app.model.entity.ui.LukaCoinRecordsDetailHead
import ai.ling.luka.app.model.entity.ui.OrderType
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.repo.LukaCoinRepo
import androidx.lifecycle.LiveData
import ai.ling.luka.app.model.repo.Resource

class LukaCoinOrdersListPresenter {
    /**
     * Created on first access and reused afterwards, so every call shares the same paging state.
     */
    private val incomeInfoLazy = lazy {
        PageInfo()
    }

    private val incomePageInfo
        get() = incomeInfoLazy.value

    private val outcomeInfoLazy = lazy {
        PageInfo()
    }

    private val outcomePageInfo
        get() = outcomeInfoLazy.value

    fun incomeRecords(): LiveData<Resource<List<BaseLukaCoin>>> {
        return LukaCoinRepo.instance.fetchLukaCoinIncomeRecords(incomePageInfo)
    }

    fun outcomeRecords(): LiveData<Resource<List<BaseLukaCoin>>> {
        return LukaCoinRepo.instance.fetchLukaCoinOutcomeRecords(outcomePageInfo)
    }

    /**
     * Any type other than INCOME reads the outcome paging state.
     */
    fun hasNextPage(currentType: OrderType): Boolean {
        return (if (currentType == OrderType.INCOME) incomePageInfo else outcomePageInfo).hasNextPage
    }

    fun refresh(): LiveData<Resource<LukaCoinRecordsDetailHead>> {
        incomePageInfo.reset()
        outcomePageInfo.reset()
        return LukaCoinRepo.instance.refreshLukaCoinRecords(incomePageInfo, outcomePageInfo)
    }
}
