/*
 * Opens DeviceUpgradeActivity from the given activity, creating the intent with no extras.
 */
package ai.ling.luka.app.base

import ai.ling.luka.app.page.activity.DeviceUpgradeActivity
import android.app.Activity
import android.content.Intent
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 跳转设备升级页面
 */
private class DeviceUpgradeAction(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        val intent = AnkoInternals.createIntent(activity, DeviceUpgradeActivity::class.java, arrayOf())
        // Adds FLAG_ACTIVITY_NEW_TASK only when the receiver is not an Activity, since Android
        // requires a new task to start an activity from a non-activity context.
        if (activity !is Activity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }
}
