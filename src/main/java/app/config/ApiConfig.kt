/*
 * Holds API and device settings, each read through PrefDelegate with the default passed to it.
 * Only logToFile can be assigned from outside.
 */
package app.config

import prefs.PrefDelegate

object ApiConfig {
    private const val defaultApiBaseUrl = "https://service.example"
    val apiBaseUrl: String by PrefDelegate(defaultApiBaseUrl)
    private const val defaultApiVersion = "1.17"
    val apiVersion: String by PrefDelegate(defaultApiVersion)
    var logToFile: Boolean by PrefDelegate(false)
    val deviceIdForTestEnv: String by PrefDelegate("")
    val useVirtualBattery: Boolean by PrefDelegate(false)
    val virtualBattery: Int by PrefDelegate(100)
}
