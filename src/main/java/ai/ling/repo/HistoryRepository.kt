package ai.ling.repo

import ai.ling.luka.app.cache.SharedPreferencesManager
import com.google.gson.reflect.TypeToken

/**
 * Lists of recently used words (search history), kept on the phone under a key
 */
class HistoryRepository private constructor() {

    private val listType = object : TypeToken<ArrayList<String>>() {}.type

    fun get(key: String): ArrayList<String>? = SharedPreferencesManager.getObjectByType(key, listType)

    fun put(key: String, list: List<String>) = SharedPreferencesManager.putObject(key, list)

    companion object {
        private val instance = HistoryRepository()

        @JvmStatic
        fun getInstance() = instance
    }
}
