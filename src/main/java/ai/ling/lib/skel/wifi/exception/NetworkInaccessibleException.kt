/*
 * A message-only WifiConfigException subtype, told apart from its siblings by type alone.
 */
package ai.ling.lib.skel.wifi.exception

class NetworkInaccessibleException(msg: String) : WifiConfigException(msg)
