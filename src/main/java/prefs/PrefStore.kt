/*
 * Implements StringStore with the shared preferences file named luka. The file is opened through
 * the package context of ai.ling.luka, or through the app's own context when that package cannot
 * be found. Writes use apply, which queues them to disk asynchronously while later reads in the
 * same process see the new values at once.
 */
package prefs

import ai.ling.lib.skel.extension.logWarn
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.common.app

object PrefStore : StringStore {
    private val preferences: SharedPreferences

    init {
        val packageContext = try {
            app.createPackageContext("ai.ling.luka", Context.CONTEXT_IGNORE_SECURITY)
        } catch (e: Throwable) {
            logWarn(e, "can not find ai.ling.luka")
            app
        }

        @SuppressLint("WrongConstant")
        preferences = packageContext.getSharedPreferences("luka", Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS)
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    override fun getString(key: String, defValue: String): String {
        return preferences.getString(key, defValue) ?: defValue
    }

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
