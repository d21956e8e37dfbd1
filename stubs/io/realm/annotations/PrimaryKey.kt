// Stand-in for Realm Java (io.realm.annotations): see ../RealmConfiguration.kt.
package io.realm.annotations

/** The field whose value identifies an object: storing another with the same value replaces it. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
