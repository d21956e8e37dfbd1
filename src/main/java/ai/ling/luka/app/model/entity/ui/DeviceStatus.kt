/*
 * Enumerates device states, each paired with a string that is its constant name in lower case; the
 * DeviceStatusMessageKt properties treat BOOK as reading and STORY or PUSH as story states.
 */
package ai.ling.luka.app.model.entity.ui

enum class DeviceStatus(
    val status: String
) {
    IDLE("idle"),
    DORMANT("dormant"),
    STORY("story"),
    BOOK("book"),
    CASTING("casting"),
    DEBUG("debug"),
    SCAN_CODE("scan_code"),
    NETWORK_BIND("network_bind"),
    BACKGROUND("background"),
    SPEECH("speech"),
    PUSH("push"),
    GUIDE("guide"),
    TAIL_PRESSED("tail_pressed"),
    PARROT_TALK("parrot_talk"),
    WAKEUP("wakeup"),
    UNKNOWN("unknown")
}
