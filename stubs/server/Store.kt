// Stand-in for the app's GraphQL server (its data): the in-memory store that the stand-in's queries read and
// its mutations change, seeded from data.json beside this file. Objects carry "__typename" and "id"; a string
// "@<id>" in the data is a reference to the object with that id.
package server

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

typealias Obj = MutableMap<String, Any?>

class Store(file: File) {
    /** Values of the root query fields that belong to no account (countries, home feeds, splash screens, ...). */
    val query: Obj
    private val byId = LinkedHashMap<String, Obj>()
    private var lastId = 100000

    init {
        val seed: Obj = Gson().fromJson(file.readText(), object : TypeToken<LinkedHashMap<String, Any?>>() {}.type)
        query = seed["query"] as Obj
        index(seed["objects"])
        index(query)
    }

    @Suppress("UNCHECKED_CAST")
    private fun index(v: Any?) {
        when (v) {
            is Map<*, *> -> {
                val id = v["id"]
                if (id is String && v.containsKey("__typename")) byId[id] = v as Obj
                v.values.forEach { index(it) }
            }
            is List<*> -> v.forEach { index(it) }
        }
    }

    operator fun get(id: Any?): Obj? = byId[id?.toString()]

    fun deref(v: Any?): Any? = if (v is String && v.startsWith("@")) byId[v.substring(1)] else v

    fun all(typename: String): List<Obj> = byId.values.filter { it["__typename"] == typename }

    /** Files a new object under a fresh id and hands back its reference. */
    fun add(obj: Obj): String {
        val id = obj["id"]?.toString() ?: newId()
        obj["id"] = id
        byId[id] = obj
        index(obj)
        return "@$id"
    }

    fun remove(id: String) {
        byId.remove(id)
    }

    fun newId(): String {
        do lastId++ while (byId.containsKey(lastId.toString()))
        return lastId.toString()
    }

    fun ref(obj: Obj): String = "@${obj["id"]}"

    fun sameObject(a: Any?, b: Any?): Boolean {
        val x = deref(a)
        val y = deref(b)
        return x === y || (x as? Map<*, *>)?.get("id")?.toString()?.let { it == y.toString() || it == (y as? Map<*, *>)?.get("id")?.toString() } == true
    }
}
