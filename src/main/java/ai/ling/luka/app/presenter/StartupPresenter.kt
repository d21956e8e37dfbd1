/*
 * Drives app startup through a chain of repository calls whose results come back as bus events.
 * With a user id, refreshAppInitData leads to a REFRESH_STARTUP_DATA event, and success there
 * triggers refreshUserInfo and then a REFRESH_GET_USER_INFO event. Without an id,
 * getDefaultCountry leads to a DEFAULT_COUNTRY event. Each handler ignores other event types, and
 * each branch ends in one call on the view.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import account.UserInfoEntity
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.repo.SignRepo
import ai.ling.luka.app.model.repo.StartupRepo
import ai.ling.luka.app.presenter.contract.ActionView
import ai.ling.luka.app.presenter.contract.StartupContract
import ai.ling.luka.app.repo.entity.CountryCodeEntity
import org.greenrobot.eventbus.ThreadMode
import app.settings.PreferenceStore

class StartupPresenter(
    private val view: ActionView,
    private val startupRepo: StartupRepo
) : StartupContract {

    fun onUserIdReady(userId: String) {
        // without a user only the default country is fetched
        if (userId.isNotBlank()) {
            startupRepo.refreshAppInitData(userId)
        } else {
            SignRepo.getDefaultCountry()
        }
    }

    override fun subscribe() {
        registerEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getDefaultCountryResult(countryResult: ResponseEvent<CountryCodeEntity>) {
        if (countryResult.eventType != EventType.DEFAULT_COUNTRY) {
            return
        }
        // The region is stored only when data is present, but onActionConfirm runs whether or not
        // the request failed.
        countryResult.data?.let {
            PreferenceStore.instance.setUserIpRegion(it.region)
        }
        view.onActionConfirm()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshResult(responseEvent: ResponseEvent<String>) {
        if (responseEvent.eventType != EventType.REFRESH_STARTUP_DATA) {
            return
        }
        // A failed init refresh skips the user-info request and ends startup at once.
        if (responseEvent.error == null) {
            startupRepo.refreshUserInfo()
        } else {
            view.onActionConfirm()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfoResult(responseEvent: ResponseEvent<UserInfoEntity>) {
        if (responseEvent.eventType != EventType.REFRESH_GET_USER_INFO) {
            return
        }
        // On success the view gets onActionCancel, not onActionConfirm. Only failure ends
        // startup through this path.
        if (responseEvent.error == null) {
            view.onActionCancel()
        } else {
            view.onActionConfirm()
        }
    }

}
