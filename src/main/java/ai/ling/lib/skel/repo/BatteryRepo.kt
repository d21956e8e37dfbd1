/*
 * Keeps the last known battery level and charging flag, both updated by a single receiver that
 * handles battery and power broadcasts. Each broadcast first refreshes the charging flag, and then
 * its action decides what follows. Low and okay broadcasts only log, while connect and disconnect
 * set the flag directly and notify every listener. A battery-changed broadcast stores the new
 * level and passes the old and new level to every listener. Callers can read power and charging,
 * but only code inside this object can write them.
 */
package ai.ling.lib.skel.repo

import ai.ling.lib.skel.extension.Logger2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import app.config.ApiConfig

object BatteryRepo {

    interface BatteryListener {
        fun onPowerChanged(oldPower: Int, newPower: Int)
        fun onChargeStart()
        fun onChargeEnd()
    }

    private var unsetPower = -1

    var  power = -1
        private set
    var  charging = false
        private set

    private val listeners = ArrayList<BatteryListener>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            val status: Int = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            // A missing status extra reads as -1, which counts as not charging, so the connect and
            // disconnect branches overwrite the flag themselves.
            charging = status == BatteryManager.BATTERY_STATUS_CHARGING
            when (intent.action) {
                Intent.ACTION_BATTERY_LOW -> Logger2.log(this, "battery, low")
                Intent.ACTION_BATTERY_OKAY -> Logger2.log(this, "battery, normal")
                Intent.ACTION_POWER_CONNECTED -> {
                    Logger2.log(this, "battery, charge start")
                    charging = true
                    dispatchChargeStart()
                }
                Intent.ACTION_POWER_DISCONNECTED -> {
                    Logger2.log(this, "battery, charge end")
                    charging = false
                    dispatchChargeEnd()
                }
                Intent.ACTION_BATTERY_CHANGED -> {
                    Logger2.log(this, "battery, changed: ${level}%, status: ${if (charging) "charging" else "not_charging"}")
                    // a configured virtual battery level replaces the reported one
                    val newPower = if (ApiConfig.useVirtualBattery) ApiConfig.virtualBattery else level
                    // On the first level report, power still equals the -1 sentinel, so it is
                    // seeded with the new value and listeners get equal old and new values; for
                    // example, a first report of 80 dispatches (80, 80) and a later 79 dispatches
                    // (80, 79).
                    if (power == unsetPower) {
                        power = newPower
                    }
                    val oldPower = power
                    power = newPower
                    // Listeners are called on every battery-changed broadcast, even when the level
                    // has not changed.
                    dispatchPowerChanged(oldPower, power)
                }
            }
        }

    }

    private fun dispatchPowerChanged(oldPower: Int, newPower: Int) {
        listeners.forEach { it.onPowerChanged(oldPower, newPower) }
    }

    private fun dispatchChargeStart() {
        listeners.forEach { it.onChargeStart() }
    }

    private fun dispatchChargeEnd() {
        listeners.forEach { it.onChargeEnd() }
    }

}
