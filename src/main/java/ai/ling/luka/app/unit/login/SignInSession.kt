package ai.ling.luka.app.unit.login

import ai.ling.luka.app.api.graphql.ApolloClientManager
import ai.ling.luka.app.manager.AccountManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.model.repo.SignRepo
import ai.ling.luka.app.repo.entity.CountryCodeEntity
import ai.ling.luka.app.repo.entity.UserAccount
import ai.ling.luka.app.repo.entity.defaultCountryEntity
import android.app.Activity
import app.settings.PreferenceStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

/**
 * What signing in, signing up and resetting the password share: keeping the token, remembering the
 * account for the next sign-in, and going on into the app once the user's data is loaded.
 */
internal object SignInSession {

    private var pendingActivity: WeakReference<Activity>? = null

    /**
     * The API client gets the token before the logged-in flag is set
     */
    fun saveToken(region: String, token: String) {
        SignRepo.currentRegion = region
        ApolloClientManager.instance.updateToken(token)
        PreferenceStore.setLoggedIn(true)
    }

    fun saveAccount(account: UserAccount) {
        PreferenceStore.savedPhone = account.phone
        PreferenceStore.savedCountry = account.countryCode.country
        PreferenceStore.savedCountryCode = account.countryCode.country_code
        PreferenceStore.savedRegion = account.countryCode.region
    }

    fun getSavedAccount(): UserAccount {
        val country = if (PreferenceStore.savedRegion.isBlank()) {
            defaultCountryEntity
        } else {
            CountryCodeEntity(PreferenceStore.savedCountryCode, PreferenceStore.savedCountry, PreferenceStore.savedRegion)
        }
        return UserAccount(PreferenceStore.savedPhone, country)
    }

    /**
     * Loads the user's data; once it is here the set-up flow goes on and [activity] closes
     */
    fun continueInto(activity: Activity?) {
        pendingActivity = WeakReference(activity)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AccountRepo.getUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfo(event: ResponseEvent<*>) {
        if (event.eventType != EventType.GET_USER_INFO) {
            return
        }
        EventBus.getDefault().unregister(this)
        val activity = pendingActivity?.get()
        pendingActivity = null
        AccountManager.AccountFlow.onLoginSuccess()
        activity?.finish()
    }
}
