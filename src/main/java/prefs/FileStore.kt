/*
 * Keeps settings in a java.util.Properties file with no caching. Every get, set or remove reloads
 * the whole file, and set and remove then write it back. Loading and saving log their errors and
 * go on, so a missing or unreadable file reads as empty. Saving always targets the shared file, so
 * once a save succeeds the sdcard copy stops being read.
 */
package prefs

import ai.ling.lib.skel.extension.createFileWithParents
import ai.ling.lib.skel.extension.deleteRecursive
import ai.ling.lib.skel.extension.logDebug
import ai.ling.lib.skel.extension.logError
import java.io.File
import java.util.Properties

// Settings stored in /data/shared/robot.properties; /sdcard/robot.properties is read when the shared file is missing
object FileStore {
    private val sdcardFile = File("/sdcard/robot.properties")
    private val sharedFile = File("/data/shared/robot.properties")
    private fun loadProperties(): Properties {
        val prop = Properties()
        runCatching {
            // When the shared file is missing, a set or remove copies the sdcard file's contents
            // into the new shared file.
            val file = if (!sharedFile.exists()) sdcardFile else sharedFile
            file.inputStream().use { prop.load(it) }
        }.onFailure {
            logDebug(it)
        }
        return prop
    }

    private fun saveProperties(prop: Properties) {
        runCatching {
            val file = sharedFile.createFileWithParents()
            file.outputStream().use { prop.store(it, "robot settings") }
        }.onFailure {
            logError(it)
        }
    }

    fun deleteFiles() {
        try {
            sdcardFile.deleteRecursive()
            sharedFile.deleteRecursive()
        } catch (e: Throwable) {
            logError(e)
        }
    }

    fun removeProperty(key: String) {
        val properties = loadProperties()
        properties.remove(key)
        saveProperties(properties)
    }

    fun getProperty(key: String, defValue: String): String {
        val properties = loadProperties()
        return properties.getProperty(key) ?: defValue
    }

    fun setProperty(key: String, value: String) {
        val properties = loadProperties()
        properties.setProperty(key, value)
        saveProperties(properties)
    }
}
