/*
 * Fetches home tab events from AppHomepageRepo inside launchTask and posts them to the single-shot
 * tabEvents. Any Exception from the fetch becomes an empty list, so observers get a list either
 * way.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.HomeTabEventEntity
import ai.ling.luka.app.model.repo.AppHomepageRepo
import ai.ling.luka.app.utils.SingleLiveEvent

import android.app.Application

import androidx.lifecycle.LiveData

class AppTabEventViewModel(private val app: Application) : BaseViewModel(app) {
    private val _tabEvents = SingleLiveEvent<List<HomeTabEventEntity>>()
    val tabEvents: LiveData<List<HomeTabEventEntity>>
        get() = _tabEvents

    fun fetchTabEvent() {
        launchTask {
            try {
                val events = AppHomepageRepo.instance.fetchAppHomeTabEvent()
                _tabEvents.postValue(events)
            } catch (e: Exception) {
                _tabEvents.postValue(mutableListOf())
            }
        }
    }


}
