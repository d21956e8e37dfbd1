// Stand-in for Realm Java (io.realm): see RealmConfiguration.kt.
package io.realm

/**
 * Base of the stored model classes. An object is managed while a store holds it.
 */
abstract class RealmObject {
    @Transient
    internal var realmStore: RealmStore? = null

    val isManaged: Boolean
        get() = realmStore != null

    val isValid: Boolean
        get() = true
}
