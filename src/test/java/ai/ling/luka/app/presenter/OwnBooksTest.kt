package ai.ling.luka.app.presenter

import ai.ling.luka.app.common.getFileMd5
import ai.ling.luka.app.db.UserGenerateDalteNixDao
import ai.ling.luka.app.extension.getLocalContentJsonFile
import ai.ling.luka.app.extension.getLocalImagesDir
import ai.ling.luka.app.extension.getUserDir
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNixImage
import ai.ling.luka.app.page.activity.UserGenerateBookVoiceActivity
import ai.ling.luka.app.page.activity.UserGenerateDalteNixInfoActivity
import ai.ling.luka.app.repo.entity.BookCaptureContent
import ai.ling.luka.app.repo.entity.PictureItem
import ai.ling.luka.app.utils.JsonUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Own books: a book photographed on the phone is stored on the server from its info page (DalteNixInfoPresenter,
 * UserGenerateDalteNixInfoFragment), which then offers its recording; the plain recorder (UserGenerateBookVoicePresenter,
 * UserGenerateBookVoiceFragment) shows the pages of a book whose voice is not on the phone.
 */
@RunWith(RobolectricTestRunner::class)
class OwnBooksTest {

    @get:Rule
    val app = SignedInApp()

    /** A book photographed on this phone: two pages, kept on the phone (in the user's folder of the book). */
    private fun photographedBook(uuid: String, bookId: String = "") = UserGenerateDalteNixDao.addOrUpdateBook(UserGenerateDalteNix(uuid).apply {
        File(getUserDir(userId), uuid).mkdirs()
        bookName = "Our Garden"
        pressName = "Home Press"
        this.bookId = bookId
        pictures.addAll(listOf(UserGenerateDalteNixImage(1, "/photos/p1.jpg"), UserGenerateDalteNixImage(2, "/photos/p2.jpg")))
        // the pages' files and their list, as the camera pages keep them
        val pages = listOf("p1", "p2").map { File(getLocalImagesDir(this), "$it.jpg").apply { writeText(it) } }
        getLocalContentJsonFile(this).writeText(JsonUtils.toJson(BookCaptureContent("", pages.map { PictureItem(it.nameWithoutExtension, listOf(), getFileMd5(it)) })))
        contentJsonMd5 = getFileMd5(getLocalContentJsonFile(this))
    }).blockingFirst()

    private fun <T : Activity> open(page: Class<T>, key: String, value: String): T {
        goOnline()
        return Robolectric.buildActivity(page, Intent(RuntimeEnvironment.getApplication(), page).putExtra(key, value)).setup().get()
    }

    @Test
    fun newBookIsStoredFromItsInfoPageAndOffersItsRecording() {
        photographedBook("uuid-1")
        val page = open(UserGenerateDalteNixInfoActivity::class.java, "key_record_picture_book_uuid", "uuid-1")
        app.waitUntil("the book's info shows") { page.window.decorView.shows("Record") }
        page.window.decorView.tap("Record")
        app.waitUntil("the recording is offered") { page.supportFragmentManager.fragments.any { it is CenterCommonDialog } }
        val stored = synchronized(app.server) { app.server.store.all("RecordBook").single() }
        assertEquals(listOf("Our Garden", "uuid-1"), listOf(stored["name"], stored["uuid"]))
    }

    @Test
    fun recordNowAfterSavingANewBookShowsItsPages() {
        photographedBook("uuid-3")
        val page = open(UserGenerateDalteNixInfoActivity::class.java, "key_record_picture_book_uuid", "uuid-3")
        app.waitUntil("the book's info shows") { page.window.decorView.shows("Record") }
        page.window.decorView.tap("Record")
        app.waitUntil("the recording is offered") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.tap("Record now")
        val recorder = Robolectric.buildActivity(UserGenerateBookVoiceActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        app.waitUntil("the recorder shows the book's pages") { recorder.window.decorView.shows("0 of 2 pages recorded") }
    }

    @Test
    fun recorderShowsThePagesOfABookWithNoVoiceOnThePhone() {
        photographedBook("uuid-2", "book-2")
        val page = open(UserGenerateBookVoiceActivity::class.java, "picture_book_id", "book-2")
        app.waitUntil("the recorder shows the book's pages") { page.window.decorView.shows("0 of 2 pages recorded") }
    }
}
