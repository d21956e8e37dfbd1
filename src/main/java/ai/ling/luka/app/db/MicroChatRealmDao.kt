/*
 * Persists MicroChatMsgEntity messages in their own Realm file, micro_chat.realm, with the same
 * schema version and migration as the other chat store. Every method starts from getRealm, which
 * refreshes the instance. Saves go through an async transaction helper, deletes run synchronously,
 * and reads return RealmResults tied to the opened instance.
 */
package ai.ling.luka.app.db

import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmObject
import io.realm.RealmResults
import migration.ChatRealmMigration

/**
 * realm dao
 */
object MicroChatRealmDao {
    private val configuration = RealmConfiguration.Builder()
            .deleteRealmIfMigrationNeeded()
            .name("micro_chat.realm")
            .directory(RealmTool.instance.cacheDir)
            .schemaVersion(5L)
            .migration(ChatRealmMigration())
            .build()

    fun <T : RealmObject> saveAsync(model: T, onSuccess: () -> Unit, onError: (e: Throwable) -> Unit) {
        getRealm().executeTransactionAsyncAndClose({ it.copyToRealmOrUpdate(model) }, onSuccess, onError)
    }

    fun <T : RealmObject> saveAllAsync(models: List<T>, onSuccess: () -> Unit, onError: (e: Throwable) -> Unit) {
        // copyToRealmOrUpdate takes the whole list in one call, upserting each element by its
        // primary key.
        getRealm().executeTransactionAsyncAndClose({ it.copyToRealmOrUpdate(models) }, onSuccess, onError)
    }

    fun deleteById(id: String) {
        getRealm().use { realm ->
            realm.executeTransaction {
                it.where(MicroChatMsgEntity::class.java).equalTo("id", id).findAll().deleteAllFromRealm()
            }
        }
    }

    /**
     * Results load in the background and arrive sorted by ascending timestamp; only rows matching
     * all three ids are included.
     */
    fun queryMessages(userId: String, currentQuavoVexId: String, robotId: String): RealmResults<MicroChatMsgEntity> =
            getRealm()
                    .where(MicroChatMsgEntity::class.java)
                    .equalTo("userId", userId)
                    .equalTo("currentQuavoVexId", currentQuavoVexId)
                    .equalTo("robotId", robotId)
                    .sort("timestamp")
                    .findAllAsync()

    fun getRealm(): Realm {
        val realm = Realm.getInstance(configuration)
        if (realm.isInTransaction.not()) {
            realm.refresh()
        }
        return realm
    }

    fun findById(msgId: String): RealmResults<MicroChatMsgEntity> {
        // Unlike queryMessages, this query runs synchronously on the calling thread and returns
        // empty results when no id matches.
        return getRealm().where(MicroChatMsgEntity::class.java).equalTo("id", msgId).findAll()
    }
}
