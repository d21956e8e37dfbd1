/*
 * App key of a NIM channel; install reuses a channel whose config equals this one.
 */
package ai.ling.lib.im.channel.nim

data class NimConfig(val appKey: String)
