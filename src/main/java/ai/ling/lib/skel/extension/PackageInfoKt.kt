package ai.ling.lib.skel.extension

import android.content.pm.PackageInfo
import app.common.ScreenMetrics

/**
 * Falls back to "(Unknown)" when the package manager gives no label.
 */
fun PackageInfo.getAppLabel(): String {
    return ScreenMetrics.app.packageManager.getApplicationLabel(applicationInfo)?.toString()?:"(Unknown)"
}
