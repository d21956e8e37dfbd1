/*
 * Lists the commands a GENERAL_TEXT_COMMAND packet can carry, each identified by its lowercase
 * name, so "set_volume" maps to SET_VOLUME. fromString lowercases the input and scans the values
 * in declaration order, returning UNKNOWN_COMMAND when nothing matches, including for empty input.
 * toString is overridden to return that lowercase name, and fromString compares against it, so the
 * two must change together.
 */
package ai.ling.lib.skel.serialport

enum class TextCommand {
    GET_COMMAND_SET_VERSION,
    READ_SERIAL_NUMBER,
    WRITE_SERIAL_NUMBER,
    SET_SERIAL_NUMBER,
    READ_VERSION_INFO,
    GET_DEVICE_STATE,
    GET_BATTERY_INFO,
    SET_VOLUME,
    PUSH_WIFI_INFO,
    GET_PROPERTY,
    SET_PROPERTY,
    CLEAR_PROPERTY,
    GET_SYSTEM_PROPERTY,
    SET_SYSTEM_PROPERTY,
    CLEAR_SYSTEM_PROPERTY,
    GET_DEVICE_FEATURE,
    SET_DEVICE_FEATURE,
    GET_MD5,
    CHECK_MD5,
    SHOW_STATUS,
    START_INTENT,
    FACTORY_RESET,
    REBOOT_WIPE_DATA,
    SCAN_BARCODE,
    WAIT_KEY,
    WAIT_ACCELEROMETER_STATE,
    WAIT_PHOTO_TAKEN,
    WAIT_DISPLAY_CHECK,
    WAIT_RECORD_COMPLETE,
    WAIT_SOUND_PLAYBACK_CONFIRM,
    WAIT_WIFI_CONNECT_COMPLETE,
    WAIT_MICROPHONE_WAKEUP_SUCCEED,
    WAIT_MICROPHONE_DIFFERENCE_CHECK,
    SHUTDOWN,
    REBOOT,
    SET_LOCALE,
    CLEAR_WIFI,
    UNKNOWN_COMMAND,
    MATRIX,
    EMOTION,
    RANDOM_EMOTION,
    STICKY_EMOTION,
    RANDOM_STICKY_EMOTION,
    AUDIO,
    ASSETS_AUDIO,
    RANDOM_AUDIO,
    LOCATION_SETTING,
    MUSIC,
    SET_TIMEZONE,
    STOP_AUDIO,
    CAST_SKILL;

    companion object {

        /**
         * Input case does not matter: "SET_VOLUME" and "Set_Volume" both match SET_VOLUME.
         */
        fun fromString(str: String): TextCommand {
            TextCommand.values().forEach {
                if (str.toLowerCase() == it.toString()) return it
            }
            return UNKNOWN_COMMAND
        }
    }

    /**
     * fromString relies on this value, so changing it changes which strings parse.
     */
    override fun toString(): String {
        return this.name.toLowerCase()
    }
}
