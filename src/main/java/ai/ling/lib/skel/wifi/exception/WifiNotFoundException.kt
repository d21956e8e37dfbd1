/*
 * A WifiConfigException subtype whose two constructors let the message optionally carry an
 * underlying cause.
 */
package ai.ling.lib.skel.wifi.exception

class WifiNotFoundException : WifiConfigException {
    constructor(msg: String) : super(msg)
    constructor(msg: String, error: Throwable) : super(msg, error)
}
