/*
 * A message-only WifiConfigException subtype, told apart from its siblings by type alone.
 */
package ai.ling.lib.skel.wifi.exception

class DhcpTimeoutException(msg:String) : WifiConfigException(msg)
