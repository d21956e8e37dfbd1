/*
 * Finds the installed apps that can handle a market details link, describes them as MarketInfo,
 * and opens an app's page in a chosen one. installedMarkets asks the package manager which
 * activities resolve a details intent for this app's own package. allMarkets and filterMarkets
 * both build on that list. openMarket sends the same kind of intent to one market's component. A
 * null Context yields an empty list, an empty string, or nothing happening.
 */
package ai.ling.skel.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri

/**
 * An installed app market that can show an app's page
 */
data class MarketInfo(
    val packageName: String,
    val className: String,
    val name: CharSequence,
    val icon: Drawable?
) {
    fun componentName() = ComponentName(packageName, className)
}

object MarketUtil {

    private fun detailsIntent(packageName: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))

    private fun installedMarkets(context: Context?): List<MarketInfo> {
        context ?: return emptyList()
        val pm: PackageManager = context.packageManager
        return pm.queryIntentActivities(detailsIntent(context.packageName), 0).map {
            MarketInfo(
                it.activityInfo.packageName,
                it.activityInfo.name,
                it.loadLabel(pm),
                it.loadIcon(pm)
            )
        }
    }

    /**
     * Package names of every installed market
     */
    fun allMarkets(context: Context?): List<String> = installedMarkets(context).map { it.packageName }

    /**
     * The installed markets among [packages], in the order of [packages]
     */
    fun filterMarkets(context: Context?, packages: List<String>): List<MarketInfo> {
        val installed = installedMarkets(context)
        // A package listed twice appears twice in the result, and the first matching installed
        // entry is used each time.
        return packages.mapNotNull { pkg -> installed.firstOrNull { it.packageName == pkg } }
    }

    fun getFilterInstallMarkets(context: Context?, packages: List<String>) = filterMarkets(context, packages)

    /**
     * Opens the page of [targetPackage] in the given market
     */
    fun openMarket(context: Context?, targetPackage: String, market: ComponentName) {
        context ?: return
        val intent = detailsIntent(targetPackage).apply {
            // Naming the component sends the intent to that one market instead of letting the
            // system choose. NEW_TASK lets a non-Activity Context start it.
            component = market
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

object VersionUtil {

    /**
     * Returns an empty string when the package has no version name.
     */
    fun getVersionName(context: Context?): String {
        context ?: return ""
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
