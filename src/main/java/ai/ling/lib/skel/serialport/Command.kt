/*
 * Holds one serial packet (an id byte, a Word naming its type, and a payload) and rebuilds its
 * byte frame in toBytes. When the word is GENERAL_TEXT_COMMAND, the payload is read as
 * space-separated text: the first token picks a TextCommand and the rest become arguments. Any
 * other word gives empty text. Replies go out through SerialPortManager, and replySent, guarded by
 * the instance lock, lets a command answer only once unless a duplicate is allowed.
 */
package ai.ling.lib.skel.serialport

import ai.ling.lib.skel.extension.higherByte
import ai.ling.lib.skel.extension.lowerByte
import kotlin.experimental.and
import kotlin.experimental.or

//start_byte 1 byte
//version 1 Byte
//id ,1 Byte
//length (not include checksum): 2 Byte
//word: 1 Byte
//payload: data.length
//checksum 1 byte
class Command(private val id: Byte, val word: Word, val commandData: CommandData) {

    private var replySent = false
    /**
     * The low five bits are the command number, and bits 0x20 and 0x40 are flags; for example, id
     * 0x65 gives commandId 0x05 with both response and ack set.
     */
    private val commandId = id and ID_MASK
    private val response = (id and RESPONSE_BIT) == RESPONSE_BIT
    private val ack = (id and ACK_BIT) == ACK_BIT
    /**
     * Sets the top bit, so 0x05 becomes 0x85; toBytes writes the raw id, not this value.
     */
    val encodedId = (id or ID_FLAG)
    /**
     * Seven fixed bytes plus the payload, so a 3-byte payload gives a 10-byte packet.
     */
    val packetLength: Int
        get() {
            return startSize +
                    versionSize +
                    idSize +
                    lengthSize +
                    wordSize +
                    commandData.size +
                    checksumSize
        }
    val text: String
        get() {
            return if (isTextCommand) {
                commandData.text
            } else {
                ""
            }
        }
    /**
     * Empty text, as with any non-text word, gives UNKNOWN_COMMAND because no name matches an
     * empty token.
     */
    val textCommand: TextCommand
        get() {
            return TextCommand.fromString(text.split(' ').firstOrNull() ?: "")
        }
    /**
     * Tokens after the first: "set_volume 5" gives ["5"], and empty text gives an empty list.
     */
    val arguments: List<String>
        get() = text.split(' ').drop(1)
    val isTextCommand: Boolean
        get() {
            return (word == Word.GENERAL_TEXT_COMMAND)
        }


    constructor(id: Byte, string: String) : this(id, Word.GENERAL_TEXT_COMMAND, CommandData(string.toByteArray()))

    fun reply(text: String, duplicateReplyAllowed: Boolean = false) {
        synchronized(this) {
            // Checked and set under the lock so two concurrent callers cannot both send a single
            // allowed reply.
            if (duplicateReplyAllowed || !replySent) {
                SerialPortManager.replyWithText(this, text)
                replySent = true
            }
        }
    }

    fun replyError(detailedMessage: String) {
        reply(if (detailedMessage.isBlank()) "" else "" + detailedMessage)
    }

    fun replyDetail(detailedMessage: String = "") {
        reply(if (detailedMessage.isBlank()) "" else "" + detailedMessage)
    }

    fun toBytes(): ByteArray {
        val packetLength = packetLength
        val result = ByteArray(packetLength)
        // Counts only the word byte and the payload, matching the parser, which reads length - 1
        // payload bytes; a 3-byte payload writes 4 here.
        val length = (wordSize + commandData.size).toShort()
        result[0] = startByte
        result[1] = PROTOCOL_VERSION
        result[2] = id
        result[3] = length.higherByte()
        result[4] = length.lowerByte()
        result[5] = word.word
        commandData.data.indices.forEach { i ->
            result[6 + i] = commandData.data[i]
        }
        result[packetLength - 1] = 0
        return result
    }

    fun toHexString(): String {
        return this.toBytes().map { String.format("", it) }.joinToString(" ")
    }

    override fun toString(): String {
        if (isTextCommand) {
            return "$text (${toHexString()})"
        }
        return "${toHexString()}"
    }

    companion object {
        const val startByte: Byte = 0x7e
        private const val PROTOCOL_VERSION: Byte = 0x01
        private const val ID_MASK: Byte = 0x1F
        private const val ID_FLAG: Byte = 0x80.toByte()
        private const val ACK_BIT: Byte = 0x40
        private const val RESPONSE_BIT: Byte = 0x20
        private const val startSize = 1
        private const val versionSize = 1
        private const val idSize = 1
        private const val lengthSize = 2
        private const val wordSize = 1
        private const val checksumSize = 1
    }

}
