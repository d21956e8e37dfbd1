/*
 * Robolectric tests of jobs that move bytes or history to and from app.server and its object
 * store. Each test builds a presenter as its page would, gives it a view whose failure callbacks
 * throw, starts one job, waits for it, and then reads the result back, either the uploaded bytes
 * over HTTP or the records in app.server.store, which is only read inside
 * synchronized(app.server). Every written file holds the same picture array, so each readback
 * compares against it. The splash test also registers the test class on the default EventBus to
 * see its failed fetch, and the two chat tests share chatPresenter, which hands each sent message
 * to a callback the test supplies.
 */
package ai.ling.luka.app.presenter

import account.SnsEntity
import account.UserInfoEntity
import ai.ling.luka.app.extension.getImageFile
import ai.ling.luka.app.extension.getLocalVoiceDir
import ai.ling.luka.app.extension.getVoiceFinalDir
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.entity.ui.AppAvatarStsEntity
import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity
import ai.ling.luka.app.model.entity.ui.MicroChatMsgWrapper
import ai.ling.luka.app.model.repo.MicroChatRecordRepo
import ai.ling.luka.app.model.repo.MicroChatRepo
import ai.ling.luka.app.model.repo.SplashScreenRepo
import ai.ling.luka.app.R
import ai.ling.luka.app.presenter.contract.AvatarUploadView
import ai.ling.luka.app.presenter.contract.MicroChatView
import ai.ling.luka.app.widget.microchat.MicroChatView as ChatListView
import android.Manifest
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.settings.PreferenceStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipInputStream

/**
 * Jobs that move files or history, against the server stand-in and its object store: the avatar upload of the
 * personal-info page, a parent's recorded voice for a picture book uploaded from the voice list, the splash picture
 * downloaded for the next start, a chat message to the device kept in the chat records, and a voice held on the chat
 * page sent to the device.
 */
@RunWith(RobolectricTestRunner::class)
class FileJobsTest {

    /**
     * Shared by every test for the server, its base URL and its store, and for waiting on
     * conditions.
     */
    @get:Rule
    val app = SignedInApp()

    /**
     * 2048 bytes, each its index times 7 cut to a byte, so index 37 gives 259 and stores 3; the
     * array serves as the contents of every uploaded file.
     */
    private val picture = ByteArray(2048) { (it * 7).toByte() }

    @Test
    fun avatarCroppedOnThePersonalInfoPageIsUploadedAndSaved() {
        val cropped = File.createTempFile("avatar", ".png").apply { writeBytes(picture) }
        var shown: String? = null
        var saved: UserInfoEntity? = null
        // lateinit because the view below calls back into the presenter, which is only assigned
        // once that view exists.
        lateinit var presenter: PersonalInfoPresenter
        // As PersonalInfoFragment: the STS answer starts the upload of the cropped picture.
        presenter = PersonalInfoPresenter(object : AvatarUploadView {
            // Each STS answer starts the upload of the cropped file through the same presenter.
            override fun uploadAvatar(appAvatarStsEntity: AppAvatarStsEntity) = presenter.uploadAvatar(appAvatarStsEntity, cropped)
            override fun showAvatar(avatar: String) { shown = avatar }
            override fun updateUserInfo(userInfo: UserInfoEntity) { saved = userInfo }
            // Each failure callback throws, so any failed step ends the test with that step's
            // message.
            override fun showUploadStart() = throw AssertionError("network error")
            override fun showUploadError(errorMsg: String) = throw AssertionError(errorMsg)
            override fun showSaveError(errorMsg: String) = throw AssertionError(errorMsg)
        })
        presenter.subscribe()
        // The crop starts the chain: STS request, upload, then showAvatar with the object's
        // address.
        presenter.onAvatarCropped()
        app.waitUntil("the avatar is uploaded") { shown != null }
        // The page's "next" sends the new avatar with the nickname (PersonalInfoLayout.buildUserInfo).
        presenter.createUserInfo(UserInfoEntity(userId = PreferenceStore.userId, nickname = "Lin", avatar = shown!!, sns = SnsEntity(type = "wechat", account = "")))
        // The first save sends the uploaded address as the avatar.
        app.waitUntil("the user info is saved") { saved != null }
        // A later save of the nickname alone sends no avatar (PersonalInfoLayout.buildUserInfo) and keeps it.
        saved = null
        // This save has no avatar, and the later checks need the stored avatar to be unchanged.
        presenter.createUserInfo(UserInfoEntity(userId = PreferenceStore.userId, nickname = "Lin Lin", sns = SnsEntity(type = "wechat", account = "")))
        app.waitUntil("the nickname is saved") { saved != null }
        // Detached only after both saves have answered.
        presenter.detachView()

        // The object's address, its key under the signed-in user's id (users/1/...).
        assertTrue(shown!!.startsWith("${app.server.baseUrl}/media/users/1/") && shown!!.endsWith(".png"))
        // The object is read back at the shown address and must hold exactly the cropped bytes.
        assertArrayEquals(picture, URL(shown).readBytes())
        assertEquals(shown, saved!!.avatar)
        // The user's record in the store still holds the uploaded avatar after the nickname-only
        // save.
        assertEquals(shown, synchronized(app.server) { app.server.store["1"]!!["avatar"] })
    }

