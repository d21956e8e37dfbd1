package ai.ling.lib.skel.wifi.exception

/**
 * A Wi-Fi configuration step that failed.
 */
open class WifiConfigException(msg: String, error: Throwable? = null) : Exception(msg, error)
