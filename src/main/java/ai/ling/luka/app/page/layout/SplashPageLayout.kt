/*
 * Builds the splash screen views with Anko and runs its timed exit: a full-screen image that
 * reports clicks, a muted bundled video, a skip button with a seconds countdown, and a tag label.
 * Callers set the entity and listeners through the setters, then call showSplash. showSplash
 * replaces any running timer, shows the image and starts a new countdown. Each tick rewrites the
 * skip text, and the finish fires the skip listener. Pressing skip fires the same listener and
 * cancels the timer, so both ways out end at onSkipListener. releaseVideo stops the timer and the
 * playback together.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.gone
import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.SplashScreenEntity
import ai.ling.luka.app.view.FixedTextureVideoView
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors
import statusbar.StatusBarHelper

class SplashPageLayout : PageLayoutBase() {

    private val splashDurationSec = 3L
    private var adUrl: String = ""
    private var onSkipListener: () -> Unit = {}
    private var onVideoCompletedListener: () -> Unit = {}
    private var onAdClickListener: (SplashScreenEntity) -> Unit = {}
    /**
     * lateinit, so reading it through splashEntity() or an image click before setSplashEntity
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var useSplashEntity: SplashScreenEntity
    private var timerStarted = false

    private var frameContainer: FrameLayout? = null
    private var videoView: FixedTextureVideoView? = null
    private var adImage: ImageView? = null
    private var skipView: TextView? = null
    private var adTagView: TextView? = null
    /**
     * Default timer of splashDurationSec seconds (3000 ms, ticking every 1000 ms); its finish
     * fires the skip listener but leaves the countdown text unchanged.
     */
    private var countDownTimer: CountDownTimer? = object : CountDownTimer(splashDurationSec * 1000, 1000) {
        override fun onFinish() {
            onSkipListener.invoke()
            // Clearing the field after the listener means later cancelTimer and startTimerOnce
            // calls find null and do nothing.
            cancelTimer()
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    /**
     * Each tick shows the remaining whole seconds on the skip button; finish shows 0, fires the
     * skip listener and clears the timer field.
     */
    private fun createCountDownTimer(durationSec: Long): CountDownTimer {
        return object : CountDownTimer(durationSec * 1000, 1000) {
            override fun onFinish() {
                updateCountdownText(0)
                onSkipListener.invoke()
                cancelTimer()
            }

            /**
             * Ticks arrive slightly late, so plain division would show one second too few: 2996 ms
             * gives (2996 + 400) / 1000 = 3 rather than 2.
             */
            override fun onTick(millisUntilFinished: Long) {
                // 毫秒换算为剩余秒数，补偿计时误差
                updateCountdownText(((millisUntilFinished + 400) / 1000).toInt())
            }
        }
    }

    /**
     * Cancelling and then nulling means a stopped timer can never be restarted, and a second call
     * is harmless.
     */
    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun startTimerOnce() {
        // timerStarted keeps a timer from being started twice. showSplash resets it when it
        // installs a new timer.
        if (!timerStarted) {
            // If the timer was already cleared, this starts nothing but still sets timerStarted.
            countDownTimer?.start()
            timerStarted = true
        }
    }

    fun frameContainer() = frameContainer
    fun splashEntity() = useSplashEntity
    fun onSkipListener() = onSkipListener
    fun onAdClickListener() = onAdClickListener

    fun setSplashEntity(value: SplashScreenEntity) {
        useSplashEntity = value
    }

    fun setAdUrl(value: String) {
        adUrl = value
    }

    fun setOnSkipListener(value: () -> Unit) {
        onSkipListener = value
    }

    fun setOnAdClickListener(value: (SplashScreenEntity) -> Unit) {
        onAdClickListener = value
    }

    fun setOnVideoCompletedListener(value: () -> Unit) {
        onVideoCompletedListener = value
    }

    override fun createView(context: Context): View {
        return context.relativeLayout {
            // Exposed through frameContainer() so callers can add their own views; as the first
            // child it is drawn beneath every later sibling.
            frameLayout {
                layoutParams = FrameLayout.LayoutParams(
                    matchParent,
                    matchParent
                )

                frameContainer = this
            }

            videoView = customView<FixedTextureVideoView> {
                // post waits until layout, when width and height are measured; read any earlier,
                // they would be 0.
                post {
                    setFixedSize(width, height)
                    invalidate()
                }
                layoutParams = RelativeLayout.LayoutParams(
                    matchParent,
                    matchParent
                )
                gone()
                // Volume is zeroed on each prepared player, so the video always plays muted.
                setOnPreparedListener { mp ->
                    // 设置静音
                    mp.setVolume(0F, 0F)
                }

                setOnCompletionListener { _ ->
                    onVideoCompletedListener.invoke()
                    gone()
                }
            }

            adImage = customView<ImageView> {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = RelativeLayout.LayoutParams(
                    matchParent,
                    matchParent
                )
                // Forwards the entity from setSplashEntity, which must already be set.
                onClick { onAdClickListener.invoke(useSplashEntity) }
                gone()
            }

            skipView = addText {
                horizontalPadding = dip(18)
                textSize = 15f
                textColor = Color.parseColor("#FFFFFF")
                backgroundResource = R.drawable.skip_bg
                gone()
                // Cancelling after the callback keeps the timer from firing the skip listener a
                // second time.
                onClick {
                    onSkipListener.invoke()
                    cancelTimer()
                }
            }.lparams(wrapContent, dip(32)) {
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                rightMargin = dip(12)
                bottomMargin = dip(50)
            }

            adTagView = addText(getAppString(R.string.ai_note)) {
                textSize = 9f
                textColor = ThemeColors.colorSecondary
                backgroundResource = R.drawable.ai_note_tag_frame
                horizontalPadding = 5
                verticalPadding = 3
                layoutParams = RelativeLayout.LayoutParams(
                    wrapContent,
                    wrapContent
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    leftMargin = dip(12)
                    // Adding the status bar height places the tag 5dp below the status bar when
                    // content draws under it.
                    topMargin = StatusBarHelper.getStatusBarHeight(context) + dip(5)
                }
                onClick {

                }
            }.gone()

            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
        }
    }

    fun showSplash(initImgSource: Bitmap?, second: Int) {
        // Clearing the old timer and the flag first lets startTimerOnce start the new one. For
        // example, second = 5 gives a 5000 ms timer ticking every 1000 ms.
        cancelTimer()
        timerStarted = false
        countDownTimer = createCountDownTimer(second.toLong())
        // A null bitmap keeps whatever image the view already holds.
        initImgSource?.let {
            adImage?.setImageBitmap(initImgSource)
        }
        adImage?.show()
        startTimerOnce()
    }

    fun playVideo() {
        videoView?.run {
            show()
            post {
                setFixedSize(width, height)
                invalidate()
            }
            setVideoPath(
                StringBuilder("android.resource://")
                    .append(PbrApplication.instance.packageName)
                    .append("/")
                    .append(R.raw.splash_video)
                    .toString()
            )
            start()
        }
    }

    fun pauseVideo() {
        videoView?.pause()
    }

    fun updateCountdownText(countDownSecond: Int) {
        (skipView)?.run {
            // With countDownSecond 3, the text is the skip string followed by " (3S)"; the
            // visibility check reveals the button on the first update.
            text = "${context.getContextString(R.string.skip)} (${countDownSecond}S)"
            if (visibility != View.VISIBLE) {
                show()
            }
        }
    }

    fun hideSkipButton() {
        skipView?.gone()
    }

    fun showAdTag() {
        adTagView?.show()
    }

    fun hideAdTag() {
        adTagView?.gone()
    }

    fun releaseVideo() {
        // The countdown is stopped as well, so the skip listener cannot fire after playback has
        // been released.
        cancelTimer()
        videoView?.stopPlayback()
    }
}
