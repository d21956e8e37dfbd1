/*
 * Callback for a DeviceVersionEntity that opens DeviceUpgradeActivity from the context
 * LukaUriDispatcher still holds, then clears it, so one stored context opens the screen at most
 * once.
 */
package ai.ling.luka.app.manager

import ai.ling.luka.app.repo.entity.DeviceVersionEntity
import ai.ling.luka.app.page.activity.DeviceUpgradeActivity

import android.content.Intent

internal object DeviceVersionSuccess : (DeviceVersionEntity) -> Unit {

    override fun invoke(deviceVersionEntity: DeviceVersionEntity) {

        // The check is on the WeakReference, not its target; if the context was collected, get()
        // is null and nothing starts.
        if (LukaUriDispatcher.contextRef != null) {
            val intent = Intent(LukaUriDispatcher.contextRef?.get(), DeviceUpgradeActivity::class.java)
            LukaUriDispatcher.contextRef?.get()?.startActivity(intent)
            LukaUriDispatcher.contextRef = null
        }
    }
}
