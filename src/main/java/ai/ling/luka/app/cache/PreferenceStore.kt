/*
 * Declares a key-value store with typed reads and writes. Primitive and string reads take a caller
 * default. Object reads return null when nothing usable is stored. Every put returns the store so
 * that writes can be chained.
 */
package ai.ling.luka.app.cache

import java.lang.reflect.Type

/**
 * 定义本地存储行为
 */
interface PreferenceStore {

    fun <T> getObject(key: String, type: Class<T>): T?

    fun putObject(key: String, value: Any): PreferenceStore

    fun <T> getObjectByType(key: String, type: Type): T?

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun getInt(key: String, defaultValue: Int): Int

    fun getString(key: String, defaultValue: String): String

    fun putBoolean(key: String, value: Boolean): PreferenceStore

    fun putInt(key: String, value: Int): PreferenceStore

    fun putString(key: String, value: String): PreferenceStore

}
