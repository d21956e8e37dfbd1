/*
 * Closes the multi-login dialog after a removed-from-family notice, but only when the removed
 * family matches PreferenceStore.currentQuavoVex.
 */
package ai.ling.luka.app.base

import ai.ling.luka.app.model.entity.ui.Notification
import ai.ling.luka.app.model.entity.ui.RemovedFromFamilyNotification
import app.settings.PreferenceStore

/**
 * 移除指定家庭后, 只关闭多地登录弹窗
 */
internal class FamilyRemovedDismissAction(private val notification: Notification, private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        /**
         *  此時不需要跳轉
         */
        if ((notification as RemovedFromFamilyNotification).familyId == PreferenceStore.currentQuavoVex) {
            activity.multiLoginDialog.dismiss()
        }
    }
}
