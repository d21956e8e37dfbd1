/*
 * Keeps one process-wide Locale that starts as the JVM default when the object is first used.
 */
package ai.ling.luka.app.page.fragment

import java.util.Locale

object LocaleHolder {
    private var currentLocale: Locale? = Locale.getDefault()

    @JvmStatic
    fun getCurrentLocale(): Locale? {
        return currentLocale
    }

    @JvmStatic
    fun setCurrentLocale(locale: Locale?) {
        currentLocale = locale
    }
}
