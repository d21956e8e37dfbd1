/*
 * Maps each packet type byte to a name. Command.toBytes writes the byte at offset 5, and
 * CommandParser turns a read byte back into a Word through fromValue.
 */
package ai.ling.lib.skel.serialport

enum class Word(val word: Byte) {

    INVALID(0x0),
    LAUNCH_FACTORY_TEST_APP(0x50),
    HEARTBEAT(0x51),
    ALL_TEST_FINISHED(0x52),
    GENERAL_TEXT_COMMAND(0x60),
    GENERAL_BYTE_COMMAND(0x61),
    GET_DEVICE_ID(0x02),
    START_INTERACTIVE_CHECK(0x20),
    START_ACCELEROMETER_CHECK(0x21),
    START_CAMERA_CHECK(0x22),
    START_DISPLAY_CHECK(0x23),
    START_SPEAKER_CHECK(0x24),
    START_MICROPHONE_CHECK(0x25),
    START_WIFI_CHECK(0x26),
    START_TOUCH_SENSOR_CHECK(0x27),
    START_SCAN_QR_CODE(0x28),
    START_MICROPHONE_WAKEUP_CHECK(0x29),
    START_MICROPHONE_DIFFERENCE_CHECK(0x2A),
    START_SERIAL_NUMBER_CHECK(0x2F),
    TRANSFER_DEVICE_CODE_REQUEST(0x30),
    TRANSFER_DEVICE_CODE(0x31),
    FLUSH_DEVICE_CODE(0x32),
    SHUTDOWN(0x40),
    REBOOT(0x41);

    companion object {

        /**
         * Scans the values linearly and returns the first match; the codes are unique, and any
         * unlisted byte, like 0x00 itself, yields INVALID.
         */
        fun fromValue(value: Byte): Word {
            for (w in Word.values()) {
                if (w.word == value) return w
            }
            return Word.INVALID
        }
    }
}
