/*
 * Looks up an installed package's display label, with "(Unknown)" as the fallback.
 */
package ai.ling.lib.skel.extension

import android.content.pm.PackageInfo
import app.common.app

fun PackageInfo.getAppLabel(): String {
    return app.packageManager.getApplicationLabel(applicationInfo!!)?.toString()?:"(Unknown)"
}
