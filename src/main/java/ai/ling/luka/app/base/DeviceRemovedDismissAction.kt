/*
 * Closes the activity's multi-login dialog after a device-removal notice, but only when the
 * removed device is the one stored as the current robot.
 */
package ai.ling.luka.app.base

import ai.ling.luka.app.model.entity.ui.DeviceRemovedFromFamilyNotification
import ai.ling.luka.app.model.entity.ui.Notification
import app.settings.PreferenceStore

/**
 * 移除指定机器人后, 只关闭多地登录弹窗
 */
internal class DeviceRemovedDismissAction(private val notification: Notification, private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        /**
         *  此時不需要跳轉
         */
        if ((notification as DeviceRemovedFromFamilyNotification).removedDeviceId == PreferenceStore.robotId) {
            activity.multiLoginDialog.dismiss()
        }
    }
}
