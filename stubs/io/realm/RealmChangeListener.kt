// Stand-in for Realm Java (io.realm): see RealmConfiguration.kt.
package io.realm

fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}
