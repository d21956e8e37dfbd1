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
import ai.ling.luka.app.page.activity.UserGenerateDalteNixImageActivity
import ai.ling.luka.app.page.activity.UserGenerateDalteNixListActivity
import ai.ling.luka.app.db.entity.CvAnchorPoint
import ai.ling.luka.app.db.entity.CvCropResult
import ai.ling.luka.app.view.CvCameraView
import ai.ling.luka.app.page.fragment.UserGenerateBookVoiceFragment
import ai.ling.luka.app.repo.entity.BookCaptureContent
import ai.ling.luka.app.repo.entity.PictureItem
import ai.ling.luka.app.utils.JsonUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.app.Activity
import android.Manifest
import android.content.Intent
import android.media.MediaRecorder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowDialog
import java.io.File
import ai.ling.luka.app.common.saveBitmapAsJpeg
import ai.ling.luka.app.extension.bitmapToYuv420sp
import ai.ling.luka.app.page.activity.UserGenerateDalteNixCoverActivity
import ai.ling.luka.app.view.RectImageView
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.journeyapps.barcodescanner.SourceData
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/**
 * Own books: a page the camera hands in is stored with the book (UserGenerateDalteNixImageLayout's CropResultHandler),
 * a page's Edit cuts it again within the corners chosen, and a cover photo is cut and a blank one told apart
 * (CvCameraView through the page-finding library), the cover found framed and cut where it is on the screen;
 * a book photographed on the phone is stored on the server from its info page (DalteNixInfoPresenter,
 * UserGenerateDalteNixInfoFragment), which then offers its recording; the plain recorder (UserGenerateBookVoicePresenter,
 * UserGenerateBookVoiceFragment) shows the pages of a book whose voice is not on the phone, counts each take,
 * and its Finish opens the book list, which uploads the recording.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OwnBooksTest.Microphone::class, CameraJpeg::class])
// One sandbox for the class: the page-finding library loads in one class loader only.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** The recorder opened by 'Record now' on a new book's info page. */
    private fun recordNow(uuid: String): UserGenerateBookVoiceActivity {
        photographedBook(uuid)
        val page = open(UserGenerateDalteNixInfoActivity::class.java, "key_record_picture_book_uuid", uuid)
        app.waitUntil("the book's info shows") { page.window.decorView.shows("Record") }
        page.window.decorView.tap("Record")
        app.waitUntil("the recording is offered") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.tap("Record now")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        return Robolectric.buildActivity(UserGenerateBookVoiceActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
    }

    /** A take of the page shown: the record button starts it and stops it. */
    private fun recordPage(recorder: UserGenerateBookVoiceActivity) {
        val fragment = recorder.supportFragmentManager.fragments.filterIsInstance<UserGenerateBookVoiceFragment>().single()
        app.waitUntil("the page can be recorded") { fragment.recordButton.isShown && fragment.recordButton.isEnabled }
        fragment.recordButton.performClick()
        app.waitUntil("the take runs") { fragment.audioRecorder.isRecording() }
        fragment.recordButton.performClick()
    }

    /** The user allows the camera and the photos' storage, as the camera pages ask. */
    private fun allowCamera() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    @Test
    @Config(qualifiers = "land")
    fun aPhotographedPageReachesTheBook() {
        photographedBook("uuid-7")
        allowCamera()
        val page = open(UserGenerateDalteNixImageActivity::class.java, "key_record_picture_book_uuid", "uuid-7")
        val camera = views(page.window.decorView).filterIsInstance<CvCameraView>().single()
        // the camera hands in a 4 x 4 picture and its page cropped out of it
        camera.onTakeAndCropPictureResult(CvCropResult(IntArray(4) { -1 }, 2, 2, List(4) { CvAnchorPoint(it, it) }, ByteArray(24), 4, 4, 100))
        app.waitUntil("the page is stored with the book") { UserGenerateDalteNixDao.findBooksByUuid("uuid-7").firstOrNull()?.pictures?.size == 3 }
        val stored = UserGenerateDalteNixDao.findBooksByUuid("uuid-7").first().pictures.last()!!
        assertEquals(listOf(true, true), listOf(File(stored.cropImageUri!!).exists(), File(stored.originImageUri!!).exists()))
    }

    /** A photo of a page filling the frame: dark lines of print on white, or white only. */
    private fun pagePhoto(printed: Boolean, width: Int, height: Int) = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        if (printed) for (y in 0 until height) if (y % 12 < 3) for (x in 20 until width - 20) setPixel(x, y, Color.BLACK)
    }

    /** The user's finger moves corner [corner] of the editor's frame to the photo's point (x, y). */
    private fun drag(editor: RectImageView, corner: Int, x: Int, y: Int) {
        val from = FloatArray(2) { editor.imagePoints[corner * 2 + it].toFloat() }.also { editor.imageMatrix.mapPoints(it) }
        val to = floatArrayOf(x.toFloat(), y.toFloat()).also { editor.imageMatrix.mapPoints(it) }
        listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to).forEach { (action, at) ->
            editor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + editor.paddingLeft, at[1] + editor.paddingTop, 0))
        }
    }

    @Test
    @Config(qualifiers = "land")
    fun editedCornersCutThePageAgain() {
        val book = UserGenerateDalteNix("uuid-8")
        val photo = File(File(getUserDir(book.userId), "uuid-8").apply { mkdirs() }, "p1.jpg").also { pagePhoto(true, 240, 180).saveBitmapAsJpeg(it) }
        val cut = File(photo.parentFile, "p1_clipped.jpg").also { photo.copyTo(it) }
        UserGenerateDalteNixDao.addOrUpdateBook(book.apply { pictures.add(UserGenerateDalteNixImage(0, cut.path, photo.path)) }).blockingFirst()
        allowCamera()
        val page = open(UserGenerateDalteNixImageActivity::class.java, "key_record_picture_book_uuid", "uuid-8").window.decorView
        app.waitUntil("the page's tools show") { page.shows("Edit") }
        page.tap("Edit")
        val editor = views(page).filterIsInstance<RectImageView>().single { it.isShown }
        // the frame's right corners dragged to the middle of the photo, then confirmed
        drag(editor, 1, 120, 0)
        drag(editor, 2, 120, 180)
        (editor.parent as ViewGroup).run { getChildAt(indexOfChild(editor) + 1) }.performClick()
        app.waitUntil("the new cut is stored") { UserGenerateDalteNixDao.findBooksByUuid("uuid-8").first().pictures[0]!!.cropImageUri != cut.path }
        val newCut = File(UserGenerateDalteNixDao.findBooksByUuid("uuid-8").first().pictures[0]!!.cropImageUri!!)
        app.waitUntil("the new cut is written") { newCut.length() > 0 && BitmapFactory.decodeFile(newCut.path) != null }
        val size = BitmapFactory.decodeFile(newCut.path).let { listOf(it.width, it.height) }
        assertEquals(listOf(false, true, true), listOf(cut.exists(), abs(size[0] - 120) <= 2, abs(size[1] - 180) <= 2))
    }

    @Test
    fun coverPhotoIsCutAndABlankCoverIsToldApart() {
        allowCamera()
        val available = listOf(true, false).map { printed ->
            goOnline()
            val cover = Robolectric.buildActivity(UserGenerateDalteNixCoverActivity::class.java).setup()
            val activity = cover.get()
            val page = activity.window.decorView
            val camera = views(page).filterIsInstance<CvCameraView>().single()
            camera.onTakePictureResult(SourceData(pagePhoto(printed, 160, 240).bitmapToYuv420sp(), 160, 240, ImageFormat.NV21, 0))
            views(page).filterIsInstance<ImageView>().single { it.isShown && it.parent is LinearLayout }.performClick()
            app.waitUntil("the cover is stored") { shadowOf(activity).peekNextStartedActivity() != null }
            val uuid = shadowOf(activity).nextStartedActivity.getStringExtra("key_record_picture_book_uuid")!!
            val picture = UserGenerateDalteNixDao.findBooksByUuid(uuid).first().pictures[0]!!
            assertEquals(true, File(picture.cropImageUri!!).length() > 0)
            // the user leaves the page before taking the next cover
            cover.pause().stop().destroy()
            picture.isImageAvailable
        }
        assertEquals(listOf(true, false), available)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun coverFoundInACameraFrameOfAnotherShapeIsFramedAndCutOnTheScreen() {
        allowCamera()
        goOnline()
        val cover = Robolectric.buildActivity(UserGenerateDalteNixCoverActivity::class.java).setup().get()
        val page = cover.window.decorView
        // the camera's frame is 480 x 640 (the screen 720 x 1280), the cover found in its middle on a darker table
        val photo = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.DKGRAY)
            for (y in 107 until 533) for (x in 80 until 400) setPixel(x, y, Color.WHITE)
        }
        val camera = views(page).filterIsInstance<CvCameraView>().single()
        camera.onDecodeResult(480, 640, intArrayOf(80, 107, 400, 107, 400, 533, 80, 533))
        camera.onTakePictureResult(SourceData(photo.bitmapToYuv420sp(), 480, 640, ImageFormat.NV21, 0))
        val frame = views(page).filterIsInstance<RectImageView>().single { it.isShown }.imagePoints.toList()
        assertEquals(listOf(40, 214, 680, 214, 680, 1066, 40, 1066), frame)

        views(page).filterIsInstance<ImageView>().single { it.isShown && it.parent is LinearLayout }.performClick()
        app.waitUntil("the cover is stored") { shadowOf(cover).peekNextStartedActivity() != null }
        val uuid = shadowOf(cover).nextStartedActivity.getStringExtra("key_record_picture_book_uuid")!!
        val cut = BitmapFactory.decodeFile(UserGenerateDalteNixDao.findBooksByUuid(uuid).first().pictures[0]!!.cropImageUri)
        // the cut is the cover alone, with no table at its corners
        val corners = listOf(4 to 4, cut.width - 5 to 4, cut.width - 5 to cut.height - 5, 4 to cut.height - 5)
        assertEquals(List(4) { true }, corners.map { (x, y) -> Color.red(cut.getPixel(x, y)) > 200 })
    }

    @Test
    fun finishingTheRecordingUploadsItFromTheBookList() {
        val recorder = recordNow("uuid-6")
        app.waitUntil("the recorder shows the book's pages") { recorder.window.decorView.shows("0 of 2 pages recorded") }
        recordPage(recorder)
        app.waitUntil("the take is counted") { recorder.window.decorView.shows("1 of 2 pages recorded") }
        recorder.window.decorView.tap("Finish")
        Robolectric.buildActivity(UserGenerateDalteNixListActivity::class.java, shadowOf(recorder).nextStartedActivity).setup()
        app.waitUntil("the recording is stored on the server") { synchronized(app.server) { app.server.store.all("UserRecordVoice").isNotEmpty() } }
    }

    @Test
    fun recorderShowsThePagesOfABookWithNoVoiceOnThePhone() {
        photographedBook("uuid-2", "book-2")
        val page = open(UserGenerateBookVoiceActivity::class.java, "picture_book_id", "book-2")
        app.waitUntil("the recorder shows the book's pages") { page.window.decorView.shows("0 of 2 pages recorded") }
    }

    /** The phone's microphone: a started recorder writes its file, as a phone's does. */
    @Implements(MediaRecorder::class)
    class Microphone : ShadowMediaRecorder() {
        @Implementation
        override fun start() {
            super.start()
            File(outputPath).writeBytes(ByteArray(1024))
        }
    }
}
