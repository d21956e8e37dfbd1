/*
 * Fixed command strings for the device, one per action; callers read commandString, whereas the
 * IDeviceCommand classes build their text from parameters.
 */
package ai.ling.luka.app.model.push.commad

enum class DeviceCommand(val commandString: String) {
    BOOK_STATUS("book status"),
    STORY_STATUS("audio status"),
    STORY_PAUSE("audio pause"),
    STORY_RESUME("audio resume"),
    STORY_STOP("audio exit"),
    /**
     * These loop entries produce the same text as PlayerModeSetCommand with the matching
     * DevicePlayerMode.
     */
    STORY_SINGLE_LOOP("audio loop set --single"),
    STORY_LIST_LOOP("audio loop set --list"),
    STORY_ALBUM_BOUND_CHANGED("audio album-bind --changed"),
    STORY_NO_LOOP("audio loop set --none"),
    VOLUME_INCREASE("volume set --up"),
    VOLUME_DECREASE("volume set --down"),
    VOLUME_MAX("volume set --max"),
    VOLUME_MIN("volume set --min"),
    VOLUME_MUTE("volume set --mute"),
    VOLUME_UNMUTE("volume set --unmute"),
    DEVICE_STATUS("status"),
    PLAYER_CONTROL_PREVIOUS("player control --previous"),
    PLAYER_CONTROL_NEXT("player control --next"),
    REMOTE_SHUTDOWN("shutdown")
}
