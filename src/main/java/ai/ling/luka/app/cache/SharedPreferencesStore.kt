/*
 * Adapts SharedPreferences to PreferenceStore by saving every value as a string. Booleans and ints
 * are saved as their text, and objects as JsonUtils JSON. When a TextCipher is set, each string is
 * encrypted on write and decrypted on read. setEncryptor should run before any data is written, or
 * stored plain text will later be passed to decrypt. Each put uses the androidx edit extension,
 * which applies asynchronously by default.
 */
package ai.ling.luka.app.cache

import ai.ling.luka.app.utils.JsonUtils
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

/**
 * [SharedPreferences]的封装
 */
class SharedPreferencesStore(private val preferences: SharedPreferences) : PreferenceStore {

    /**
     * Null means values are written and read as plain text.
     */
    private var encryptor: TextCipher? = null

    override fun <T> getObject(key: String, type: Class<T>): T? {
        return try {
            val json = preferences.getString(key, null)
            if (json != null) {
                // The elvis fallback only applies when no cipher is set. Only JsonSyntaxException
                // is caught, so any exception thrown by decrypt propagates to the caller.
                JsonUtils.fromJson(encryptor?.decrypt(json) ?: json, type)
            } else {
                null
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    override fun putObject(key: String, value: Any): PreferenceStore {
        preferences.edit {
            var json = JsonUtils.toJson(value)
            encryptor?.let {
                json = it.encrypt(json)
            }
            putString(key, json)
        }
        return this
    }

    override fun <T> getObjectByType(key: String, type: Type): T? {
        return try {
            val json = preferences.getString(key, null)
            if (json != null) {
                JsonUtils.fromJsonByType<T>(encryptor?.decrypt(json) ?: json, type)
            } else {
                null
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    fun setEncryptor(encrypt: TextCipher) {
        this.encryptor = encrypt
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        var res = defaultValue
        preferences.getString(key, null)?.let {
            // Any decoded text other than "true", ignoring case, gives false rather than
            // defaultValue.
            res = encryptor?.decrypt(it)?.toBoolean() ?: it.toBoolean()
        }
        return res
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        var res = defaultValue
        preferences.getString(key, null)?.let {
            // With a cipher, non-numeric text makes toInt throw. Only without a cipher does
            // toIntOrNull fall back to defaultValue.
            res = encryptor?.decrypt(it)?.toInt() ?: it.toIntOrNull() ?: defaultValue
        }
        return res
    }

    override fun getString(key: String, defaultValue: String): String {
        val string = preferences.getString(key, defaultValue)
        // A missing key yields defaultValue here, unchanged. A stored encrypted string that
        // happens to equal defaultValue is also returned without decryption.
        if (string == defaultValue) {
            return defaultValue
        }
        return encryptor?.decrypt(string ?: "") ?: string ?: defaultValue
    }

    override fun putBoolean(key: String, value: Boolean): PreferenceStore {
        preferences.edit {
            // Booleans are stored as their string form, so getBoolean must read them back with
            // getString, never with getBoolean.
            val bool = encryptor?.encrypt(value.toString()) ?: value.toString()
            putString(key, bool)
        }
        return this
    }

    override fun putInt(key: String, value: Int): PreferenceStore {
        preferences.edit {
            val data = encryptor?.encrypt(value.toString()) ?: value.toString()
            putString(key, data)
        }
        return this
    }

    override fun putString(key: String, value: String): PreferenceStore {
        preferences.edit {
            var str = value
            encryptor?.let {
                str = it.encrypt(str)
            }
            putString(key, str)
        }
        return this
    }


}
