// Stand-in for Realm Java (io.realm): see RealmConfiguration.kt.
package io.realm

import android.os.Handler
import android.os.Looper
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

/**
 * The objects of one configuration, by class, in the order they were first stored. One write
 * transaction at a time (the lock); reads take the lock too. Each commit tells the results that
 * have listeners.
 */
internal class RealmStore {
    val lock = ReentrantLock()
    private val tables = LinkedHashMap<Class<*>, MutableList<RealmObject>>()
    private val watchers = CopyOnWriteArrayList<Watcher>()

    class Watcher(val results: RealmResults<*>, val listener: RealmChangeListener<*>, val looper: Looper?)

    fun <T> read(block: () -> T): T {
        lock.lock()
        try {
            return block()
        } finally {
            lock.unlock()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <E> all(clazz: Class<E>): List<E> = read {
        tables.filterKeys { clazz.isAssignableFrom(it) }.values.flatten() as List<E>
    }

    /**
     * Stores [obj] and the RealmObjects it holds, and returns the stored one. One with the same primary key takes its
     * values, as Realm updates its managed object: whoever read it sees the update.
     */
    fun put(obj: RealmObject): RealmObject {
        return read {
            val table = tables.getOrPut(obj.javaClass) { mutableListOf() }
            val key = primaryKeyOf(obj)
            val index = if (key == null) table.indexOfFirst { it === obj } else table.indexOfFirst { primaryKeyOf(it) == key }
            val stored = if (index >= 0) table[index] else obj.also { table.add(it) }
            stored.realmStore = this
            fieldsOf(obj.javaClass).forEach { field ->
                val value = field.get(obj)
                field.set(stored, if (value is RealmObject && value.realmStore !== this) put(value) else value)
                if (value is RealmList<*>) value.forEach { if (it is RealmObject && it.realmStore !== this) put(it) }
            }
            stored
        }
    }

    fun remove(obj: RealmObject): Boolean = read {
        tables[obj.javaClass]?.removeIf { it === obj }?.also { if (it) obj.realmStore = null } ?: false
    }

    fun removeAll(clazz: Class<*>) {
        read {
            tables.filterKeys { clazz.isAssignableFrom(it) }.values.forEach { table ->
                table.forEach { it.realmStore = null }
                table.clear()
            }
        }
    }

    fun clear() {
        read {
            tables.values.flatten().forEach { it.realmStore = null }
            tables.clear()
        }
    }

    fun watch(results: RealmResults<*>, listener: RealmChangeListener<*>): Watcher =
        Watcher(results, listener, Looper.myLooper()).also { watchers.add(it) }

    fun unwatch(results: RealmResults<*>, listener: RealmChangeListener<*>?) {
        watchers.removeAll { it.results === results && (listener == null || it.listener === listener) }
    }

    /** After a commit: every result with a listener hears of it on the thread that added it. */
    fun committed() {
        watchers.forEach { notify(it) }
    }

    @Suppress("UNCHECKED_CAST")
    fun notify(watcher: Watcher) {
        val call = Runnable {
            if (watchers.contains(watcher)) {
                (watcher.listener as RealmChangeListener<Any>).onChange(watcher.results)
            }
        }
        if (watcher.looper != null) Handler(watcher.looper).post(call) else call.run()
    }

    companion object {
        private val stores = ConcurrentHashMap<String, RealmStore>()
        private val fields = ConcurrentHashMap<Class<*>, List<Field>>()

        fun of(configuration: RealmConfiguration): RealmStore = stores.getOrPut(configuration.key) { RealmStore() }

        /** The stored fields of a class and its superclasses, readable by name. */
        fun fieldsOf(clazz: Class<*>): List<Field> = fields.getOrPut(clazz) {
            generateSequence(clazz) { it.superclass }
                .takeWhile { it != RealmObject::class.java && it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isAnnotationPresent(Ignore::class.java) }
                .onEach { it.isAccessible = true }
                .toList()
        }

        fun valueOf(obj: Any, fieldName: String): Any? {
            val field = fieldsOf(obj.javaClass).firstOrNull { it.name == fieldName }
                ?: throw IllegalArgumentException("Invalid field name: '$fieldName' in ${obj.javaClass.simpleName}")
            return field.get(obj)
        }

        fun primaryKeyOf(obj: Any): Any? =
            fieldsOf(obj.javaClass).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }?.get(obj)
    }
}
