/*
 * Reads and writes Android system properties by reflection on the hidden
 * android.os.SystemProperties class, looked up once when the object is initialized. If the class
 * is missing, reads return the default and writes do nothing. Reflective calls that throw are
 * logged, and a failed read then returns the default.
 */
package system

import ai.ling.lib.skel.extension.logError

object SystemProp {
    private val systemPropertiesClass = try {
        Class.forName("android.os.SystemProperties")
    } catch (e: Throwable) {
        null
    }

    fun clearValue(key: String) {
        updateProperty(key, "")
    }

    fun getProperty(key: String, defValue: String = ""): String {
        return kotlin.runCatching {
            val method = systemPropertiesClass?.getMethod("get", String::class.java, String::class.java)
            method?.invoke(null, key, defValue) as? String
        }.getOrElse {
            logError(it)
            null
        } ?: defValue
    }

    fun setProperty(key: String, value: String) {
        kotlin.runCatching {
            val method = systemPropertiesClass?.getMethod("set", String::class.java, String::class.java)
            method?.invoke(null, key, value)
        }.getOrElse {
            logError(it)
        }
    }

    fun updateProperty(key: String, value: String) {
        // A write happens only when the current value differs, so setting an unchanged value costs
        // one read.
        if (getProperty(key) != value) {
            setProperty(key, value)
        }
    }
}
