/*
 * Reads from input streams to get an MD5 as lowercase hex, read fixed-length byte runs, skip to a
 * matching byte, or copy into a file.
 */
package ai.ling.lib.skel.extension

import java.io.EOFException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.DigestUtils

@Throws(IOException::class)
fun InputStream.md5Hex(): String {
    return String(Hex.encodeHex(DigestUtils.md5(this)))
}

fun InputStream.readByte() : Byte = read().toByte()

fun InputStream.readBytes(length: Int): ByteArray {
    val array = ByteArray(length)
    for (i in 0 until length) {
        array[i] = readByte()
    }
    return array
}


/**
 * Consumes bytes up to and including the first one that matches, and throws EOFException if the
 * stream ends first.
 */
fun InputStream.readUntil(condition: (Byte) -> Boolean) {
    var value = read()
    while(value != -1 && !condition(value.toByte())) {
        value = read()
    }
    if (value == -1) throw EOFException()
}

@Throws(FileNotFoundException::class)
fun InputStream.copyToFile(file: File) {
    // use closes this input stream as well as the file's stream, and missing parent directories
    // are created first.
    use { input ->
        file.createFileWithParents().outputStream().use {
            input.copyTo(it)
        }
    }
}
