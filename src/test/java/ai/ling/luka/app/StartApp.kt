package ai.ling.luka.app

import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.page.activity.CreatePasswordActivity
import ai.ling.luka.app.page.activity.InputCaptchaActivity
import ai.ling.luka.app.page.activity.InputPhoneNumberActivity
import ai.ling.luka.app.page.activity.LoginGuideActivity
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.page.activity.StartupActivity
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.widget.ShadowButtonView
import ai.ling.luka.app.extension.bitmapToYuv420sp
import ai.ling.luka.app.presenter.CameraJpeg
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.TextureView
import android.view.Surface
import android.content.pm.ActivityInfo
import org.robolectric.shadows.ShadowDisplay
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.Size
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.journeyapps.barcodescanner.camera.CameraManager
import org.robolectric.shadows.ShadowCamera
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import device.DeviceStandIn
import device.NimDeviceLink
import server.GraphQLServerStandIn
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * The start command (README): runs the app the way Android does — PbrApplication first, then the launcher
 * StartupActivity — and follows the screens it opens. For each screen it prints the activity's class, the visible
 * texts of its window and a toast shown since the last screen, and writes a PNG of it to the folder `start.out`.
 * `start.arg` may name a deep link of the app's router or an Activity class to open after the start. The app's `endpoint` setting points at
 * the GraphQL server stand-in, started on a free port of this machine; the first parent of its store signs in where
 * the login guide asks, with the family's robot switched on; the main screen's tabs are shown one by one. Then the
 * texts of `start.taps` are tapped in turn, each screen shown after its tap.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [StartApp.IdleMediaPlayer::class, CameraJpeg::class])
class StartApp {

