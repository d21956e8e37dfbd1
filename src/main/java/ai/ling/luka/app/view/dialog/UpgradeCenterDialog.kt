/*
 * Shows a centered upgrade prompt whose title, body and row of buttons come from a PopupEntity.
 * setPopupEntity must be called before the dialog shows, because initView reads popupEntity to
 * fill the views and build one equal-width button per entry. initView also locks the dialog when
 * the entity says it cannot be closed. A click looks up a handler in UpgradeActions by popup type
 * and button type. The handler may dismiss, open a page or device screens, end the process, or
 * download an APK. Download state lives in the shared UpgradeActions object, so one APK download
 * runs at a time and its file is then handed to the system installer.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.luka.app.extension.getAppString
import ai.ling.lib.download.task.DownloadTask2
import ai.ling.lib.download.task.DownloadTaskManager
import ai.ling.lib.download.task.entity.DownloadTaskEntity
import ai.ling.lib.download.task.exception.TaskException
import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.popup.ButtonEntity
import ai.ling.luka.app.popup.PopupEntity
import ai.ling.luka.app.popup.PopupType
import ai.ling.luka.app.unit.devicemanage.DeviceManageActivity
import ai.ling.luka.app.page.activity.DeviceUpgradeActivity
import ai.ling.luka.app.unit.webview.WebViewActivity
import ai.ling.luka.app.unit.webview.WebViewExtras
import ai.ling.luka.app.utils.DownloadFullTask
import ai.ling.lib.skel.extension.Logger2 as Logger
import android.app.DialogFragment
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Process
import androidx.core.content.FileProvider
import android.util.SparseArray
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import org.jetbrains.anko.UI
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.displayMetrics
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Dialog with a close icon, upgrade image, title, scrollable content and a bottom button bar. The
 * views are built once in init and filled later by initView from popupEntity.
 */
class UpgradeCenterDialog : BaseCenterDialog() {

    /**
     * Set only through setPopupEntity. Reading it earlier, in initView or in the close click,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var popupEntity: PopupEntity

    private var closeButton: ImageView? = null
    private var upgradeIcon: ImageView? = null
    private var titleView: TextView? = null
    private var buttonContainer: LinearLayout? = null
    /**
     * Converted through activity on first read, so it needs the fragment to be attached by then.
     */
    private val btnHeight by lazy { activity.dip(49) }
    private var divider: View? = null
    private var scrollView: ScrollView? = null
    private var contentView: TextView? = null

    /**
     * These keep the last values passed to the setters. The setters also write to the views once
     * those exist.
     */
    private var closeVisible: Boolean = true
    private var title: String = ""
    private var content: String = ""

