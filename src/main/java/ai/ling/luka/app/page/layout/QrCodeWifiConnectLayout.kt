/*
 * Builds a page that shows a title, a QR code, instruction texts, a progress bar and a "can't
 * connect" text, with a video strip below them. createView must run before any other member is
 * used, because it is the only place that assigns the lateinit views and progressBar. After that,
 * setWifiInfo feeds the QR code, progress drives the bar, and a tap on the "can't connect" text is
 * passed to noConnectSuccessClick. The video strip starts invisible: showVideo and hideVideo
 * toggle it, while playVideo and pauseVideo control playback, and playback restarts each time it
 * completes.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.invisible
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.provider.SkuResourceProviders
import ai.ling.luka.app.view.FixedTextureVideoView
import ai.ling.skel.utils.DisplayUtils
import ai.ling.skel.view.QRCodeView
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class QrCodeWifiConnectLayout: PageLayoutBase() {
    // Sizes the video surface to the laid-out size of the video view
    private fun resizeVideoView(customView: FixedTextureVideoView, layout: QrCodeWifiConnectLayout) {
        // The size is read from the layout's videoView field, which is the view passed in here. It
        // only holds real values once layout has run; before that, width and height are 0.
        val width = layout.videoView.width
        val height = layout.videoView.height

        customView.setFixedSize(width, height)
        customView.invalidate()
    }
    // Restarts playback when the video ends so it keeps looping
    private fun startVideo(customView: FixedTextureVideoView, player: MediaPlayer) {
        customView.start()
    }

    private lateinit var qrCodeView: QRCodeView

    /**
     * Delegates to progressBar, so it throws if read or written before createView. With max set to
     * 60, a value of 30 fills half the bar.
     */
    var progress: Int
        get() = progressBar.progress
        set(value) { progressBar.progress = value }

    lateinit var txtNotConnect: TextView
        private set
    /**
     * Defaults to a no-op, so a tap does nothing until a caller assigns a handler.
     */
    var noConnectSuccessClick: ()->Unit = {}

    private lateinit var videoView: FixedTextureVideoView
    private lateinit var rlVideo: RelativeLayout

    private lateinit var progressBar: ProgressBar

    /**
     * This is a getter, so the provider is queried again and the URI is rebuilt on every read.
     */
    private val videoPath: String
        get() = getRawResourceUri(SkuResourceProviders.getResourceProvider().rawResId())

    override fun createView(context: Context): View = context.verticalLayout {
            // Both sizes come from the screen width in pixels. For example, at 1080 px and density
            // 3, dp(62) is 186, so textWH is 1080 - 372 = 708 and rlWH is 1080 * 182 / 375 = 524
            // after integer division.
            val textWH = DisplayUtils.screenWidth(context) - 2 * DisplayUtils.dp(context, 62f)
            val rlWH = DisplayUtils.screenWidth(context) * 182 / 375
            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
            titleText = addText(getAppString(R.string.web_page_connect_wifi)) {
                textSize = 26f
                textColor = ThemeColors.primaryColor()
            }.lparams {
                leftMargin = dip(20)
            }

            contentLayout = verticalLayout {
                gravity = Gravity.CENTER_HORIZONTAL

                qrCodeView = customView<QRCodeView> {
                    backgroundColor = Color.TRANSPARENT
                    setDataColor(ThemeColors.primaryColor())
                }.lparams {
                    width = textWH
                    // Zero height with weight 1 lets the QR code take whatever vertical space
                    // contentLayout has left after the texts and the bar.
                    height = 0
                    weight = 1f
                }

                addText(getAppString(R.string.web_page_please_scan_qr_code)){
                    textSize = 20f
                    textColor = ThemeColors.colorOf("#333333")
                }.lparams {
                    topMargin = dip(24)
                    gravity = Gravity.CENTER
                }

                addText(getAppString(R.string.web_page_new_wifi_tips)){
                    textSize = 15f
                    textColor = ThemeColors.colorOf("#888888")
                }.lparams {
                    topMargin = dip(10)
                    gravity = Gravity.CENTER
                }

                progressBar = horizontalProgressBar{
                    max = 60
                    progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar_style)
                }.lparams {
                    width = textWH
                    height = dip(4)
                    topMargin = dip(28)
                }



                addText(getAppString(R.string.web_page_step_count)){
                    textSize = 15f
                    textColor = ThemeColors.colorOf("#888888")
                }.lparams {
                    topMargin = dip(18)
                }

                txtNotConnect = addText(getAppString(R.string.web_page_step_cant_connect)){
                    textSize = 15f
                    textColor = ThemeColors.colorOf("#333333")
                    onClick {
                        noConnectSuccessClick()
                    }
                }.lparams {
                    topMargin = dip(5)
                    bottomMargin = dip(5)
                }
            }.lparams(matchParent, 0) {
                weight = 1f
                topMargin = dip(36)
            }

            relativeLayout {
                // The strip stays invisible until showVideo is called.
                invisible()

                videoView = customView<FixedTextureVideoView> {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }

                    // Posting defers the resize until after this view has been laid out, so the
                    // measured width and height are available.
                    post {
                        resizeVideoView(this, this@QrCodeWifiConnectLayout)
                    }
                    setVideoPath(videoPath)

                    setOnCompletionListener {
                        startVideo(this, it)
                    }
                }

                addText(getAppString(R.string.web_page_go_confirm)){
                    hide()
                    lparams {
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        addRule(RelativeLayout.ALIGN_PARENT_END)

                        // The margin scales with screen width. At 1080 px it is 1080 * 46 / 375 =
                        // 132 px.
                        rightMargin = DisplayUtils.screenWidth(context) * 46 / 375
                    }

                    backgroundResource = R.drawable.button_white_bg

                    horizontalPadding = dip(14)
                    topPadding = dip(5)
                    bottomPadding = dip(12)

                    textColor = ThemeColors.colorOf("#333333")
                }
            }.lparams(wrapContent, wrapContent) {
                width = matchParent
                height = rlWH
            }.also {
                // The container is kept in a field so that showVideo and hideVideo can toggle it
                // later.
                rlVideo = it
            }
        }

    /**
     * Combines the app package name with the numeric raw resource id to form an android.resource
     * URI that the video view can open.
     */
    private fun getRawResourceUri(rawName: Int) = "android.resource://${PbrApplication.instance.packageName}/$rawName"

    fun setWifiInfo(wifiInfo: String) {
        // Whatever string is passed in is what the QR code encodes.
        qrCodeView.setData(wifiInfo)
    }

    fun hideVideo() {
        rlVideo.hide()
        // Besides hiding the container, this also stops playback, so the video does not keep
        // playing while out of sight.
        videoView.stopPlayback()
    }

    fun pauseVideo() {
        videoView.pause()
    }

    fun playVideo() {
        videoView.start()
    }

    fun showVideo() {
        rlVideo.show()
    }

    private lateinit var contentLayout: LinearLayout
    private lateinit var titleText: TextView
}
