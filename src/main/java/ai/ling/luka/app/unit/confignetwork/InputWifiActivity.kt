/*
 * Runs the Wi-Fi input step. start reads the flow source and the clear-stack flag from the intent,
 * then passes the activity to ConfigNetworkHelper. The fragment is set up from the intent's SKU
 * device type, the source, and the current coarse location grant. Back presses and the settings
 * dialog both leave through exitToMain.
 */
package ai.ling.luka.app.unit.confignetwork

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseTransparentTitleActivity
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.manager.AccountManager
import ai.ling.luka.app.unit.main.MainActivity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

class InputWifiActivity : BaseTransparentTitleActivity() {
    /**
     * Stays the default unless the intent carries a non-empty source. exitToMain compares it with
     * the main source.
     */
    private var source = AccountManager.flow.defaultSource()

    override fun start() {
        super.start()
        val src = intent.getStringExtra(AccountManager.flow.sourceKey())
        if (!src.isNullOrEmpty()) {
            source = src
        }
        // autoConnect lives in the companion object, so every instance shares this write. It
        // becomes true when the extra is missing.
        autoConnect = intent.getBooleanExtra(clearStackKey, true)
        ConfigNetworkHelper.setupWifi(this)
    }

    fun showInputWifiFragment() {
        val inputWifiFragment = InputWifiFragment()
        // A missing extra becomes an empty string, so defaultName and the default SKU are never
        // null.
        val skuDeviceType: String = intent.getStringExtra(skuDeviceTypeKey) ?: ""
        inputWifiFragment.defaultName = skuDeviceType
        ResourceManager.setDefaultSku(inputWifiFragment.defaultName)
        inputWifiFragment.mode = source
        // The permission is checked each time the fragment is built, so a reshow after the user
        // grants it sees the new state.
        inputWifiFragment.receiverRegistered =
            androidx.core.content.ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        showFragment(inputWifiFragment)
    }

    override fun onBackPressed() {
        exitToMain()
    }

    fun exitToMain() {
        // A fresh MainActivity in a cleared task starts only when autoConnect is true and the
        // source equals mainSource. Any other combination just finishes this activity.
        if (autoConnect && source == AccountManager.flow.mainSource()) {
            val newIntent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(newIntent)
            overridePendingTransition(R.anim.out_to_left, R.anim.in_from_right)
        }

        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>?,
        grantResults: IntArray?
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        ConfigNetworkHelper.handlePermissionResult(this, requestCode, grantResults)
    }

    fun reshowInputWifiFragment() {
        showInputWifiFragment()
    }

    // Location permission was denied for good: offer to open the app's settings page
    fun showNeverAskCoarseLocationDialog() {
        val content = string(R.string.input_wifi_info_dialog_content)
        val confirm = string(R.string.input_wifi_info_dialog_btn_confirm)
        val cancel = string(R.string.input_wifi_info_dialog_btn_cancel)

        // Confirm opens this package's system details page and then exits through exitToMain.
        // Cancel builds a new fragment, which repeats the permission check.
        showDialog(
            content,
            confirmText = confirm,
            showCancel = true,
            cancelText = cancel,
            onConfirm = {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + applicationInfo.packageName)
                startActivity(intent)
                exitToMain()
            },
            onCancel = {
                showInputWifiFragment()
            })
    }

    /**
     * These are mutable process-wide values. autoConnect keeps its last value until the next start
     * overwrites it.
     */
    companion object {
        var clearStackKey = "clear_stack"
        var wifiInfoKey = "wifi_info"
        var autoConnect = true
        var skuDeviceTypeKey = "key_sku_device_type"
    }

}
