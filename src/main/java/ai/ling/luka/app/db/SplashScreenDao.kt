/*
 * Stores splash screen entities in a separate Realm file in the app cache directory. Each call
 * opens its own instance through getRealm, which brings it up to date with other threads' writes.
 * The async add and delete calls close that instance in their callback. deleteAll and getAll run
 * on the calling thread and close it through use.
 */
package ai.ling.luka.app.db

import ai.ling.luka.app.model.entity.ui.SplashScreenEntity
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmObject
import kotlin.io.use

object SplashScreenDao {
    /**
     * deleteRealmIfMigrationNeeded wipes the stored splash data on a schema change instead of
     * failing to open the file.
     */
    private val realmConfiguration: RealmConfiguration =
        RealmConfiguration.Builder()
            .deleteRealmIfMigrationNeeded()
            .name("Splash.realm")
            .directory(RealmTool.cacheDir)
            .schemaVersion(1)
            .build()

    fun <T : RealmObject> add(
        model: T,
        onSuccess: () -> Unit = { },
        onError: (Throwable) -> Unit = { }
    ) {
        getRealm().executeTransactionAsyncAndClose(
            { insertModel(model, it) },
            { invokeAddSuccess(onSuccess) },
            { invokeAddError(onError, it) }
        )
    }

    private fun insertModel(model: RealmObject, realm: Realm) {
        // copyToRealmOrUpdate requires a primary key on the model's class and overwrites any row
        // with the same key.
        realm.copyToRealmOrUpdate(model)
    }

    private fun invokeAddSuccess(onSuccess: () -> Unit) {
        onSuccess()
    }

    private fun invokeAddError(onError: (Throwable) -> Unit, error: Throwable) {
        onError(error)
    }

    fun deleteAll() {
        getRealm().use {
            // This write blocks the calling thread and clears every class in this Realm file, not
            // only splash entities.
            it.beginTransaction()
            it.deleteAll()
            it.commitTransaction()
        }
    }

    fun <T : RealmObject> delete(
        model: T,
        onSuccess: () -> Unit = { },
        onError: (Throwable) -> Unit = { }
    ) {
        getRealm().executeTransactionAsyncAndClose(
            { removeModel(model, it) },
            { invokeDeleteSuccess(onSuccess) },
            { invokeDeleteError(onError, it) }
        )
    }

    private fun invokeDeleteError(onError: (Throwable) -> Unit, error: Throwable) {
        onError(error)
    }

    // Removes every stored object of the model's class
    private fun removeModel(model: RealmObject, realm: Realm) {
        realm.delete(model.javaClass)
    }

    private fun invokeDeleteSuccess(onSuccess: () -> Unit) {
        onSuccess()
    }

    fun getAll(): List<SplashScreenEntity> {
        return getRealm().use {
            // copyFromRealm detaches the results, so the list stays readable after use closes the
            // instance.
            it.copyFromRealm(it.where(SplashScreenEntity::class.java).findAll())
        }
    }

    fun getRealm(): Realm {
        val realm = Realm.getInstance(realmConfiguration)
        // Realm refuses a refresh inside a write transaction, so the refresh only runs outside
        // one.
        if (realm.isInTransaction.not()) {
            realm.refresh()
        }
        return realm
    }
}
