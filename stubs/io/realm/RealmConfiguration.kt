// Stand-in for Realm Java (io.realm): the served Realm needs its Gradle bytecode transformer and
// Android native code, which can't run here. This store keeps the objects in memory, one store per
// directory + file name, for as long as the process lives. Written from this project's callers.
package io.realm

import java.io.File

class RealmConfiguration private constructor(
    val realmDirectory: File?,
    val realmFileName: String,
    val schemaVersion: Long,
    val migration: RealmMigration?,
) {
    /** The store this configuration opens. */
    internal val key: String
        get() = File(realmDirectory ?: File("."), realmFileName).path

    class Builder {
        private var directory: File? = null
        private var name = "default.realm"
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null

        fun name(name: String) = apply { this.name = name }

        fun directory(directory: File) = apply { this.directory = directory }

        fun schemaVersion(schemaVersion: Long) = apply { this.schemaVersion = schemaVersion }

        fun migration(migration: RealmMigration) = apply { this.migration = migration }

        /** A store held in memory never meets an older schema, so there is nothing to delete. */
        fun deleteRealmIfMigrationNeeded() = this

        fun allowWritesOnUiThread(allow: Boolean) = this

        fun build() = RealmConfiguration(directory, name, schemaVersion, migration)
    }
}
