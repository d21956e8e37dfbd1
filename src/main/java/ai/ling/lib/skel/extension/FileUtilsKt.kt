/*
 * Creates files and directories, sums byte lengths under a path, hashes file contents to lowercase
 * hex MD5, and deletes trees children first. Hashing reads through one shared 1 MiB buffer, so
 * every call takes the same lock and hashes run one at a time.
 */
package ai.ling.lib.skel.extension

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import org.apache.commons.codec.binary.Hex
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

private val imageExtensions = listOf("bmp", "jpg", "jpeg", "png")

fun File.createFileWithParents() : File {
    parentFile.createDirectories()
    // A file that already exists passes through untouched, and only a failed creation of a missing
    // file throws.
    if (!exists() && !createNewFile()) {
        throw IOException("Failed to create file $name")
    }
    return this
}

fun File.createDirectories() : File {
    if (!exists() && !mkdirs()) {
        throw IOException("Failed to create dir $name")
    }
    return this
}


fun File.totalSize() : Long {
    var size = 0L
    // walk visits this path itself and every descendant, directories included.
    walk().forEach {
        size += it.length()
    }
    return size
}

// Guards the shared read buffer below
private val lock = ReentrantLock()

private val buffer = ByteArray(1024 * 1024)

fun File.md5Hash(): String {
    // The lock is held for the whole read because concurrent hashes would overwrite each other's
    // buffer contents.
    lock.withLock {
        val digest = MessageDigest.getInstance("MD5")
        var fs: FileInputStream? = null
        try {
            fs = FileInputStream(this)

            while (fs.available() > 0) {
                digest.update(buffer, 0, fs.read(buffer))
            }
            val bytes = digest.digest()
            return String(Hex.encodeHex(bytes))
        } catch (ex: Throwable) {
            ex.printStackTrace()
        } finally {
            try {
                fs?.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
        // This is reached only after a failure, which is printed and not rethrown.
        return ""
    }

}

// Deletes children first; stops at the first child that cannot be deleted
fun File.deleteRecursive(): Boolean {
    try {
        if (isDirectory) {
            // Elvis binds tighter than &&, so a directory that cannot be listed counts as emptied,
            // and delete() runs only after every child was removed.
            return listFiles()?.all { it.deleteRecursive() } ?: true && delete()
        }
        return delete()
    } catch (ex: SecurityException) {
        ex.printStackTrace()
    }
    return false
}
