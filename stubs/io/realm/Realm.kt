// Stand-in for Realm Java (io.realm): see RealmConfiguration.kt.
package io.realm

import android.os.Handler
import android.os.Looper
import java.io.Closeable

/**
 * A view on the store of one configuration. All instances of a configuration share the store, and
 * a write transaction belongs to the thread that began it.
 */
class Realm private constructor(val configuration: RealmConfiguration) : Closeable {
    private val store = RealmStore.of(configuration)

    fun interface Transaction {
        fun execute(realm: Realm)

        fun interface OnSuccess {
            fun onSuccess()
        }

        fun interface OnError {
            fun onError(error: Throwable)
        }
    }

    val isInTransaction: Boolean
        get() = store.lock.isHeldByCurrentThread

    var isClosed: Boolean = false
        private set

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(store, clazz)

    fun beginTransaction() {
        store.lock.lock()
    }

    fun commitTransaction() {
        store.lock.unlock()
        store.committed()
    }

    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
        } finally {
            commitTransaction()
        }
    }

    /**
     * The write runs at once; the callbacks come afterwards on the calling thread's Looper (or
     * directly on a thread without one).
     */
    fun executeTransactionAsync(
        transaction: Transaction,
        onSuccess: Transaction.OnSuccess? = null,
        onError: Transaction.OnError? = null,
    ) {
        val result = runCatching { executeTransaction(transaction) }
        val callback = Runnable {
            result.onSuccess { onSuccess?.onSuccess() }.onFailure { onError?.onError(it) }
        }
        val looper = Looper.myLooper()
        if (looper != null) Handler(looper).post(callback) else callback.run()
    }

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmObject> copyToRealmOrUpdate(obj: E): E = store.put(obj) as E

    fun <E : RealmObject> copyToRealmOrUpdate(objects: Iterable<E>): List<E> = objects.map { copyToRealmOrUpdate(it) }

    fun insertOrUpdate(obj: RealmObject) {
        store.put(obj)
    }

    fun insertOrUpdate(objects: Collection<RealmObject>) {
        objects.forEach { store.put(it) }
    }

    /** The stored objects themselves: the store holds no other copy. */
    fun <E : RealmObject> copyFromRealm(obj: E): E = obj

    fun <E : RealmObject> copyFromRealm(objects: Iterable<E>): MutableList<E> = objects.toMutableList()

    fun delete(clazz: Class<out RealmObject>) {
        store.removeAll(clazz)
    }

    fun deleteAll() {
        store.clear()
    }

    /** Every instance reads the shared store, so there is nothing to catch up with. */
    fun refresh() {}

    override fun close() {
        isClosed = true
    }

    companion object {
        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm = Realm(configuration)
    }
}
