/*
 * Gathers device and app identity values in one singleton. Getters such as chipId, macAddress,
 * ipAddress and the native device id query their source again on every read, while serial,
 * buildId, the package version fields and the build resource strings are read once when the object
 * is first initialized. Missing values fall back to an alternate source, "(unknown)" or 0 rather
 * than null.
 */
package ai.ling.lib.skel.repo

import ai.ling.lib.skel.R
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.common.app
import app.common.appString
import com.netposa.jni.MUtils
import system.SystemProp

object DeviceInfo2 {
    /**
     * Queries the package manager afresh on each read and yields null instead of throwing if the
     * app's own package is not found.
     */
    private val packageInfo: PackageInfo?
        get() {
            return try {
                app.packageManager.getPackageInfo(app.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }

    val brand: String
        get() = if (!DeviceInfo.DeviceFeatures.countryCode.isBlank()) {
            DeviceInfo.DeviceFeatures.countryCode
        } else {
            DeviceInfo.country.name
        }

    val deviceIdentity: String
        get() = nativeDeviceId

    val chipId: String
        get() = SystemProp.getProperty("ro.chipid")

    val modelName: String
        get() {
            return DeviceInfo.deviceType.modelName
        }

    val serial: String = Build.SERIAL ?: "(unknown)"

    val macAddress: String
        get() = NetworkRepo.wifiInfo?.macAddress ?: "(unknown)"

    val usbConfig: String
        get() = SystemProp.getProperty("persist.sys.usb.config")

    val deviceType: String
        get() {
            return if (!DeviceInfo.DeviceFeatures.deviceTypeCode.isBlank()) {
                DeviceInfo.DeviceFeatures.deviceTypeCode
            } else {
                DeviceInfo.deviceType.typeName
            }
        }

    val buildId: String = Build.ID ?: "(unknown)"

    val incrementalVersion = Build.VERSION.INCREMENTAL

    /**
     * These three values are fixed at first use. Each calls packageInfo again, and falls back to
     * "(unknown)" or 0 if it is null.
     */
    val versionName: String = packageInfo?.versionName ?: "(unknown)"

    val versionCode: Int = packageInfo?.versionCode ?: 0

    val packageName: String = packageInfo?.packageName ?: "(unknown)"

    val ipAddress: String
        get() = NetworkRepo.ipAddress

    val channelCodes = listOf("QQ", "EQ", "DQ", "WR", "WT")

    // The channel code is the two characters before the last one of the device id.
    val isValidChannel: Boolean
        get() {
            if (deviceIdentity.isBlank()) return false
            // Example: "AB12QQ7" drops the last character to "AB12QQ" and keeps "QQ", which is in
            // channelCodes. Each use of deviceIdentity calls the native id again.
            val channelCode = deviceIdentity.dropLast(1).takeLast(2)
            // An id shorter than three characters yields fewer than two characters here and
            // passes.
            if (channelCode.length != 2) return true
            return channelCode in channelCodes
        }

    val buildTime = appString(R.string.build_time)

    val gitHash = appString(R.string.githash)

    val nativeDeviceId: String
        get() {
            return MUtils.getDeviceId()
        }

    val installedAiLingPackages: List<PackageInfo>
        get() {
            val packageInfoList = app.packageManager.getInstalledPackages(0)
            return packageInfoList.filter {
                val pkgName = it.packageName
                pkgName.startsWith("ai.ling.")
            }.sortedWith(PackageNameComparator())
        }

    private class PackageNameComparator : Comparator<PackageInfo> {
        override fun compare(a: PackageInfo, b: PackageInfo) = compareValues(a.packageName.length, b.packageName.length)
    }
}
