/*
 * Helpers for reading string resources, picking a distribution channel and reading the installed
 * app's version name and code. The release flag and version values are computed lazily once, from
 * the Apollo client's base URL and PbrApplication.app's package manager, so the application must
 * exist before first access. A failed package lookup falls back to an empty name or a zero code.
 */
package ai.ling.luka.app.extension

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.api.graphql.ApolloClientManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.StringRes

fun Context.getContextString(@StringRes strId: Int): String = getString(strId)

/**
 * Evaluated once, so later changes to baseUrl are not reflected.
 */
val isRelease: Boolean by lazy { ApolloClientManager.instance.baseUrl == "https://graphql.example" }


private val defaultChannel = "default"
private val lukaChannel = "luka_app"

// Only non-rc builds talking to the production server report the app channel
fun getChannel(context: Context): String {
    // The rc check comes first, so a version like "2.0-RC1" gets "default" even against
    // production.
    return when {
        versionName.contains("rc", ignoreCase = true) -> defaultChannel
        ApolloClientManager.instance.baseUrl == "https://graphql.example" -> lukaChannel
        else -> defaultChannel
    }
}

fun Any.getAppString(@StringRes strId: Int): String {
    return PbrApplication.app.getContextString(strId)
}

val versionName: String by lazy {
    val packageManager: PackageManager = PbrApplication.app.packageManager
    val packageInfo = try {
        packageManager.getPackageInfo(PbrApplication.app.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }
    packageInfo?.versionName ?: ""
}

val versionCode: Int by lazy {
    val packageManager: PackageManager = PbrApplication.app.packageManager
    val packageInfo = try {
        packageManager.getPackageInfo(PbrApplication.app.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }
    packageInfo?.versionCode ?: 0
}
