package migration

import io.realm.Realm
import io.realm.RealmMigration

/**
 * Migration of the chat stores (im.realm, micro_chat.realm, schema version 5). Both stores are
 * opened with deleteRealmIfMigrationNeeded, so an older file is dropped rather than converted and
 * no step has to move data here.
 */
class ChatRealmMigration : RealmMigration {
    override fun migrate(realm: Realm, oldVersion: Long, newVersion: Long) {
    }
}
