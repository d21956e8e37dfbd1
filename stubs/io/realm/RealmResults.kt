// Stand-in for Realm Java (io.realm): see RealmConfiguration.kt.
package io.realm

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * The live result of a query: each read runs the query on the store as it now is.
 */
class RealmResults<E : RealmObject> internal constructor(
    private val query: RealmQuery<E>,
    private val async: Boolean,
) : AbstractList<E>() {

    private val rows: List<E>
        get() = query.store.read { query.evaluate() }

    override val size: Int
        get() = rows.size

    override fun get(index: Int): E = rows[index]

    override fun iterator(): Iterator<E> = rows.iterator()

    val isLoaded: Boolean
        get() = true

    fun load(): Boolean = true

    fun deleteAllFromRealm(): Boolean = query.store.read {
        val found = rows
        found.forEach { query.store.remove(it) }
        found.isNotEmpty()
    }

    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        val watcher = query.store.watch(this, listener)
        if (async) {
            query.store.notify(watcher)
        }
    }

    fun removeChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        query.store.unwatch(this, listener)
    }

    fun removeAllChangeListeners() {
        query.store.unwatch(this, null)
    }

    /** Emits these results now and again after each commit to the store, until cancelled. */
    fun asFlowable(): Flowable<RealmResults<E>> = Flowable.create({ emitter ->
        val listener = RealmChangeListener<RealmResults<E>> { emitter.onNext(it) }
        emitter.setCancellable { removeChangeListener(listener) }
        query.store.watch(this, listener)
        emitter.onNext(this)
    }, BackpressureStrategy.LATEST)
}
