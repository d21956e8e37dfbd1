/*
 * Click handler that hides the keyboard, flips the fragment's expanded state and then acts on the
 * new state. Expanding shows loading, starts a Wi-Fi scan and restarts the countdown; collapsing
 * hides the empty-list view.
 */
package ai.ling.luka.app.unit.confignetwork

import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.skel.utils.KeyboardUtils
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import android.view.View
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.ctx
import org.jetbrains.anko.wifiManager

internal class WifiListToggleClick(private val layout: _RelativeLayout,
                      private val ui: InputWifiFragmentUi
) : Function1<View?, Unit> {
    override operator fun invoke(v: View?) {
        KeyboardUtils.hideSoftInput(ui.fragment.ctx, ui.fragment.wifiPasswordView)
        ui.fragment.toggleExpand()
        if (ui.fragment.isExpanded) {
            ui.fragment.loadingView.show()
            ui.fragment.ctx.wifiManager.startScan()
            // Disposing first means repeated expands do not leave the earlier countdown
            // subscription running.
            ui.fragment.countDownSubscription?.dispose()
            ui.fragment.startCountDownTimer();
        } else {
            ui.fragment.emptyWifiView.hide()
        }
        // The completed flag is cleared and the old list hidden only when the section is expanded,
        // a scan has finished and coarse location is granted. Without that permission, nothing
        // changes here.
        if (ui.fragment.isExpanded && ui.fragment.isScanCompleted) {
            when(ActivityCompat.checkSelfPermission(ui.fragment.ctx, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                PackageManager.PERMISSION_GRANTED -> {
                    ui.fragment.isScanCompleted = false
                    ui.fragment.recyclerView.hide()
                }
            }
        }
    }
}
