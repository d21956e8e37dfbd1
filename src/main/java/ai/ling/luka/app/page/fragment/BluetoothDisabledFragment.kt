/*
 * Shows a screen for when Bluetooth is off. The layout is built lazily the first time the content
 * block runs and fills its parent. Its button opens the system Bluetooth settings and closes the
 * host activity.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.page.layout.BluetoothDisabledLayout
import android.content.Intent
import android.provider.Settings
import android.view.ViewGroup

class BluetoothDisabledFragment : BaseFragment() {
    private val layout by lazy {
        BluetoothDisabledLayout().apply {
            onOpenBluetooth = {
                openBluetoothSettings()
            }
        }
    }

    init {
        addContent {
            addView(
                layout.createView(requireContext()),
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    private fun openBluetoothSettings() {
        // The activity finishes right after settings open, so returning from settings does not
        // land back on this screen.
        startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        activity?.finish()
    }
}
