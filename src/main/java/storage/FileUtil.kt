package storage

import java.io.File

object FileUtil {

    @JvmStatic
    fun deleteFile(path: String): Boolean = File(path).let { !it.exists() || it.delete() }

    /**
     * Copies [source] to [dir]/[name], making [dir] as needed; false when it cannot.
     */
    @JvmStatic
    fun copyFile(source: File, dir: String, name: String): Boolean = try {
        source.copyTo(File(dir, name), overwrite = true)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
