/*
 * Stores and reads ImMsgEntity chat messages in a dedicated Realm file, im.realm. Each operation
 * opens an instance through getRealm, which refreshes it to the latest version first. Writes go
 * through transactions, and queries return live results that load asynchronously.
 */
package ai.ling.luka.app.db

import ai.ling.luka.app.db.entity.ImMsgEntity
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmObject
import io.realm.RealmResults
import migration.ChatRealmMigration

/**
 * realm dao
 */
object ImMsgRealmDao {
    private val configuration = RealmConfiguration.Builder()
        .deleteRealmIfMigrationNeeded()
        .name("im.realm")
        .directory(RealmTool.instance.cacheDir)
        .schemaVersion(5L)
        .migration(ChatRealmMigration())
        .build()

    fun <T : RealmObject> saveAsync(model: T, onSuccess: () -> Unit, onError: (e: Throwable) -> Unit) {
        // copyToRealmOrUpdate inserts the model or overwrites the stored row with the same primary
        // key.
        getRealm().executeTransactionAsyncAndClose({ it.copyToRealmOrUpdate(model) }, onSuccess, onError)
    }

    fun deleteById(id: String, onSuccess: () -> Unit, onError: (e: Throwable) -> Unit) {
        // Transaction failures propagate out of use, so onSuccess runs only after a commit, even
        // when no row matched the id.
        getRealm().use { realm ->
            realm.executeTransaction {
                it.where(ImMsgEntity::class.java).equalTo("id", id).findAll().deleteAllFromRealm()
            }
        }
        onSuccess()
    }

    fun queryMessages(userId: String, currentQuavoVexId: String, robotId: String): RealmResults<ImMsgEntity> =
        getRealm()
            .where(ImMsgEntity::class.java)
            .equalTo("userId", userId)
            .equalTo("currentQuavoVexId", currentQuavoVexId)
            .equalTo("robotId", robotId)
            .sort("timestamp")
            .findAllAsync()

    fun getRealm(): Realm {
        val realm = Realm.getInstance(configuration)
        // Realm refuses refresh inside a transaction, so the instance is refreshed only outside
        // one.
        if (realm.isInTransaction.not()) {
            realm.refresh()
        }
        return realm
    }

}
