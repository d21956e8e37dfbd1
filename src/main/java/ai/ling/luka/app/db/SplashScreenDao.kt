package ai.ling.luka.app.db

import ai.ling.luka.app.model.entity.ui.SplashScreenEntity
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmObject
import kotlin.io.use

object SplashScreenDao {
    /**
     * A schema change wipes the file instead of migrating, and the file sits in the cache
     * directory, so its data is disposable.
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
        val realm = getRealm()
        try {
            realm.executeTransactionAsync(
                { insertModel(model, it) },
                { realm.close(); invokeAddSuccess(onSuccess) },
                { realm.close(); invokeAddError(onError, it) }
            )
        } catch (e: Throwable) {
            realm.close()
            throw e
        }
    }

    /**
     * Inserts or replaces by primary key, so the model's class needs one.
     */
    private fun insertModel(model: RealmObject, realm: Realm) {
        realm.copyToRealmOrUpdate(model)
    }

    private fun invokeAddSuccess(onSuccess: () -> Unit) {
        onSuccess()
    }

    private fun invokeAddError(onError: (Throwable) -> Unit, error: Throwable) {
        onError(error)
    }

    /**
     * Runs synchronously and clears every object in this file.
     */
    fun deleteAll() {
        getRealm().use {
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
        val realm = getRealm()
        try {
            realm.executeTransactionAsync(
                { removeModel(model, it) },
                { realm.close(); invokeDeleteSuccess(onSuccess) },
                { realm.close(); invokeDeleteError(onError, it) }
            )
        } catch (e: Throwable) {
            realm.close()
            throw e
        }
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
            // The copies are detached, so they stay readable after use closes the Realm.
            it.copyFromRealm(it.where(SplashScreenEntity::class.java).findAll())
        }
    }

    fun getRealm(): Realm {
        val realm = Realm.getInstance(realmConfiguration)
        // Realm rejects refresh inside a write transaction; otherwise this pulls in commits from
        // other instances.
        if (realm.isInTransaction.not()) {
            realm.refresh()
        }
        return realm
    }
}