    init {
        generateView {
            relativeLayout {
                lparams {
                    // Size is a fraction of the screen: 82% of the width and 61.3% of the height.
                    // On a 1080x1920 screen that gives 885 by 1176 pixels, because toInt
                    // truncates.
                    width = (context.displayMetrics.widthPixels * 0.82).toInt()
                    height = (context.displayMetrics.heightPixels * 0.613).toInt()
                }
                backgroundResource = R.drawable.bg_luka_round_r14

                closeButton = imageView {
                    imageResource = R.drawable.icon_close
                    // This runs before imageView returns, so closeButton is still null and only
                    // closeVisible changes here. initView sets the real visibility later.
                    setCloseVisible(true)
                    setOnClickListener {
                        dismiss()
                        // Closing runs the same queue calls as installAction: add the entity to
                        // the app's popup list, then remove it.
                        PbrApplication.instance.app().addPopup(popupEntity)
                        PbrApplication.instance.app().removePopup(popupEntity)
                    }
                }.lparams {
                    width = wrapContent
                    height = wrapContent
                    alignParentRight()
                    topMargin = dip(21)
                    // Reuses the top margin, so the icon sits 21dp in from both the top and right
                    // edges.
                    rightMargin = topMargin
                }
                upgradeIcon = imageView {
                    // Generated ids are needed because the title, divider and scroll view are
                    // placed relative to these views with below and above.
                    id = View.generateViewId()
                    imageResource = R.drawable.upgrade
                }.lparams {
                    width = wrapContent
                    height = wrapContent
                    centerHorizontally()
                    topMargin = dip(49)
                }
                titleView = textView {
                    gravity = Gravity.CENTER
                    id = View.generateViewId()
                    textColor = Color.parseColor("#000000")
                    textSize = 18f
                }.lparams {
                    centerHorizontally()
                    width = wrapContent
                    height = wrapContent
                    below(upgradeIcon!!.id)
                    topMargin = dip(24)
                    horizontalMargin = dip(35)
                }
                // Pinned to the bottom at btnHeight (49dp). initView fills it with the buttons.
                buttonContainer = linearLayout {
                    id = View.generateViewId()
                }.lparams {
                    alignParentBottom()
                    width = matchParent
                    height = btnHeight
                }
                divider = view {
                    id = View.generateViewId()
                    backgroundColor = Color.GRAY
                }.lparams {
                    width = matchParent
                    height = dip(1)
                    // A one-pixel-high gray rule that sits directly above the button bar.
                    above(buttonContainer!!.id)
                }
                scrollView = scrollView {
                    contentView = textView {
                        textSize = 14f
                        textColor = Color.parseColor("#666666")
                    }.lparams {
                        width = matchParent
                        height = matchParent
                    }
                }.lparams {
                    // Stretches between the title and the divider, so long content scrolls instead
                    // of pushing the buttons off the dialog.
                    above(divider!!.id)
                    below(titleView!!.id)
                    horizontalMargin = dip(35)
                    bottomMargin = dip(24)
                    topMargin = dip(8)
                }
            }
        }
    }

    fun setPopupEntity(popupEntity: PopupEntity, context: Context) {
        this.popupEntity = popupEntity
    }

    /**
     * INVISIBLE rather than GONE, so the icon still takes its space and the layout does not shift.
     */
    fun setCloseVisible(visible: Boolean) {
        closeVisible = visible
        closeButton?.visibility = if (closeVisible) View.VISIBLE else View.INVISIBLE
    }

    fun setTitle(value: String) {
        title = value
        titleView?.text = value
    }

    fun setContent(value: String) {
        content = value
        contentView?.text = value
    }

    override fun initView() {
        super.initView()

        // Only canBeClose == 1 shows the close icon. Any other value hides it.
        setCloseVisible(popupEntity.canBeClose == 1)
        setTitle(popupEntity.title ?: "")
        setContent(popupEntity.content ?: "")
        // The button list must be non-null; a null list throws here.
        popupEntity.button!!.let { buttons ->
            val buttonNum = buttons.size
            // getActions returns null for popup types other than 1 and 3. The buttons are still
            // shown, but clicking them does nothing.
            val actions = UpgradeActions.getActions(popupEntity.popupType)
            buttons.forEachIndexed { index, buttonEntity ->
                val button = TextView(activity)
                button.text = buttonEntity.name
                button.textSize = 18f
                button.gravity = Gravity.CENTER
                button.textColor = Color.BLACK
                // Zero width with weight 1 gives each button an equal share of what is left after
                // the dividers. With three buttons, each gets a third.
                button.layoutParams = LinearLayout.LayoutParams(0, matchParent).apply {
                    weight = 1f
                }
                // The button type must be a key in the chosen array. For any other type, get
                // returns null and the invoke throws.
                button.setOnClickListener { view ->
                    actions?.let { actionArray ->
                        actionArray.get(buttonEntity.type).invoke(this, view as TextView, buttonEntity)
                    }
                }
                buttonContainer?.addView(button)
                // Dividers go only between buttons. Three buttons get two 1dp gray dividers, and a
                // single button gets none.
                if (index != buttonNum - 1) {
                    val divider = UI {
                        view {
                            layoutParams = LinearLayout.LayoutParams(dip(1), matchParent)
                            backgroundColor = Color.GRAY
                        }
                    }.view
                    buttonContainer?.addView(divider)
                }
            }
            // Only canBeClose == 0 locks the dialog. Any other value except 1 hides the icon but
            // still allows outside taps and the back key to cancel.
            if (popupEntity.canBeClose == 0) {
                // if can not be closed
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.setOnKeyListener(BackKeyBlocker)
            }
        }
    }

