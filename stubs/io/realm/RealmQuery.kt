// Stand-in for Realm Java (io.realm): see RealmConfiguration.kt.
package io.realm

/**
 * Conditions on the stored fields (by name), ANDed, and an ascending sort.
 */
class RealmQuery<E : RealmObject> internal constructor(
    internal val store: RealmStore,
    private val clazz: Class<E>,
) {
    private val conditions = mutableListOf<(Any) -> Boolean>()
    private var sortField: String? = null

    fun equalTo(fieldName: String, value: Any?): RealmQuery<E> = apply {
        conditions.add { RealmStore.valueOf(it, fieldName) == value }
    }

    fun sort(fieldName: String): RealmQuery<E> = apply { sortField = fieldName }

    internal fun evaluate(): List<E> {
        val found = store.all(clazz).filter { obj -> conditions.all { it(obj) } }
        val field = sortField ?: return found
        @Suppress("UNCHECKED_CAST")
        return found.sortedWith(compareBy { RealmStore.valueOf(it, field) as Comparable<Any>? })
    }

    fun findAll(): RealmResults<E> = RealmResults(this, async = false)

    /** Loaded at once; listeners added to it hear once that it has loaded, as an async query would. */
    fun findAllAsync(): RealmResults<E> = RealmResults(this, async = true)
}
