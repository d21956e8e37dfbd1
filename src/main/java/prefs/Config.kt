/*
 * Typed settings access built over two string stores, PrefStore and FileStore. The boolean, int
 * and long getters read a string through getString and parse it, falling back to the default on
 * any read or parse failure. Objects are decoded from JSON with one shared Gson instance that maps
 * snake_case field names. Writes and removals reach FileStore first, then PrefStore.
 */
package prefs

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

// Settings are written to both the properties file and the shared preferences;
// reads prefer the shared preferences and fall back to the properties file.
object Config {
    private val gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()

    fun clearAll() {
        FileStore.deleteFiles()
        PrefStore.clear()
    }

    fun remove(key: String) {
        FileStore.removeProperty(key)
        PrefStore.remove(key)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return kotlin.runCatching {
            val value = getString(key, "$defValue").lowercase()
            // Any text other than true or false, ignoring case, yields defValue; for example "yes"
            // gives defValue.
            if (value in listOf("true", "false")) (value == "true") else defValue
        }.getOrElse {
            defValue
        }
    }

    fun getGson(): Gson {
        return gson
    }

    fun getInt(key: String, defValue: Int): Int {
        return kotlin.runCatching {
            getString(key, "$defValue").toInt()
        }.getOrElse {
            defValue
        }
    }

    fun getLong(key: String, defValue: Long): Long {
        return kotlin.runCatching {
            getString(key, "$defValue").toLong()
        }.getOrElse {
            defValue
        }
    }

    fun <T> getObject(key: String, type: Type, defValue: T): T {
        val json = getString(key, "")
        // Blank or absent text yields defValue; otherwise the text is parsed as JSON of the given
        // type.
        return if (json.isBlank()) defValue else gson.fromJson(json, type)
    }

    fun getString(key: String, defValue: String = ""): String {
        return kotlin.runCatching {
            // A key PrefStore holds wins over any FileStore value, so FileStore is read only for
            // keys PrefStore lacks.
            if (PrefStore.contains(key)) PrefStore.getString(key) else FileStore.getProperty(key, defValue)
        }.getOrElse {
            defValue
        }
    }

    fun setString(key: String, value: String) {
        FileStore.setProperty(key, value)
        PrefStore.putString(key, value)
    }
}
