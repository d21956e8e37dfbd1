/*
 * Read-only lookup of a string by key, implemented by PrefStore.
 */
package prefs

interface StringStore {
    fun getString(key: String, defValue: String = ""): String
}
