package ai.ling.skel.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/**
 * 已安装的应用
 */
class AppInfo(val packageName: String, val label: CharSequence?, val icon: Drawable?)

object IntentUtils {

    /**
     * packages 中已安装的应用，按 packages 的顺序
     */
    fun queryAppsByPackages(context: Context, packages: List<String>): List<AppInfo> {
        val packageManager = context.packageManager
        return packages.filter { it.isNotBlank() }.mapNotNull { name ->
            try {
                val info = packageManager.getApplicationInfo(name, 0)
                AppInfo(name, packageManager.getApplicationLabel(info), packageManager.getApplicationIcon(info))
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
    }
}
