/*
 * Keeps a user's generated books and their images in the Realm returned by openUserRealm. Writes
 * are wrapped in Flowables whose map step runs an insertOrUpdate transaction only when subscribed.
 * Lookups by book id or uuid come back either as synchronous RealmResults or as Observables that
 * re-emit when the matching rows change. getRealm refreshes the user Realm before handing it out.
 */
package ai.ling.luka.app.db

import ai.ling.luka.app.extension.openUserRealm
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNixImage
import app.settings.PreferenceStore
import io.reactivex.Flowable
import io.reactivex.Observable
import io.realm.Realm
import io.realm.RealmResults

object UserGenerateDalteNixDao {
    val instance: UserGenerateDalteNixDao
        get() = this

    fun addOrUpdateBook(book: UserGenerateDalteNix): Flowable<Unit> = Flowable.just(book)
        .map {
            getRealm().use { realm ->
                realm.executeTransaction {
                    it.insertOrUpdate(book)
                }
            }
            Unit
        }

    fun addOrUpdatePicture(picture: UserGenerateDalteNixImage): Flowable<Unit> = Flowable.just(picture)
        .map {
            getRealm().use { realm ->
                realm.executeTransaction {
                    it.insertOrUpdate(picture)
                }
            }
            Unit
        }

    fun deleteBooksByUuid(uuid: String): Boolean {
        // Stays false when no book has the uuid, because deleteAllFromRealm reports false on empty
        // results.
        var isDeleteSuccess = false
        getRealm().use { realm ->
            realm.executeTransaction {
                findBooksByUuid(uuid)?.let {
                    isDeleteSuccess = it.deleteAllFromRealm()
                }
            }
        }
        return isDeleteSuccess
    }

    /**
     * Filters by the user id currently held in PreferenceStore and copies the managed matches into
     * a plain list.
     */
    fun getUserBooks() = getRealm().where(UserGenerateDalteNix::class.java)
        .equalTo(
            UserGenerateDalteNix::userId.name,
            PreferenceStore.instance.getUserId()
        )
        .findAll().toList()

    /** [getRealm], read as a property by most callers */
    @get:JvmName("realmValue")
    val realm: Realm
        get() = getRealm()

    fun getRealm(): Realm {
        openUserRealm()
        if (!openUserRealm().isInTransaction) {
            openUserRealm().refresh()
        }
        return openUserRealm()
    }

    fun observeBooksById(bookId: String): Observable<RealmResults<UserGenerateDalteNix>> = getRealm()
        .where(UserGenerateDalteNix::class.java)
        .equalTo(
            UserGenerateDalteNix::bookId.name,
            bookId
        ).findAllAsync()
        .asFlowable()
        .toObservable()

    fun observeBooksByUuid(uuid: String): Observable<RealmResults<UserGenerateDalteNix>> = getRealm()
        .where(UserGenerateDalteNix::class.java)
        .equalTo(
            UserGenerateDalteNix::bookUuid.name,
            uuid
        ).findAllAsync()
        .asFlowable()
        .toObservable()

    fun findBooksByUuid(uuid: String): RealmResults<UserGenerateDalteNix> = getRealm()
        .where(UserGenerateDalteNix::class.java)
        .equalTo(
            UserGenerateDalteNix::bookUuid.name,
            uuid
        ).findAll()
}