    @Test
    fun recordedVoiceOfABookIsUploadedFromTheVoiceList() {
        val userId = PreferenceStore.userId
        // The voice is for book 401 and belongs to the signed-in user, whose id picks its folders.
        val voice = UserGenerateBookVoice("401").apply { ownerId = userId }
        // The recording page leaves the voice's pages in its record folder.
        File(getLocalVoiceDir(userId, voice), "1.aac").writeBytes(picture)
        var uploaded: String? = null
        val view = object : VoiceUploadView {
            // Pages are read from the record folder, and the upload is built in the final folder.
            override fun getVoiceFile(voice: UserGenerateBookVoice) = getLocalVoiceDir(userId, voice)
            override fun getVoiceFileForUpload(voice: UserGenerateBookVoice) = getVoiceFinalDir(userId, voice)
            // The upload id reported at start is checked against the voice's id later.
            override fun onUploadStarted(uploadId: String) { uploaded = uploadId }
            override fun onUploadFailed(uploadId: String) = throw AssertionError("upload of $uploadId failed")
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun showEmptyView() {}
            override fun hideLoadingView() {}
            override fun refreshVoices(viewData: List<UserGenerateBookVoice>) {}
            override fun showVoiceList(voiceList: List<UserGenerateBookVoice>) {}
            override fun onDownloadStarted(downloadId: String) {}
            override fun updateDownloadProgress(downloadId: String, progress: Int) {}
            override fun onDownloadSucceeded(downloadId: String, zipFile: File) {}
            override fun onDownloadFailed(downloadId: String) {}
            override fun updateUploadProgress(uploadId: String, progress: Int) {}
            // No-op, because the test starts the upload itself through the presenter.
            override fun uploadVoice(voice: UserGenerateBookVoice) {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        // The upload goes through an OssPresenter made with the application context.
        val presenter = UserGenerateBookVoiceListPresenter(view, OssPresenter(RuntimeEnvironment.getApplication()))
        presenter.subscribe()
        presenter.startUpload(voice)
        app.waitUntil("the voice is uploaded") { uploaded != null }
        // Destroyed after the upload has started.
        presenter.onDestroy()

        // The user's voice links are references that deref resolves to records, and single
        // requires exactly one.
        val stored = synchronized(app.server) { app.server.store["1"]!!["recordVoiceConnection"] as List<*> }
            .map { app.server.store.deref(it) as Map<*, *> }.single()
        // The upload id and the stored id equal the voice's id, the stored md5 equals its zip md5,
        // and the link points at book "@401".
        assertEquals(listOf(voice.voiceId, voice.zipMd5, "@401"), listOf(uploaded, stored["md5"], stored["book"]))
        assertEquals(stored["id"], voice.voiceId)
        // The zip at the voice's download URL must hold the recorded page, named 1.aac after its
        // last slash, with the same bytes.
        val zip = ZipInputStream(URL(voice.downloadUrl).openStream())
        assertEquals("1.aac", zip.nextEntry!!.name.substringAfterLast('/'))
        assertArrayEquals(picture, zip.readBytes())
    }

    @Test
    fun splashPictureIsDownloadedForTheNextStart() {
        // The stand-in serves the splash picture from its object store.
        val url = "${app.server.baseUrl}/media/images/splash.png"
        (URL(url).openConnection() as HttpURLConnection).run {
            // The picture is put into the object store at the splash address with an HTTP PUT,
            // which must answer 200.
            requestMethod = "PUT"
            doOutput = true
            outputStream.use { it.write(picture) }
            assertEquals(200, responseCode)
        }
        // Splash record "700" is pointed at that address, so the fetched list names it.
        synchronized(app.server) { app.server.store["700"]!!["sourceUrl"] = url }

        // As SplashFragment: the splash list is fetched, and the presenter downloads each picture.
        val presenter = SplashScreenPresenter().apply { subscribe() }
        // The presenter downloads each picture in the list this fetch returns.
        SplashScreenRepo.getSplashInfo()
        // pickSplashScreen stays null, or not done, until the download has finished.
        app.waitUntil("the splash is downloaded") { presenter.pickSplashScreen()?.isDone() == true }
        // Unregistered so the later failed fetch is seen only through this class's own subscriber.
        presenter.unregisterEventBus()

        val splash = presenter.pickSplashScreen()!!
        assertEquals(url, splash.sourceUrl)
        // The downloaded file, found by its local save name, holds the served bytes.
        assertArrayEquals(picture, getImageFile(splash.localSaveName).readBytes())

        // A later start's fetch fails (the server can't be reached): the downloaded splash is kept for it.
        EventBus.getDefault().register(this)
        // With the server stopped, the next fetch cannot reach it and answers with an error.
        app.server.stop()
        SplashScreenRepo.getSplashInfo()
        // The wait passes on any splash answer that carries an error.
        app.waitUntil("the fetch fails") { splashAnswers.any { it.error != null } }
        EventBus.getDefault().unregister(this)
        // The splash picked after the failed fetch is the same one downloaded before.
        assertEquals(splash.id, presenter.pickSplashScreen()?.id)
    }

    /**
     * Filled by the event subscriber while the test thread reads it inside waitUntil, which this
     * list type allows without locking.
     */
    private val splashAnswers = CopyOnWriteArrayList<ResponseEvent<*>>()

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    fun onSplashAnswer(event: ResponseEvent<*>) {
        // Only splash list answers are kept, and the other response events are ignored.
        if (event.eventType == EventType.SPLASH_SCREEN_LIST) splashAnswers.add(event)
    }

    /** The chat page's presenter, subscribed; the page marks a message sent with [onSent]. */
    private fun chatPresenter(onSent: (MicroChatMsgWrapper) -> Unit) = MicroChatPresenter(object : MicroChatView {
        // A sent message is handed to the caller's callback, which is where each chat test learns
        // it went through.
        override fun showChatMessage(msg: MicroChatMsgWrapper) = onSent(msg)
        // A failed send throws and ends the test.
        override fun showSendFailed(msg: MicroChatMsgEntity) = throw AssertionError("not sent")
        override fun showHistoryList(data: List<MicroChatMsgEntity>) {}
        override fun onReceiveMessage(data: List<MicroChatMsgEntity>) {}
        override fun showHistoryMessage(data: MicroChatMsgEntity) {}
        override fun showRecalledMessage(msg: MicroChatMsgEntity) {}
        override fun showVoiceMessage(msg: MicroChatMsgEntity) {}
        override fun showSentMessage(it: MicroChatMsgEntity) {}
    }).apply { subscribe() }

    @Test
    fun chatMessageSentToTheDeviceIsKeptInTheRecords() {
        var sent: MicroChatMsgWrapper? = null
        val presenter = chatPresenter { sent = it }
        // A random id lets the test find this message among the records.
        val message = MicroChatMsgEntity(UUID.randomUUID().toString()).apply {
            userId = PreferenceStore.userId
            robotId = PreferenceStore.robotId
            currentQuavoVexId = PreferenceStore.currentQuavoVex
            type = "text"
            this.message = "Good night, Luka"
        }
        // The chat page's "send again" of a message.
        MicroChatRepo.uploadGalnoRioMsg(message)
        // The wait ends when the chat presenter reports the server's answer.
        app.waitUntil("the message is sent") { sent != null }

        val answer = sent!!.responseMsg
        // The answer echoes the text, marks the sender as "user" with status "success", and names
        // robot "500".
        assertEquals(listOf("Good night, Luka", "user", "success", "500"), listOf(answer.message, answer.sender, answer.status, answer.robotId))
        var records: List<MicroChatMsgEntity> = emptyList()
        // Each poll asks the record repository again, since its callback may deliver the records
        // later.
        app.waitUntil("the message is in the records") {
            MicroChatRecordRepo.getEffectiveRecordList { records = it }
            records.any { it.id == answer.id }
        }
        // Unsubscribed only once the message has been found in the records.
        presenter.unsubscribe()
        assertEquals("Good night, Luka", records.single { it.id == answer.id }.message)
    }

    @Test
    fun voiceHeldOnTheChatPageIsUploadedAndSent() {
        val context = RuntimeEnvironment.getApplication()
        // Recording needs the audio permission granted before the button is pressed.
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // As MicroChatFragment joins the chat list and its presenter.
        val chat = ChatListView(context)
        // Each sent message is marked on the chat list, which changes its status to success.
        val presenter = chatPresenter { chat.markMessageSent(it) }
        // Exactly one text view may carry the press-to-talk label.
        val button = views(chat).single { it is TextView && it.text == context.getString(R.string.ai_ling_luka_im_button_press_to_talk) }
        // A press followed by a release records one voice message and starts its sending.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Robolectric's recorder writes no file: the voice is put where it recorded.
        val voice = chat.microChatAdapter.items.last()
        // The picture bytes are written to the voice's local path, and that file's name is what
        // the server must store.
        val name = File(voice.localURL).apply { writeBytes(picture) }.name
        // The voice's status only turns to "success" once it has been uploaded and sent.
        app.waitUntil("the voice is sent") { voice.status == "success" }
        presenter.unsubscribe()

        // The store's query list of sent messages must hold exactly one entry, resolved to its
        // record.
        val sent = synchronized(app.server) { app.server.store.query["galnoRioMsgs"] as List<*> }.map { app.server.store.deref(it) as Map<*, *> }.single()
        val audio = sent["message"] as Map<*, *>
        // The audio part keeps the file's name and md5, and the receiver's operator must be
        // "@500".
        assertEquals(listOf(name, voice.md5, "@500"), listOf(audio["name"], audio["md5"], (sent["receiver"] as Map<*, *>)["operator"]))
        // The uploaded voice is read back under the user's galnoRio folder and must hold the
        // written bytes.
        assertArrayEquals(picture, URL("${app.server.baseUrl}/media/users/1/galnoRio/$name").readBytes())
    }

}