    private object BackKeyBlocker : DialogInterface.OnKeyListener {
        /**
         * Returns true for the back key, on both key down and key up, so it is swallowed. Every
         * other key returns false and is handled normally.
         */
        override fun onKey(di: DialogInterface?, i: Int, event: KeyEvent?): Boolean = i == KeyEvent.KEYCODE_BACK
    }

    /**
     * A singleton, so its download state is shared by every dialog instance. Each handler receives
     * the dialog, the clicked TextView and its ButtonEntity.
     */
    object UpgradeActions {
        /**
         * Casts the dialog to UpgradeCenterDialog to reach popupEntity. Any other DialogFragment
         * would throw ClassCastException.
         */
        private val installAction: (DialogFragment, TextView, ButtonEntity) -> Unit = { dialog, _, btn ->
            dialog.dismiss()
            PbrApplication.instance.app().addPopup((dialog as UpgradeCenterDialog).popupEntity)
            PbrApplication.instance.app().removePopup((dialog as UpgradeCenterDialog).popupEntity)
        }

        /**
         * Passes the clicked TextView along, so download progress and status are written into the
         * button itself.
         */
        private val openUrlAction: (DialogFragment, TextView, ButtonEntity) -> Unit = { _, it, btn ->
            handleDownload(btn.url, it)
        }

        /**
         * startActivities builds a back stack, with DeviceUpgradeActivity on top of
         * DeviceManageActivity. Pressing back then returns to device management.
         */
        private val deviceActivitiesAction: (DialogFragment, TextView, ButtonEntity) -> Unit = { dialog, it, _ ->
            it.context.startActivities(arrayOf(Intent(it.context, DeviceManageActivity::class.java),
                Intent(it.context, DeviceUpgradeActivity::class.java)))
            dialog.dismiss()
        }

        private val webViewAction: (DialogFragment, TextView, ButtonEntity) -> Unit = { dialog, it, btn ->
            it.context.startActivity<WebViewActivity>(WebViewExtras.urlKey to btn.url)
            dialog.dismiss()
        }

        /**
         * Kills the app process at once. The dialog is not dismissed first.
         */
        private val exitAction: (DialogFragment, TextView, ButtonEntity) -> Unit = { _, _, _ ->
            Process.killProcess(Process.myPid())
        }

        // keyed by button type
        private val appUpgradeActions: SparseArray<(DialogFragment, TextView, ButtonEntity) -> Unit> by lazy {
            // Button types 1 to 4 map to dismiss, download or open a link, web view, and exit.
            SparseArray<(DialogFragment, TextView, ButtonEntity) -> Unit>(4).apply {
                put(1, installAction)
                put(2, openUrlAction)
                put(3, webViewAction)
                put(4, exitAction)
            }
        }

        // keyed by button type
        private val robotUpgradeActions: SparseArray<(DialogFragment, TextView, ButtonEntity) -> Unit> by lazy {
            // Same as the app table except type 2, which opens the device screens instead of a
            // download.
            SparseArray<(DialogFragment, TextView, ButtonEntity) -> Unit>(4).apply {
                put(1, installAction)
                put(2, deviceActivitiesAction)
                put(3, webViewAction)
                put(4, exitAction)
            }
        }

        // popup type 1: app upgrade, 3: robot upgrade
        fun getActions(@PopupType popupType: Int) = when (popupType.toLong()) {
            1L -> appUpgradeActions
            3L -> robotUpgradeActions
            else -> null
        }

