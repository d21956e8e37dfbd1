/*
 * Maps the robot's mode strings to constants. fromRawValue needs an exact, case-sensitive match on
 * mode, so "idle" gives Idle, while "Idle" or any unlisted value gives Unknown.
 */
package ai.ling.luka.app.manager.robot

enum class RobotEventMode(val mode: String) {
    Idle("idle"),
    Dormant("dormant"),
    Sleep("sleep"),
    Story("story"),
    Book("book"),
    Casting("casting"),
    Debug("debug"),
    Game("game"),
    ScanCode("scan_code"),
    Background("background"),
    Speech("speech"),
    Push("push"),
    Guide("guide"),
    PowerOff("power_off"),
    ClassSchedule("class_schedule"),
    VideoCourse("video_course"),
    BluetoothListening("bluetooth_listening"),
    Unknown("unknown");

    companion object {
        fun fromRawValue(rawValue: String): RobotEventMode {
            return values().find { it.mode == rawValue } ?: Unknown
        }
    }
}
