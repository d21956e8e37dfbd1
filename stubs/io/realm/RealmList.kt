// Stand-in for Realm Java (io.realm): see RealmConfiguration.kt.
package io.realm

/**
 * A to-many field of a stored object; its RealmObject elements are stored with their owner.
 */
open class RealmList<E>() : ArrayList<E>() {
    constructor(vararg elements: E) : this() {
        addAll(elements)
    }
}
