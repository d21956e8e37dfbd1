/*
 * Reads one packet into a Command from a byte array or a stream. It skips ahead to the start byte,
 * then reads the version, id, two-byte length, word and payload, and finally consumes the checksum
 * byte without checking it. The version byte is read but not used.
 */
package ai.ling.lib.skel.serialport

import ai.ling.lib.skel.extension.readByte
import ai.ling.lib.skel.extension.readBytes
import ai.ling.lib.skel.extension.readUntil
import ai.ling.lib.skel.extension.toShort
import java.io.ByteArrayInputStream
import java.io.InputStream

object CommandParser {

    fun parse(bytes: ByteArray): Command {
        return ByteArrayInputStream(bytes).use { input ->
            parseInputStream(input)
        }
    }

    //todo maybe need to verify Checksum

    fun parseInputStream(inputStream: InputStream): Command {
        inputStream.readUntil { it == Command.startByte }
        inputStream.readByte().let { version ->
            val id = inputStream.readByte()
            // The mask makes the length unsigned (0 to 65535), so bytes 0x80 0x00 give 32768
            // rather than a negative value.
            val length = inputStream.readBytes(2).toShort().toInt() and 0xFFFF
            if (length < 1) {
                throw CommandParseException("Invalid command length: $length")
            }
            val word = inputStream.readByte()
            // The length includes the word byte, so a length of 4 reads 3 payload bytes.
            val data = inputStream.readBytes(length - 1)
            inputStream.readByte() //Checksum
            // An unlisted word byte becomes Word.INVALID instead of failing the parse.
            return Command(id, Word.fromValue(word), CommandData(data))
        }
    }
}