        private fun openUrl(url: String?, context: Context) {
            // Errors such as a null or unparseable URL, or no app to handle the link, are printed
            // and ignored.
            try {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun handleDownload(url: String?, showProgressTextView: TextView) {
            // A null or empty URL opens a fixed fallback page in the browser.
            if (url.isNullOrEmpty()) {
                val context = showProgressTextView.context
                openUrl("https://intl.example", context)
            } else if (url!!.endsWith(".apk")) {
                // Extra taps during a download are ignored. onFinish and onError clear the flag.
                if (downloading) return
                downloading = true
                // A random name keeps each download separate. The path looks like
                // <cacheDir>/download/apk/<uuid>.apk, and it is stored in apkPath for the
                // listener.
                val filename = "download/apk/${UUID.randomUUID()}.apk"
                val baseFolder = PbrApplication.instance.app().cacheDir
                apkPath = "${baseFolder.path}/$filename"
                // download apk
                val config = DownloadTaskEntity(
                    url, baseFolder,
                    filename,
                    createDownloadCallback(showProgressTextView)
                ) { progress ->
                    showProgressTextView.text = "${getAppString(R.string.upgrade_app_dowloading)} $progress%"
                }
                // The progress lambda rewrites the button text, for example "<downloading text>
                // 42%".
                DownloadTaskManager.enqueue(DownloadFullTask(config))
            } else {
                val context = showProgressTextView.context
                openUrl(url, context)
            }
        }

        /**
         * Shared by every dialog. apkPath holds the file for onFinish to install, and downloading
         * blocks a second start.
         */
        private var apkPath: String? = null
        private var downloading = false

        /**
         * Text updates go through textRef. Once that reference is cleared, onFinish skips the
         * install.
         */
        private fun createDownloadCallback(
                textView: TextView,
                textRef: WeakReference<TextView> = WeakReference(textView)
        ): DownloadTask2.Listener {
            return object : DownloadTask2.Listener {
                override fun onStart() {

                }

                override fun onFinish() {
                    downloading = false
                    textRef.get()?.text = getAppString(R.string.upgrade_app_installing)
                    // Handler() binds to the calling thread's looper, so onFinish must run on a
                    // looper thread. After 8000 ms the text is set to the failure message
                    // unconditionally.
                    Handler().postDelayed({ textRef.get()?.text = getAppString(R.string.upgrade_app_fail) }, 1000 * 8.toLong()) //8 second no reflect to  Failed
                    // Installs only while apkPath is set and the button view is still referenced.
                    if (apkPath != null && textRef.get() != null) {
                        installApk(textView.context, apkPath!!)
                    }
                }

                override fun onError(exception: TaskException) {
                    // Clearing the path keeps a later callback from installing a partial file.
                    apkPath = null
                    downloading = false
                    textRef.get()?.text = getAppString(R.string.upgrade_app_fail)
                }
            }
        }

        /**
         * Builds an ACTION_VIEW intent for the package archive. startActivity runs only if a data
         * URI was set.
         */
        fun installApk(mContext: Context, apkLocalPath: String) {
            val apkFile = File(apkLocalPath)
            val intent: Intent = Intent(Intent.ACTION_VIEW).apply {

                var success = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val contentUri = FileProvider.getUriForFile(mContext,
                        "ai.ling.luka.app.fileprovider", apkFile)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    setDataAndType(contentUri, "application/vnd.android.package-archive")

                } else {
                    // copy the apk into the app's files dir so the installer can read it
                    var inStream: InputStream? = null
                    var outputStream: OutputStream? = null
                    try {
                        // Before N, the APK is copied to a fixed "tmp.apk" in the files dir,
                        // opened world-readable so the installer process can read it. Each copy
                        // overwrites the last.
                        outputStream = mContext.openFileOutput("tmp.apk",
                            Context.MODE_WORLD_READABLE)

                        inStream = FileInputStream(apkFile)
                        inStream.copyTo(outputStream, bufferSize = ResourceManager.bufferSize)
                    } catch (e: Exception) {
                        Logger.log("$e")
                        success = false
                    } finally {
                        inStream?.close()
                        outputStream?.flush()
                        outputStream?.close()
                        apkFile.delete()
                    }
                    // A failed copy leaves the intent without data.
                    if (success) {
                        val tmpFile = File(mContext.filesDir, "tmp.apk")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        setDataAndType(Uri.fromFile(tmpFile), "application/vnd.android.package-archive")
                    }
                }
            }
            // Data is null only when the pre-N copy failed; then nothing is launched.
            if (intent.data != null) {
                mContext.startActivity(intent)
            }
        }
    }
}
