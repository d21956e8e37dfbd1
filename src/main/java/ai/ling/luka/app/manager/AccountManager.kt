package ai.ling.luka.app.manager

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.page.activity.BabyInfoActivity
import ai.ling.luka.app.page.activity.ChooseSkuModelActivity
import ai.ling.luka.app.page.activity.LoginGuideActivity
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.repo.ChildRepository
import ai.ling.luka.app.unit.userinfo.UserInfoActivity
import android.content.Intent
import app.settings.PreferenceStore

/**
 * The signed-in account of the older screens, and the set-up flow that follows a sign-in:
 * the user's own profile, then the child's, then a device, then the home screen.
 */
object AccountManager {

    var isLoggedIn: Boolean
        get() = PreferenceStore.isLoggedIn
        set(value) = PreferenceStore.setLoggedIn(value)

    val flow get() = AccountFlow

    val accountFlow get() = AccountFlow

    fun accountId() = PreferenceStore.userId

    fun defaultMode() = AccountFlow.setupMode()

    /**
     * Reloads the user's children and devices from the server
     */
    fun refresh() = ChildRepository.refresh()

    fun refreshState() = refresh()

    fun updateUserData() = refresh()

    /**
     * Ends the session on the server and here, and returns to the sign-in screen
     */
    fun logout() {
        AccountRepo.signOut()
        AccountFlow.clear()
    }

    /**
     * The child is set up: what remains is a device
     */
    fun startChildFlow() = AccountFlow.continueFlow()

    /**
     * The account has no child yet: set one up first
     */
    fun startAccountFlow() = AccountFlow.onFlowDone()

    object AccountFlow {

        fun keyType() = "key_account_flow_type"
        fun keyChild() = "key_account_flow_child"

        fun modeCreate() = "mode_create"
        fun modeCreateAlt() = "mode_create_alt"
        fun modeSync() = "mode_sync"
        fun modeInfo() = "mode_info"
        fun setupMode() = "mode_setup"
        fun loginSetupMode() = "mode_login_setup"
        fun bindSetupMode() = "mode_bind_setup"
        fun editMode() = "mode_edit"

        /**
         * The user's profile as the first step after signing up: it cannot be left
         */
        fun initialType() = "type_initial"
        fun defaultFlow() = initialType()
        fun completeFlow() = "type_complete"

        fun sourceKey() = "key_account_flow_source"
        fun defaultSource() = "source_default"
        fun mainSource() = "source_main"

        const val extraKey = "key_account_flow_tag"
        const val defaultTag = "tag_default"

        private fun start(target: Class<*>, vararg extras: Pair<String, Any>) {
            val context = PbrApplication.app
            val intent = Intent(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            extras.forEach { (key, value) ->
                when (value) {
                    is String -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                }
            }
            context.startActivity(intent)
        }

        /**
         * Signed in: the user's profile first if it was never filled in, then on to the child
         */
        fun onLoginSuccess() {
            if (!PreferenceStore.hasPersonalInfo()) {
                start(UserInfoActivity::class.java, keyType() to initialType())
            } else {
                onFlowDone()
            }
        }

        /**
         * The user's profile is done: the child's next, if there is none
         */
        fun onFlowDone() {
            if (!ChildRepository.hasChild()) {
                start(BabyInfoActivity::class.java, "intent_type_from" to "intent_type_create_baby", "intent_is_admin" to true)
            } else {
                continueFlow()
            }
        }

        /**
         * The child is done: a device next, if none is bound; else the home screen
         */
        fun continueFlow() {
            if (!ChildRepository.isBound()) {
                start(ChooseSkuModelActivity::class.java)
            } else {
                start(MainActivity::class.java)
            }
        }

        /**
         * Forgets the session here and returns to the sign-in screen
         */
        fun clear() {
            PreferenceStore.clearAllSession()
            PreferenceStore.clearUserInfo()
            start(LoginGuideActivity::class.java)
        }

        fun logout() = AccountManager.logout()
    }
}
