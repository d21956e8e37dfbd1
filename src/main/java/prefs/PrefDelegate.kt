/*
 * Property delegate that keeps each property in Config under the property's name. The type of the
 * default value picks the getter, and Parcelable or Serializable values are read as JSON using the
 * property's declared type. Setting stores simple values as text and anything else as Gson JSON.
 */
package prefs

import android.os.Parcelable
import java.io.Serializable
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaType

@Suppress("UNCHECKED_CAST")
class PrefDelegate<T>(private val defaultValue: T) {
    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        // String, Boolean, Int and Long are Serializable too, so their branches must come before
        // the object branch.
        val value: Any? = when (defaultValue) {
            is Boolean -> Config.getBoolean(property.name, defaultValue)
            is Int -> Config.getInt(property.name, defaultValue)
            is Long -> Config.getLong(property.name, defaultValue)
            is String -> Config.getString(property.name, defaultValue)
            is Parcelable, is Serializable -> Config.getObject(property.name, property.returnType.javaType, defaultValue)
            else -> {
                throw UnsupportedOperationException("cannot apply Prop delegate to type ${property.returnType}")
            }
        }
        return value as T
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val text = when (value) {
            is Boolean, is Int, is Long, is String -> "$value"
            else -> Config.getGson().toJson(value)
        }
        Config.setString(property.name, text)
    }
}
