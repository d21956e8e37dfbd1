/*
 * Picks an image suffix from a file's leading bytes, with jpg for anything unmatched.
 */
package filetype

import java.io.File

/**
 * An image file's type, told by its first bytes.
 */
object FileTypeUtil {

    @JvmStatic
    fun getSuffix(path: String): String {
        // A file shorter than 12 bytes leaves the rest zero, which fails every check and falls to
        // jpg.
        val head = File(path).inputStream().use { input -> ByteArray(12).also { input.read(it) } }
        fun at(i: Int, vararg bytes: Int) = bytes.withIndex().all { (j, b) -> head[i + j] == b.toByte() }
        return when {
            at(0, 0x89, 0x50, 0x4E, 0x47) -> "png"
            at(0, 0x47, 0x49, 0x46) -> "gif"
            at(0, 0x52, 0x49, 0x46, 0x46) && at(8, 0x57, 0x45, 0x42, 0x50) -> "webp"
            at(0, 0x42, 0x4D) -> "bmp"
            else -> "jpg"
        }
    }
}
