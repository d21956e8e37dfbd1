/*
 * Keeps user-generated picture books in step between the server and the local Realm store. Create
 * and update send a GraphQL mutation with the book's editable fields. Their callbacks rebuild the
 * book from the returned fragment, carry over the locally held pictures, save its voice, store it
 * and post it as an event. Reads go straight to UserGenerateDalteNixDao.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.BookInput
import ai.ling.luka.app.api.ApiTaskExecutor
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.db.UserGenerateDalteNixDao
import ai.ling.luka.app.extension.saveVoices
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import app.bookimage.CreateUserGenerateBookImageMutation
import app.bookimage.UpdateUserGenerateBookImageMutation
import app.convert.UserGenerateBookMapper
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import io.realm.RealmList
import io.realm.RealmResults

/**
 * Server results are posted as events, not returned; local copies are kept through
 * UserGenerateDalteNixDao.
 */
object UserGenerateDalteNixRepo {
    /**
     * Returns the object itself, so callers using instance and callers using the object directly
     * share one singleton.
     */
    val instance: UserGenerateDalteNixRepo
        get() = this


    /**
     * 保存到本地
     */
    fun saveUserGenerateDalteNix(book: UserGenerateDalteNix) = UserGenerateDalteNixDao.addOrUpdateBook(book)

    /**
     * 保存数据
     */
    fun createUserGenerateDalteNixInfo(bookUuid: String, userGenerateDalteNix: UserGenerateDalteNix) {
        var executor = ApiTaskExecutorManager.createExecutor<CreateUserGenerateBookImageMutation.Data> { data, error, _ ->
            val book = data?.createRecordBook?.fragments?.userGenerateBookFragment?.let {
                val targetBook = UserGenerateBookMapper.toUserGenerateBook(it)
                val oldBook = UserGenerateDalteNixDao.findBooksByUuid(targetBook.bookUuid).firstOrNull()
                // The mapped book's pictures are replaced with those of any stored copy that has
                // the same bookUuid, so saving does not drop locally held pictures. With no stored
                // copy, the book gets an empty RealmList.
                targetBook.pictures = oldBook?.pictures ?: RealmList()
                val bookVoice = UserGenerateBookMapper.toBookVoice(targetBook)
                // The voice is saved separately before it is attached to the book.
                saveVoices(listOf(bookVoice))
                targetBook.userGenerateBookVoice = bookVoice
                // subscribe() is needed to start the write; its result is not used.
                UserGenerateDalteNixDao.addOrUpdateBook(targetBook).subscribe()
                targetBook
            }
            ResponseEventPoster.postResult(book, EventType.CREATE_USER_GENERATE_BOOK_INFO, error)
        }
        executor?.let {
            // contentJsonMd5 is wrapped in Input.fromNullable, so a null value is sent as an
            // explicit null input.
            it.fetchData(
                CreateUserGenerateBookImageMutation(
                    bookUuid, Input.fromNullable(
                        BookInput.builder().
                            bookName(userGenerateDalteNix.bookName).
                            coverName(userGenerateDalteNix.coverName).
                            isbn(userGenerateDalteNix.isbn).
                            pressName(userGenerateDalteNix.pressName).
                            imageZipMd5(userGenerateDalteNix.imageZipMd5).
                            contentJsonMd5(Input.fromNullable(userGenerateDalteNix.contentJsonMd5))
                            .build()
                    )
                )
            )
        }
    }

    /**
     * Reads from the local store only; no server request is made.
     */
    fun getUserGeneratePictureBooks() = UserGenerateDalteNixDao.getUserBooks()

    fun getUserGeneratePictureBooksByUuid(uuid: String): Observable<RealmResults<UserGenerateDalteNix>> {
        return UserGenerateDalteNixDao.observeBooksByUuid(uuid)
    }

    /**
     * 编辑数据
     */
    fun updateUserGenerateDalteNixInfo(bookId: String, userGenerateDalteNix: UserGenerateDalteNix, eventType: EventType) {
        // Same steps as the create callback, with one extra: captureStatus is copied from the
        // caller's book onto the mapped book before it is stored. The event type comes from the
        // caller.
        var executor = ApiTaskExecutorManager.createExecutor<UpdateUserGenerateBookImageMutation.Data> { data, error, _ ->
            val book = data?.updateRecordBook?.fragments?.userGenerateBookFragment?.let {
                val targetBook = UserGenerateBookMapper.toUserGenerateBook(it)
                val oldBook = UserGenerateDalteNixDao.findBooksByUuid(targetBook.bookUuid).firstOrNull()
                targetBook.pictures = oldBook?.pictures ?: RealmList()
                val bookVoice = UserGenerateBookMapper.toBookVoice(targetBook)
                saveVoices(listOf(bookVoice))
                targetBook.userGenerateBookVoice = bookVoice
                targetBook.captureStatus = userGenerateDalteNix.captureStatus
                UserGenerateDalteNixDao.addOrUpdateBook(targetBook).subscribe()
                targetBook
            }
            ResponseEventPoster.postResult(book, eventType, error)
        }
        executor?.let {
            // bookId selects the book to update; the input fields are the same as those sent on
            // create.
            it.fetchData(
                UpdateUserGenerateBookImageMutation(
                    bookId, Input.fromNullable(
                        BookInput.builder()
                            .bookName(userGenerateDalteNix.bookName)
                            .coverName(userGenerateDalteNix.coverName)
                            .isbn(userGenerateDalteNix.isbn)
                            .pressName(userGenerateDalteNix.pressName)
                            .imageZipMd5(userGenerateDalteNix.imageZipMd5)
                            .contentJsonMd5(Input.fromNullable(userGenerateDalteNix.contentJsonMd5))
                            .build()
                    )
                )
            )
        }
    }
}
