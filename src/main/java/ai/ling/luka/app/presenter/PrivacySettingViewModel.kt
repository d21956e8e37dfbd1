/*
 * Sends a new individuation switch value to AccountRepo and publishes the repo's Boolean result
 * through a SingleLiveEvent, exposed as read-only LiveData.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.utils.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 *
 * 该类备注：隐私设置ViewModel
 */
class PrivacySettingViewModel: ViewModel() {

    private val individuationEvent = SingleLiveEvent<Boolean>()

    fun getIndividuationStatus(): LiveData<Boolean> {
        return individuationEvent
    }

    fun updateIndividuationStatus(status: Boolean) {
        viewModelScope.launch {
            val result = AccountRepo.updateIndividuationStatus(status)
            // Observers receive the repo's returned result, not the status that was requested.
            individuationEvent.postValue(result)
        }
    }

}
