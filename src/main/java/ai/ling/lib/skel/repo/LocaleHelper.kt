/*
 * Changes the system-wide locale through hidden activity manager calls reached by reflection;
 * setLocaleFromTag turns a "language_COUNTRY" string into a Locale for applyLocale.
 */
package ai.ling.lib.skel.repo

import ai.ling.lib.skel.extension.Logger2
import android.app.backup.BackupManager
import java.util.Locale

object LocaleHelper {
    fun setLocaleFromTag(locale: String) {
        val tags = locale.split('_')
        // Only exactly two parts are accepted: "zh_CN" becomes Locale("zh", "CN"), while "en" or
        // "zh_Hans_CN" is only logged.
        if (tags.size == 2) {
            val localeObj = Locale(tags[0], tags[1])
            applyLocale(localeObj)
        } else {
            Logger2.info(this, "not support locale: $locale")
        }
    }

    fun applyLocale(locale: Locale) {
        try {
            val clazz = Class.forName("android.app.IActivityManager")
            val managerClazz = Class.forName("android.app.ActivityManagerNative")
            val activityManager = managerClazz.getDeclaredMethod("getDefault").invoke(managerClazz)
            // Edits the current global configuration, so its other settings are kept when it is
            // pushed back below.
            val config = clazz.getDeclaredMethod("getConfiguration").invoke(activityManager) as android.content.res.Configuration
            config.setLocale(locale)
            val clazzConfig = Class.forName("android.content.res.Configuration")
            val userSetLocale = clazzConfig.getField("userSetLocale")
            userSetLocale.set(config, true)
            clazz.getDeclaredMethod("updateConfiguration", android.content.res.Configuration::class.java).invoke(activityManager, config)
            BackupManager.dataChanged("com.android.providers.settings")
        } catch (e: Throwable) {
            Logger2.error(this, e)
        }
    }
}
