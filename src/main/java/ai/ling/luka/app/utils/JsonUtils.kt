package ai.ling.luka.app.utils

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The app's one Gson: objects to JSON text and back.
 */
object JsonUtils {
    val gson: Gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    fun <T> fromJsonByType(json: String?, type: Type): T = gson.fromJson(json, type)
}

/**
 * Reads this JSON text as [type] (a TypeToken's type for generic classes).
 */
fun <T> String.fromJson(type: Type): T = JsonUtils.fromJsonByType(this, type)
