/*
 * Keeps photographed books and their pictures in a Realm file of its own under RealmTool.cacheDir.
 * Reads look up BookCaptureBook by its bookUuid field, either at once or as a Flowable. Save and
 * update, for books and pictures alike, go through one private insertOrUpdate transaction, so they
 * behave the same.
 */
package ai.ling.luka.app.db

import ai.ling.luka.app.repo.entity.BookCaptureBook
import ai.ling.luka.app.repo.entity.BookCapturePicture
import io.reactivex.Flowable
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmObject
import io.realm.RealmResults

/**
 * The photographed books (book_capture.realm): each book with its pictures, by book uuid. Writes
 * run on subscription and emit one Unit once committed.
 */
object BookCaptureDatabase {
    val instance: BookCaptureDatabase
        get() = this

    /**
     * deleteRealmIfMigrationNeeded wipes every stored book and picture when the model classes
     * change, instead of failing to open the file.
     */
    private val configuration = RealmConfiguration.Builder()
        .deleteRealmIfMigrationNeeded()
        .name("book_capture.realm")
        .directory(RealmTool.cacheDir)
        .build()

    fun getRealm(): Realm = Realm.getInstance(configuration)

    /**
     * Runs the query at once on the calling thread, and the results are bound to a Realm instance
     * opened on that thread.
     */
    fun getPicturesByUuidSync(uuid: String): RealmResults<BookCaptureBook> =
        getRealm().where(BookCaptureBook::class.java).equalTo("bookUuid", uuid).findAll()

    /**
     * findAllAsync runs the query in the background, and the Flowable emits the results once they
     * are loaded and again each time they change.
     */
    fun queryBook(uuid: String): Flowable<RealmResults<BookCaptureBook>> =
        getRealm().where(BookCaptureBook::class.java).equalTo("bookUuid", uuid).findAllAsync().asFlowable()

    /**
     * insertOrUpdate overwrites an object whose primary key is already stored, so save and update
     * cannot be told apart.
     */
    fun save(book: BookCaptureBook): Flowable<Unit> = write(book)

    fun updateBook(book: BookCaptureBook): Flowable<Unit> = write(book)

    fun savePicture(picture: BookCapturePicture): Flowable<Unit> = write(picture)

    fun updatePicture(picture: BookCapturePicture): Flowable<Unit> = write(picture)

    /**
     * false when no book has this uuid.
     */
    fun deleteByUuidSync(uuid: String): Boolean {
        // Set inside the transaction lambda and read after it; executeTransaction runs the lambda
        // on this thread before it returns.
        var deleted = false
        getRealm().use { realm ->
            realm.executeTransaction {
                deleted = it.where(BookCaptureBook::class.java).equalTo("bookUuid", uuid).findAll().deleteAllFromRealm()
            }
        }
        return deleted
    }

    fun deleteByUuid(uuid: String): Boolean = deleteByUuidSync(uuid)

    /**
     * The Realm is opened and closed inside map, so it lives on whatever thread the subscription
     * runs on. An exception in the transaction reaches the subscriber as an error.
     */
    private fun write(model: RealmObject): Flowable<Unit> = Flowable.just(model).map {
        getRealm().use { r -> r.executeTransaction { realm -> realm.insertOrUpdate(it) } }
    }
}

/**
 * Lets picture-DAO callers use this same object.
 */
typealias BookCapturePictureDao = BookCaptureDatabase
