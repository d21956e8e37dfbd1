/*
 * NimImChannel moves through Disconnected, Connecting and Connected and reports each change.
 */
package ai.ling.lib.im.channel

/**
 * 消息渠道的连接状态
 */
enum class Status {
    Disconnected,
    Connecting,
    Connected,
    Kickout
}
