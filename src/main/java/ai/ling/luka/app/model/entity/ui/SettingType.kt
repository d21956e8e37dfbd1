/*
 * Declares fifteen setting kinds. Their ordinals follow declaration order, so inserting or
 * reordering entries shifts every later ordinal.
 */
package ai.ling.luka.app.model.entity.ui

enum class SettingType {
    BLUETOOTH_LISTENING,
    NOT_DISTURB,
    NIGHT_MODE,
    POINT_READ,
    SHUTDOWN,
    UPGRADE,
    SILENCE_CHAT,
    CHILD_LOCK,
    EYES_SETTING,
    LIGHT,
    AUTO_PLAY_CLASS_SCHEDULE,
    BOOK_AUDIO_SPEED,
    AUTOMATIC_SHUTDOWN,
    GENERAL_SETTING,
    SECURITY_ALARM,
}
