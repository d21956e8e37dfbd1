/*
 * Decides on entry how to reach Wi-Fi input, based on the location service, the fine location
 * permission and whether Wi-Fi or always-on scanning is available. When all are ready it hands off
 * to LocationPermissionHelper. Otherwise it asks the system to allow scanning, shows a dialog
 * about location, or goes straight to the manual InputWifiFragment. Scan-settings results and
 * permission results are passed back to LocationPermissionHelper. Bind events close the page, and
 * a Bluetooth finish event closes it only in Bluetooth mode.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.event.FinishBluetoothEvent
import ai.ling.luka.app.model.entity.event.FinishWifiBindEvent
import ai.ling.luka.app.model.entity.ui.NetworkingMode
import ai.ling.luka.app.page.fragment.InputWifiFragment
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import permissions.dispatcher.PermissionUtils

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.wifi.WifiManager
import android.provider.Settings

import androidx.core.location.LocationManagerCompat

import org.jetbrains.anko.locationManager
import org.jetbrains.anko.wifiManager

class InputWifiActivity : BaseActivity() {

    companion object

    /**
     * Set after each showInputFragment call, so it holds the fragment shown most recently.
     */
    private var inputWifiFragment: InputWifiFragment? = null

    /**
     * Tags the scan-settings request so onActivityResult can tell its result apart from other
     * results.
     */
    private val wifiScanRequestCode = 10000
    /**
     * Read only by onEvent, where it decides whether a Bluetooth finish event closes this page; it
     * starts as QR_CODE.
     */
    private var networkingMode: NetworkingMode = NetworkingMode.QR_CODE

    private fun closePage() {
        finish()
    }

    /**
     * The dialog is not cancelable, so the user must choose a button: Settings or manual input.
     */
    private fun showLocationEnableDialog() {
        val dialog = CenterCommonDialog()
        dialog.setCancelable(false)
        dialog.setTitle(getContextString(R.string.text_bluetooth_location_permission_title))
        dialog.setContent(getContextString(R.string.string_location_need_auth))
        dialog.setCancelText(getContextString(R.string.button_text_input_manual))
        dialog.setConfirmText(getContextString(R.string.tv_settings))
        dialog.setOnConfirmClick {
            // Location may have changed since initPage ran. If it is off, the user is sent to the
            // location settings and this page finishes. If it is on, the permission check runs
            // again.
            if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // Guards against devices with no location settings screen; then the click starts
                // nothing and the page stays open.
                if (intent.resolveActivity(packageManager) != null) {
                    dialog.startActivity(intent)
                    finish()
                }
            } else {
                LocationPermissionHelper.checkLocationPermission(this)
            }
        }
        // Declining falls back to typing the Wi-Fi details by hand.
        dialog.setOnCancelClick {
            showInputFragment()
        }
        dialog.showDialog(supportFragmentManager)
    }

    override fun initPage() {
        super.initPage()
        getTitleBar().leftIcon.setColorFilter(Color.parseColor("#FFBABABA"))
        val hasCoarseLocationPermission = PermissionUtils.hasSelfPermissions(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Example: location on, permission granted, Wi-Fi off and scan-always off opens the scan
        // request screen, and its result returns with code 10000. With location off, the checks
        // are skipped and the manual form shows at once.
        if (LocationManagerCompat.isLocationEnabled(locationManager)) {
            if (hasCoarseLocationPermission) {
                if (wifiManager.isWifiEnabled || wifiManager.isScanAlwaysAvailable) {
                    LocationPermissionHelper.checkLocationPermission(this)
                } else {
                    val intent = Intent(WifiManager.ACTION_REQUEST_SCAN_ALWAYS_AVAILABLE)
                    // With no handler for the scan request, nothing is started and no fragment is
                    // shown.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivityForResult(intent, wifiScanRequestCode)
                    }
                }
            } else {
                showLocationEnableDialog()
            }
        } else {
            showInputFragment()
        }
    }

    fun retryShowInput() {
        showInputFragment()
    }

    /**
     * Explains that location access is required. The first callback opens this app's system
     * details page so the permission can be granted, then closes this page; the second callback
     * shows the manual input form instead.
     */
    fun showCoarseLocationDenied() {
        showTipDialog(getContextString(R.string.bridge_need_auth_location),
            null,
            false,
            getContextString(R.string.button_text_settings),
            true,
            getContextString(R.string.button_text_ok),
            {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + applicationInfo.packageName)
                startActivity(intent)
                closePage()
            },
            {
                showInputFragment()
            })
    }


    /**
     * Each call builds a fresh fragment and makes the title bar visible before showing it.
     */
    fun showInputFragment() {
        val fragment = InputWifiFragment()
        setTitleBarVisible(true)
        showFragment(fragment)
        inputWifiFragment = fragment
    }

    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)
        if (event is FinishWifiBindEvent) {
           finish()
        } else if (event is FinishBluetoothEvent) {
            // Other modes ignore the Bluetooth finish event and keep the page open.
            if (networkingMode == NetworkingMode.BLUETOOTH) {
                finish()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code, including a cancel, re-runs the permission check.
        if (requestCode == wifiScanRequestCode) {
            LocationPermissionHelper.checkLocationPermission(this)
        }
    }

    override fun onBackPressed() {
        // Back always finishes the activity instead of using the default back handling.
        closePage()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the grant results so the helper can act on the request it made.
        LocationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults)
    }


}
