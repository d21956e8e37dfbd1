/*
 * Stores itself in a static field on create, sets up toasts and a GUID, and starts the SDK at once
 * unless the language is Chinese and the agreement flag is still unset. A lifecycle callback
 * counts started activities. When the app returns from background after the first launch, and the
 * flag is set, the callback connects the robot messenger and resumes the alarm manager. It also
 * tracks the resumed activity and listens for connectivity broadcasts.
 */
package ai.ling.luka.app

import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.extension.AppIdentityManager
import ai.ling.luka.app.manager.robot.ChildSecurityAlarmManager
import ai.ling.luka.app.manager.robot.MessengerStatusViewer
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.connectMessenger
import ai.ling.luka.app.receiver.NetworkConnectChangedReceiver
import ai.ling.luka.app.view.ToastUtils
import ai.ling.skel.App
import android.app.Activity
import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import java.util.Locale

class PbrApplication : App() {

    override fun onCreate() {
        super.onCreate()

        APP = this
        ToastUtils.init(this)
        AppIdentityManager.init(this).ensureGuid()

        // 不需要延后时立即初始化SDK
        if (!shouldDeferSdkInit()) {
            SDKInitManager.instance.initSdk()
        }

        registerActivityLifecycleCallbacks(activityCallbacks)
        // 网络断开后重连时刷新默认国家与用户信息
        registerReceiver(NetworkConnectChangedReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private fun initManagers() {
        RobotManager.instance.connectMessenger()
        MessengerStatusViewer.startViewer()
        ChildSecurityAlarmManager.onResume()
    }

    // 是否应该延后初始化SDK
    private fun shouldDeferSdkInit(): Boolean {
        // Only the language code is compared, so any zh locale defers here: for example, zh with
        // the flag still false defers, while any other language, or a true flag, initialises at
        // once.
        return isSimplifiedChinese() && !hasAgreementBeenShown()
    }

    private fun isSimplifiedChinese(): Boolean {
        return Locale.getDefault().language == Locale.SIMPLIFIED_CHINESE.language
    }

    private fun hasAgreementBeenShown(): Boolean {
        return SharedPreferencesManager.instance.getBoolean(
            "key_user_agreement_dialog_ever_showed",
            false
        )
    }

    private val activityCallbacks = object : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            // Read before incrementing: a count of 0 means nothing was visible, so this start is a
            // return to foreground.
            isFromBackground = activityCount <= 0
            activityCount += 1
            // 从后台回到前台且用户协议已展示过时才初始化
            if (isFromBackground && !isFirstLaunch && hasAgreementBeenShown()) {
                initManagers()
            }
            // Cleared after the first start, so the very first start of the process never calls
            // initManagers.
            isFirstLaunch = false
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            // Balances the increment in onActivityStarted; the count returns to 0 once every
            // started activity has stopped.
            activityCount -= 1
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            // This clears only when the destroyed activity is the current one.
            if (currentActivity === activity) {
                currentActivity = null
            }
        }
    }

    companion object {
        /**
         * Only the lifecycle callbacks change this, since the setter is private; other code can
         * only read it.
         */
        var activityCount = 0
            private set
        private var isFirstLaunch = true
        private var isFromBackground = false

        lateinit var APP: Application

        /**
         * Casts the stored Application; reading before onCreate sets APP throws
         * UninitializedPropertyAccessException.
         */
        val app: PbrApplication get() = APP as PbrApplication

        val instance: PbrApplication get() = app
    }

    var currentActivity: Activity? = null
}
