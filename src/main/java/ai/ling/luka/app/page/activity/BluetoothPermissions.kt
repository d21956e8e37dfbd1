/*
 * Runs the pairing screen's three permission checks: location, legacy Bluetooth and Bluetooth
 * scan. Each check is a request function plus one branch of the shared result handler. A request
 * function calls the granted callback at once when every permission in its array is already held.
 * Otherwise it asks the system with its own request code, and the handler maps that code back to
 * the same array. The codes 3, 4 and 5 must stay distinct, because they alone tell the three
 * results apart.
 */
package ai.ling.luka.app.page.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_LOCATION = 3
private const val REQUEST_BLUETOOTH_LEGACY = 4
private const val REQUEST_BLUETOOTH_SCAN = 5

private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
private val LEGACY_BLUETOOTH_PERMISSIONS = arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
private val BLUETOOTH_SCAN_PERMISSIONS = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)

internal fun BluetoothPairingActivity.requestLocationPermission() {
    if (PermissionUtils.hasSelfPermissions(this, *LOCATION_PERMISSIONS)) {
        onLocationPermissionGranted()
    } else {
        ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, REQUEST_LOCATION)
    }
}

/**
 * Request codes other than 3, 4 and 5 fall through the when with no effect. In each branch, a
 * denial where the system no longer offers a rationale is treated as don't-ask-again and gets the
 * never-ask dialog. A denial that still allows a rationale goes to the plain denied callback.
 */
internal fun BluetoothPairingActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when(requestCode) {
        REQUEST_LOCATION -> {
            // An empty grantResults, as from an interrupted request, fails this check and takes
            // the denial path.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onLocationPermissionGranted()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *LOCATION_PERMISSIONS)) {
                    showLocationNeverAskDialog()
                } else {
                    onLocationPermissionDenied()
                }
            }
        }
        REQUEST_BLUETOOTH_LEGACY -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onLegacyBluetoothPermissionGranted()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *LEGACY_BLUETOOTH_PERMISSIONS)) {
                    showLegacyBluetoothNeverAskDialog()
                } else {
                    onLegacyBluetoothPermissionDenied()
                }
            }
        }
        REQUEST_BLUETOOTH_SCAN -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onBluetoothScanPermissionGranted()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *BLUETOOTH_SCAN_PERMISSIONS)) {
                    showBluetoothScanNeverAskDialog()
                } else {
                    onBluetoothScanPermissionDenied()
                }
            }
        }
    }
}

internal fun BluetoothPairingActivity.requestLegacyBluetoothPermissions() {
    if (PermissionUtils.hasSelfPermissions(this, *LEGACY_BLUETOOTH_PERMISSIONS)) {
        onLegacyBluetoothPermissionGranted()
    } else {
        ActivityCompat.requestPermissions(this, LEGACY_BLUETOOTH_PERMISSIONS, REQUEST_BLUETOOTH_LEGACY)
    }
}

internal fun BluetoothPairingActivity.requestBluetoothScanPermissions() {
    if (PermissionUtils.hasSelfPermissions(this, *BLUETOOTH_SCAN_PERMISSIONS)) {
        onBluetoothScanPermissionGranted()
    } else {
        ActivityCompat.requestPermissions(this, BLUETOOTH_SCAN_PERMISSIONS, REQUEST_BLUETOOTH_SCAN)
    }
}
