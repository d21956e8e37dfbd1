/*
 * Process-wide mutable locale, seeded from the JVM default on first access.
 */
package ai.ling.luka.app.page.fragment

import java.util.Locale

object LocaleHolder2 {
    var locale: Locale = Locale.getDefault()
}
