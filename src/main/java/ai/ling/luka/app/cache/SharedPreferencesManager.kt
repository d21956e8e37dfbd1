/*
 * Process-wide singleton that forwards each read and write to one SharedPreferencesStore. That
 * store sits over the private preferences file named by preferencesName. It is built on first use
 * from PbrApplication.APP, so the application object must be set before any call. Values go
 * through a base64 TextCipher, so they are stored as encoded text rather than plain text. The put
 * methods drop the store's chaining return.
 */
package ai.ling.luka.app.cache

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.extension.base64Decode
import ai.ling.luka.app.extension.base64Encode
import android.content.Context
import java.lang.reflect.Type

/**
 * 本地缓存读写，底层封装[android.content.SharedPreferences]，但不暴露该类
 * 特点：类型安全, 支持get操作默认参数，支持Object存储，自动用Gson进行序列化和反序列化
 */
object SharedPreferencesManager {

    /**
     * Returns the object itself, for callers that reach the singleton through an instance
     * property.
     */
    val instance: SharedPreferencesManager get() = this

    private val preferencesName = "ling_sp_cache"

    /**
     * The initializer runs once, on the first access to preferences. Because the cipher is
     * installed inside apply, it is in place before the first read or write can happen.
     */
    private val lazySharedPreferences = lazy {
        val sharedPreferences =
            PbrApplication.APP.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        SharedPreferencesStore(sharedPreferences).apply {
            // Base64 here only encodes the text reversibly; decrypt undoes encrypt, so values read
            // back as they were written.
            setEncryptor(object : TextCipher {
                override fun encrypt(input: String): String {
                    return input.base64Encode()
                }

                override fun decrypt(input: String): String {
                    return input.base64Decode()
                }
            })
        }
    }

    private val preferences: PreferenceStore by lazySharedPreferences

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    fun <T> getObject(key: String, type: Class<T>): T? {
        return preferences.getObject(key, type)
    }

    fun <T> getObjectByType(key: String, type: Type): T? {
        return preferences.getObjectByType<T>(key, type)
    }

    fun getString(key: String, defaultValue: String): String {
        return preferences.getString(key, defaultValue)
    }

    /**
     * No chaining value is returned, unlike the store underneath.
     */
    fun putBoolean(key: String, value: Boolean) {
        preferences.putBoolean(key, value)
    }

    fun putInt(key: String, value: Int) {
        preferences.putInt(key, value)
    }

    fun putObject(key: String, value: Any) {
        preferences.putObject(key, value)
    }

    fun putString(key: String, value: String) {
        preferences.putString(key, value)
    }
}