    private val out = File(System.getProperty("start.out") ?: "target/screens").apply {
        mkdirs()
        listFiles { file -> file.name.matches(Regex("\\d\\d-.*\\.png")) }?.forEach { it.delete() }
    }
    private var shown = 0
    private var toasts = 0
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val server = GraphQLServerStandIn()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("== application: ${app.javaClass.name}")
        // As on a phone, a page that the manifest does not declare does not start (ActivityNotFoundException).
        shadowOf(app).checkActivities(true)
        connectNetwork(app)
        // The user allows what the app asks for.
        shadowOf(app).grantPermissions(*app.packageManager
            .getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty())
        // Media that the screens play lasts a minute (Robolectric's player knows no media by itself).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // The phone has a back camera, turned as a phone's is.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        SharedPreferencesManager.putString("endpoint", server.start())
        // The family's robot at home is on: the device stand-in of the account that signs in, over the NIM hub.
        DeviceStandIn.ofUser(server, "1")?.powerOn(NimDeviceLink())
        follow(app, Robolectric.buildActivity(StartupActivity::class.java).setup())
        showTabs()
        val arg = System.getProperty("start.arg").orEmpty().trim()
        if (arg.isNotEmpty()) {
            val current = stack.last().get()
            if (arg.contains("://") || arg.startsWith("uri_")) {
                current.startActivity(arg)
            } else {
                // `Class?key=value&key2=value2`: an Activity with the string extras its callers pass
                val intent = Intent(current, Class.forName(arg.substringBefore('?')))
                arg.substringAfter('?', "").split('&').filter { '=' in it }
                    .forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
                current.startActivity(intent)
            }
            follow(app, null)
        }
        // `start.taps`: texts that the user taps one after another (`|` between them), on the dialog shown or the page
        System.getProperty("start.taps").orEmpty().split('|').filter { it.isNotBlank() }.forEach { text ->
            val page = stack.last().get().window.decorView
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            // `<back>` is the phone's Back key
            val done = if (text == "<back>") true.also { stack.last().get().onBackPressed() } else dialog != null && click(dialog, text) || click(page, text)
            println("== tap \"$text\": ${if (done) "done" else "not found"}")
            val before = shown
            follow(app, null)
            if (shown == before) show(stack.last().get(), "-tap")
        }
    }

    /** The phone is on Wi-Fi with internet access, as a phone that starts the app usually is. */
    private fun connectNetwork(app: Application) {
        val manager = app.getSystemService(Application.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Shows [first] (when given), then each activity started after it, as a back stack: a started activity comes on
     * top, a finished one goes and the one below it comes back. Ends when nothing is started or finished any more.
     */
    private fun follow(app: Application, first: ActivityController<out Activity>?) {
        if (first != null) {
            stack.add(first)
            show(first.get())
        }
        repeat(16) {
            settle()
            val top = stack.last()
            val next = shadowOf(app).nextStartedActivity ?: stack.firstNotNullOfOrNull { shadowOf(it.get()).nextStartedActivity }
            if (next != null) {
                val target = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                if (!top.get().isFinishing) top.pause()
                // As on a phone, a page that the manifest holds in landscape shows turned, and so does the display.
                val landscape = app.packageManager.getActivityInfo(next.component!!, 0).screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                RuntimeEnvironment.setQualifiers(if (landscape) "+land" else "+port")
                shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(if (landscape) Surface.ROTATION_90 else Surface.ROTATION_0)
                stack.add(Robolectric.buildActivity(target, next).setup())
                if (!top.get().isFinishing) top.stop()
            } else if (top.get().isFinishing && stack.size > 1) {
                stack.removeAt(stack.lastIndex)
                top.pause().stop().destroy()
                // As on a phone, a result the page set goes back to the page below that started it.
                shadowOf(top.get()).takeIf { it.resultCode == Activity.RESULT_OK }?.let { shadowOf(stack.last().get()).receiveResult(top.get().intent, it.resultCode, it.resultIntent) }
                stack.last().restart().resume()
            } else {
                return
            }
            stack.filter { it.get().isFinishing && it !== stack.last() }.forEach {
                stack.remove(it)
                it.destroy()
            }
            // The page shows once its data has come.
            settle()
            val current = stack.last().get()
            show(current)
            signIn(current)
        }
    }

    /**
     * The login guide's account way, as a parent of the store would take it: the phone number, the captcha the
     * server "sent" (its log), the password.
     */
    private fun signIn(activity: Activity) {
        val root = activity.window.decorView
        when (activity) {
            is LoginGuideActivity -> click(root, activity.getString(R.string.login_with_account))
            is InputPhoneNumberActivity -> {
                type(root, PHONE)
                views(root).filterIsInstance<CheckBox>().first().isChecked = true
                click(root, activity.getString(R.string.getVerificationCode))
            }
            is InputCaptchaActivity -> type(root, server.captchaSentTo(PHONE).orEmpty())
            is CreatePasswordActivity -> {
                type(root, PASSWORD)
                views(root).filterIsInstance<ShadowButtonView>().first().getChildAt(0).performClick()
            }
        }
    }

    private fun type(root: View, text: String) {
        views(root).filterIsInstance<EditText>().first().setText(text)
    }

    /**
     * Selects each tab of the main screen in turn (as a swipe of its pager would) and shows it. The screen filters
     * its tabs when it resumes, and the robot reports itself online only after that: the user first leaves the app
     * and comes back to it.
     */
    private fun showTabs() {
        val main = stack.last().get() as? MainActivity ?: return
        stack.last().pause().stop().restart().resume()
        settle()
        val pager = views(main.window.decorView).filterIsInstance<ViewPager2>().firstOrNull() ?: return
        for (index in 0 until (pager.adapter?.itemCount ?: 0)) {
            pager.setCurrentItem(index, false)
            settle()
            show(main, "-tab${index + 1}")
            // A guide laid over the screen goes with a tap.
            if (click(main.window.decorView, main.getString(R.string.clockInMigrateGuide))) {
                settle()
                show(main, "-tab${index + 1}")
            }
        }
    }

    /** Lets the app's worker threads and server calls answer (in real time) and its main-thread timers run. */
    private fun settle() {
        repeat(30) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            feedCamera()
        }
    }

    /** The camera stand-in's frame (NV21) for each preview size, made once. */
    private val cameraFrames = mutableMapOf<Size, ByteArray>()

    /**
     * The camera of a page that shows one (Robolectric's has no picture): its preview surface comes up once the
     * page lays it out, and each frame that the page asks for is a photo of a printed page on a darker table.
     */
    private fun feedCamera() {
        val page = stack.lastOrNull()?.get() ?: return
        views(page.window.decorView).filterIsInstance<CameraPreview>().filter { it.isShown }.forEach { preview ->
            val texture = views(preview).filterIsInstance<TextureView>().firstOrNull() ?: return@forEach
            if (texture.surfaceTexture == null && texture.width > 0) {
                texture.setSurfaceTexture(SurfaceTexture(false))
                texture.surfaceTextureListener?.onSurfaceTextureAvailable(texture.surfaceTexture!!, texture.width, texture.height)
            }
            val manager = preview.cameraInstance?.let { CameraInstance::class.java.getDeclaredMethod("getCameraManager").apply { isAccessible = true }.invoke(it) } as? CameraManager
            val size = manager?.naturalPreviewSize ?: return@forEach
            val frame = cameraFrames.getOrPut(size) {
                Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888).apply {
                    eraseColor(Color.DKGRAY)
                    for (y in height / 6 until height * 5 / 6) for (x in width / 6 until width * 5 / 6) setPixel(x, y, if (y % 12 < 3 && x > width / 4 && x < width * 3 / 4) Color.BLACK else Color.WHITE)
                }.bitmapToYuv420sp()
            }
            manager.camera?.let { shadowOf(it).invokePreviewCallback(frame) }
        }
    }

    /** Taps the text: the first view holding it that takes taps; `#N`: the Nth shown control with no text (an image, a switch). */
    private fun click(root: View, text: String): Boolean {
        if (text.startsWith("#")) return views(root).filter { it.isShown && (it.hasOnClickListeners() || it is CompoundButton) && views(it).none { v -> v is TextView && v.text.isNotBlank() } }
            .getOrNull(text.drop(1).toInt() - 1)?.let { it.performClick(); true } ?: false
        var view: View? = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners() && view !is CompoundButton) view = view.parent as? View
        return view?.let { it.performClick() || it is CompoundButton } ?: false
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun show(activity: Activity, part: String = "") {
        shadowOf(Looper.getMainLooper()).idle()
        val name = "%02d-%s%s".format(++shown, activity.javaClass.simpleName, part)
        println("== screen $name: ${activity.javaClass.name}")
        render(activity.window.decorView, name)
        // A toast that came since the last screen.
        ShadowToast.shownToastCount().takeIf { it > toasts }?.let {
            toasts = it
            println("   toast ${ShadowToast.getTextOfLatestToast()}")
        }
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("   dialog ${dialog.javaClass.name}")
            render(dialog.window!!.decorView, "$name-dialog")
        }
    }

    private fun render(root: View, name: String) {
        texts(root).forEach { println("   | $it") }
        if (root.width <= 0 || root.height <= 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   png ${file.path}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString().trim()).filter { it.isNotEmpty() }
        // A web page: the text of the page at its address (Robolectric's WebView loads no page).
        view is WebView -> listOfNotNull(runCatching { URL(view.url).readText().replace(Regex("<title>.*?</title>|<[^>]*>"), " ").replace(Regex("\\s+"), " ").trim() }.getOrNull())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val PHONE = "13800000001"
        const val PASSWORD = "secret1"
    }

    /** A player with no media yet answers a duration of 0, as Android does (Robolectric's throws). */
    @Implements(MediaPlayer::class)
    class IdleMediaPlayer : ShadowMediaPlayer() {
        @Implementation
        override fun getDuration(): Int = if (mediaInfo == null) 0 else super.getDuration()
    }
}
