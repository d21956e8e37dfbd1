// Stand-in for Realm Java (io.realm): see RealmConfiguration.kt.
package io.realm

/**
 * Moves a store written by an older schema version to [newVersion]. The in-memory store always
 * holds objects of the current classes, so it never calls one.
 */
fun interface RealmMigration {
    fun migrate(realm: Realm, oldVersion: Long, newVersion: Long)
}
