// Stand-in for Realm Java (io.realm.annotations): see ../RealmConfiguration.kt.
package io.realm.annotations

/** A field that is not part of the stored schema. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Ignore
