/*
 * Wraps a packet's raw payload bytes and decodes them as UTF-8 text.
 */
package ai.ling.lib.skel.serialport

class CommandData(val data: ByteArray) {
    val size: Int
        get() = data.size
    val text: String
        get() {
            return String(data)
        }
}
