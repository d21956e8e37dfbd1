/*
 * Builds a media player overlay in code with Anko and drives it from an ExoPlayer `Player`. A
 * `DrawerLayout` holds two parts: a main area and a right-hand drawer that lists the available
 * resolutions. The main area stacks an audio placeholder, a bottom control bar, a loading cover
 * and a resolution hint banner. The host must pass the player through `setupPlayerData` before
 * anything reads `player`. After that, visibility toggles, a once-per-second progress refresh and
 * a 10-second buffering timer post runnables on this view. User actions such as play/pause,
 * seeking, resolution choice and the `playWithLukaButton` go out through the callback properties,
 * and seeks and resolution changes are reported to the host rather than applied to the player
 * here.
 */
package ai.ling.luka.app.widget

import ai.ling.lib.skel.extension.withAlpha
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.fadeIn
import ai.ling.luka.app.extension.fadeOut
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.rotateInfinitely
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.stopInfinitelyRotation
import ai.ling.luka.app.model.entity.ui.PartVideoResource
import ai.ling.luka.app.model.entity.ui.PartVideoResources
import ai.ling.luka.app.utils.VideoPlayerLoadingHelper
import adapter2.ItemAdapter
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.Player
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.sdk25.listeners.onTouch
import org.jetbrains.anko.seekBar
import org.jetbrains.anko.support.v4.drawerLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * Overlay view that keeps the control, loading and hint state; every method that touches `player`
 * needs `setupPlayerData` to have run first, or the lateinit property throws.
 */
@Suppress("MemberVisibilityCanPrivate")
class MediaController(ctx: Context) : RelativeLayout(ctx) {
    var onPlayWithLukaClick: () -> Unit = {}
    var onControllerShow: () -> Unit = {}
    var onControllerHide: () -> Unit = {}
    var onMediaStartClick: () -> Unit = {}
    var onMediaStopClick: () -> Unit = {}
    /**
     * Gets the playback position from `player.contentPosition` and the target resource; it fires
     * only from `notifyResolutionChanged`, and only when a low resolution resource is known.
     */
    var onVideoResolutionChanged: (position: Long, PartVideoResource) -> Unit = { _, _ -> }
    /**
     * Gets the duration and the target position in milliseconds, worked out from the seek bar's
     * 0–1000 scale; it is called only for user drags while seeking is enabled.
     */
    var onProgressChanged: (duration: Int, progress: Int) -> Unit = { _, _ -> }
    lateinit var player: Player
    /**
     * Set only by `setSeekAble`; the seek listener is installed or removed there along with it.
     */
    private var seekEnabled = false
    private lateinit var videoResolutionContainer: DrawerLayout
    private lateinit var imgPlayWithLuka: ImageView
    private lateinit var txtPlayWithLuka: TextView
    private lateinit var playWithLukaButton: LinearLayout
    private lateinit var rlAudioCoursePlaceholder: RelativeLayout
    private lateinit var btnPlay: ImageView
    private lateinit var txtCurrentTime: TextView
    private lateinit var progressBar: SeekBar
    private lateinit var txtTotalTime: TextView
    private lateinit var txtVideoResolution: TextView
    lateinit var videoControlBottomContainer: LinearLayout
    private lateinit var videoPlayerLoadingHelper: VideoPlayerLoadingHelper
    private lateinit var loadingLayout: RelativeLayout
    private lateinit var videoResolutionSwitchHintClose: ImageView
    private lateinit var videoResolutionSwitchHintText: TextView
    private lateinit var videoResolutionAutoSwitchText: TextView
    private lateinit var videoResolutionHintContainer: RelativeLayout
    /**
     * Resource now playing, taken from `setVideoResources`; the buffering hint is scheduled only
     * when it differs from `lowResolutionResource`.
     */
    private var currentResource: PartVideoResource? = null
    /**
     * Fallback that the hint offers; it is set to null when missing or when its `resolutionCode`
     * matches the current one, so a non-null value always means a real downgrade.
     */
    private var lowResolutionResource: PartVideoResource? = null
    /**
     * Set once the hint has been shown and never reset in this class, so the automatic hint
     * appears at most once per controller instance.
     */
    private var resolutionHintShown = false
    /**
     * True between `showLoading(true)` and `hideLoadingAndResolutionHint`; it stops the buffering
     * hint from covering the "switching" message.
     */
    private var resolutionSwitching = false
    /**
     * Public so that callers posting `hideControlsRunnable` use the same 3-second delay as the
     * internal toggles.
     */
    val controlsHideDelay = 3_000L
    /**
     * Buffering must go on this long before the downgrade hint is offered; any earlier
     * `setBufferingState(false)` cancels it.
     */
    private val bufferingHintDelay = 10_000L
    private val showHintRunnable = Runnable {
        showResolutionSwitchHint()
    }
    /**
     * Public so the host can cancel or repost the auto-hide with `removeCallbacks`/`postDelayed`
     * on this view.
     */
    val hideControlsRunnable = Runnable {
        hideControls()
    }
    // Refreshes the progress views while the bottom controls are visible
    private val showProgressRunnable: Runnable by lazy {
        // Reschedules itself for as long as the bar is visible; `hideControls` and a seek drag
        // remove it, and `showControls`, `togglePlayPause` and the end of a seek drag post it
        // again.
        object : Runnable {
            override fun run() {
                val position = updateProgress()
                if (videoControlBottomContainer.visibility == View.VISIBLE) {
                    // Aligns the next tick to the next whole second of playback. For example, at a
                    // position of 12,340 ms it waits 1000 − 340 = 660 ms.
                    postDelayed(this, 1000L - position % 1000)
                }
            }
        }
    }
    /**
     * `lazy` builds the adapter on first access, which happens inside `init` when the drawer's
     * RecyclerView is assigned its adapter.
     */
    private val videoResolutionAdapter by lazy(VideoResolutionAdapterFactory(context, this))

    init {
        videoResolutionContainer = drawerLayout {
            // Locked closed so swipes cannot open the drawer; only `openVideoResolutionDrawer`
            // opens it, from code, and the transparent scrim keeps the video undimmed.
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            setScrimColor(Color.TRANSPARENT)
            layoutParams = DrawerLayout.LayoutParams(matchParent, matchParent)
            frameLayout {
                backgroundColor = Color.TRANSPARENT
                relativeLayout {
                    // Tapping empty video space toggles the bottom bar; the placeholder and its
                    // inner layout set the same handler so that taps on them behave alike.
                    onClick{
                        toggleControls()
                    }
                    backgroundColor = Color.TRANSPARENT
                    // Audio-only cover, hidden by default and shown by
                    // `showAudioCoursePlaceholder`; it holds the `playWithLukaButton`, whose
                    // visibility follows the controls.
                    rlAudioCoursePlaceholder = relativeLayout {
                        onClick {
                            toggleControls()
                        }
                        gravity = Gravity.CENTER
                        hide()
                        backgroundColor = ThemeColors.instance.toColorInt("#F7F7F7")
                        imageView(R.drawable.img_class_audio) {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }.lparams(matchParent, matchParent)
                        verticalLayout {
                            gravity = Gravity.CENTER_HORIZONTAL
                            addText(getContextString(context, R.string.audio_course_placeholder)) {
                                textSize = 14f
                                gravity = Gravity.CENTER
                            }
                            imageView(R.drawable.ic_face) {}.lparams(wrapContent, wrapContent) {
                                topMargin = dip(16)
                            }
                            // Hidden at start and shown or hidden only by `showControls` and
                            // `hideControls`; `setPlayWithLukaButtonState` disables it while it
                            // loads.
                            playWithLukaButton = linearLayout {
                                onClick {
                                    onPlayWithLukaClick()
                                }
                                backgroundDrawable = createGradientDrawable(
                                        listOf(ThemeColors.instance.toColorInt("#5AA0FF"), ThemeColors.instance.toColorInt("#2F80ED")),
                                        dip(24)
                                )
                                hide()
                                gravity = Gravity.CENTER
                                horizontalPadding = dip(66)
                                imgPlayWithLuka = imageView(R.drawable.ic_play_luka)
                                txtPlayWithLuka = addText(getContextString(context, R.string.play_with_luka)) {
                                    textSize = 16f
                                }.lparams(wrapContent, wrapContent) {
                                    leftMargin = dip(6)
                                }
                            }.lparams(wrapContent, dip(48)) {
                                topMargin = dip(20)
                            }
                        }.lparams(wrapContent, wrapContent) {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                            onClick {
                                toggleControls()
                            }
                        }
                    }.lparams(matchParent, matchParent)
                    linearLayout {
                        hide()
                        // Keeps the controls visible while they are being used
                        onClick {
                            // Restarts the 3-second auto-hide countdown from this tap.
                            removeCallbacks(hideControlsRunnable)
                            postDelayed(hideControlsRunnable, controlsHideDelay)
                        }
                        horizontalPadding = dip(18)
                        verticalPadding = dip(16)
                        backgroundColor = ThemeColors.instance.toColorInt("#2F80ED").withAlpha(0.47f)
                        gravity = Gravity.CENTER_VERTICAL

                        // Icon set here is replaced by `updatePlayButtonIcon` as soon as a player
                        // is attached.
                        btnPlay = imageView {
                            id = generateViewId()
                            layoutParams = LinearLayout.LayoutParams(dip(20), dip(20))
                            setImageResource(R.drawable.ic_media_play)
                            isFocusable = false
                            isFocusableInTouchMode = false

                            onClick {
                                togglePlayPause()
                            }
                        }
                        txtCurrentTime = addText {
                            text = "00:00"
                        }
                        progressBar = seekBar(R.style.MediaSeekBar) {
                            id = generateViewId()
                            layoutParams = LinearLayout.LayoutParams(0, wrapContent).apply {
                                weight = 1F
                            }
                            // Progress is kept in thousandths of the duration, and
                            // `updateProgress` and the seek listener both scale by this `max`.
                            max = 1000
                            horizontalPadding = dip(10)
                            progressDrawable = ContextCompat.getDrawable(context, R.drawable.video_seek_progress)
                            progressDrawable.setColorFilter(ThemeColors.instance.getColorSecondary(), PorterDuff.Mode.SRC_IN)
                            thumb.setColorFilter(ThemeColors.instance.getColorSecondary(), PorterDuff.Mode.SRC_IN)
                        }
                        txtTotalTime = addText {
                            text = "00:00"
                        }
                        // Shows the current resolution name; tapping it hides the bar and opens
                        // the resolution drawer.
                        txtVideoResolution = addText {
                            id = generateViewId()
                            horizontalPadding = dip(12)
                            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
                            textColor = ThemeColors.instance.getColorSecondary()
                            textSize = 15f
                            onClick {
                                hideControlsAndOpenDrawer()
                            }
                        }

                    }.lparams(matchParent, wrapContent) {
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }.apply {
                        videoControlBottomContainer = this
                    }
                }.lparams(matchParent, matchParent)
                // Cover shown by `showLoading` and removed by `hideLoadingAndResolutionHint`,
                // which also starts and stops the helper's animation.
                loadingLayout = relativeLayout {
                    hide()
                    // Swallows touches while loading
                    onTouch { _, _ ->
                        return@onTouch true
                    }
                    backgroundColor = ThemeColors.instance.toColorInt("#F7F7F7")
                    imageView {
                        id = generateViewId()
                        setImageResource(R.drawable.loading)
                    }.lparams {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }.apply {
                        videoPlayerLoadingHelper = VideoPlayerLoadingHelper(this)
                    }
                }.lparams(matchParent, matchParent)

                // Banner used for two messages: the buffering downgrade offer, with close and
                // auto-switch actions, and the "switching" notice, with both actions hidden.
                videoResolutionHintContainer = relativeLayout {
                    hide()
                    linearLayout {
                        backgroundDrawable = GradientDrawable().apply {
                            colors = intArrayOf(ThemeColors.instance.toColorInt("#5AA0FF"), ThemeColors.instance.toColorInt("#2F80ED"))
                            cornerRadius = dip(8).toFloat()
                        }
                        horizontalPadding = dip(20)
                        gravity = Gravity.CENTER_VERTICAL
                        videoResolutionSwitchHintClose = imageView(R.drawable.ic_switching_prompt_close) {
                            onClick {
                                hideResolutionHint()
                            }
                        }.lparams(dip(25), dip(25)) {
                            rightMargin = dip(10)
                        }
                        videoResolutionSwitchHintText = addText {
                            verticalPadding = dip(10)
                            textColor = ThemeColors.instance.toColorInt("#2F80ED")
                            textSize = 16f
                        }.lparams(wrapContent, wrapContent) {
                            rightMargin = dip(10)
                        }

                        videoResolutionAutoSwitchText = addText(getAppString(this, R.string.video_resolution_hint_auto_switch)) {
                            textSize = 14f
                            textColor = ThemeColors.instance.toColorInt("#2F80ED")
                            // Accepts the offered downgrade; it does nothing if no low resolution
                            // resource is known.
                            onClick {
                                notifyResolutionChanged()
                            }
                        }
                    }.lparams(wrapContent, dip(46)) {
                        bottomMargin = dip(80)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }
                }.lparams(matchParent, matchParent)
            }

            // Drawer content pinned to the right edge at 180dp wide; its list is filled by
            // `setVideoResources`.
            relativeLayout {
                verticalPadding = dip(16)
                backgroundColor = ThemeColors.instance.toColorInt("#F7F7F7")
                gravity = Gravity.CENTER_VERTICAL
                recyclerView {
                    adapter = videoResolutionAdapter
                    layoutManager = LinearLayoutManager(context)
                }.lparams(matchParent, wrapContent)
            }.lparams(dip(180), matchParent) {
                gravity = Gravity.RIGHT
            }
        }
    }

    private fun openVideoResolutionDrawer() =
            videoResolutionContainer.openDrawer(Gravity.RIGHT)

    /**
     * Runs from `showHintRunnable` after 10 s of buffering. It fills the banner text with the low
     * resource's name and shows both actions.
     */
    private fun showResolutionSwitchHint() {
        // Skips during a switch, with no fallback, or once the hint has been shown, so repeated
        // buffering posts cannot show it twice.
        if (resolutionSwitching || lowResolutionResource == null || resolutionHintShown) return
        resolutionHintShown = true
        videoResolutionSwitchHintClose.show()
        videoResolutionAutoSwitchText.show()
        videoResolutionSwitchHintText.text = String.format(getContextString(context, R.string.video_resolution_hint), lowResolutionResource?.resolutionName)
        videoResolutionHintContainer.fadeIn()
    }

    /**
     * Clears the hint, the drawer and the controls before telling the host, so the screen is clear
     * while the host reloads the stream.
     */
    internal fun notifyResolutionChanged() {
        val resource = lowResolutionResource ?: return
        hideResolutionHint()
        closeResolutionDrawer()
        hideControls()
        onVideoResolutionChanged(player.contentPosition, resource)
    }

    private fun updatePlayButtonIcon() {
        if (player.isPlaying)
            btnPlay.setImageResource(R.drawable.ic_pause)
        else
            btnPlay.setImageResource(R.drawable.ic_play)
    }

    /**
     * Splits milliseconds into hour, minute and second parts. For example, 3,725,000 ms gives 3725
     * s, so hour = 1, minute = 2 and second = 5; minutes and seconds wrap at 60, and hours do not.
     */
    private fun formatTime(timeInMill: Long): String {
        val totalSecond = timeInMill / 1000
        val second = totalSecond % 60
        val minute = (totalSecond / 60) % 60
        val hour = totalSecond / 3600
        return String.format("", hour, minute, second)
    }

    private fun hideResolutionHint() =
            videoResolutionHintContainer.hide()

    internal fun closeResolutionDrawer() =
            videoResolutionContainer.closeDrawers()

    internal fun hideControlsAndOpenDrawer() {
        hideControls()
        openVideoResolutionDrawer()
    }

    /**
     * Controls the player directly, then reports the change. The refresh loop is restarted on
     * play, and on pause it runs on until the bar hides.
     */
    private fun togglePlayPause() {
        if (player.isPlaying) {
            player.pause()
            onMediaStopClick()
        } else {
            player.play()
            post(showProgressRunnable)
            onMediaStartClick()
        }
        updatePlayButtonIcon()
    }

    /**
     * Reads the position and duration once and updates both bars and both time labels. It returns
     * the position in milliseconds so that `showProgressRunnable` can align its next tick.
     */
    internal fun updateProgress(): Int {
        val duration = player.duration
        val currentPosition = player.currentPosition
        // Duration is zero or negative until it is known, so the bar stays where it is instead of
        // dividing by zero.
        if (duration > 0) {
            // Scales to 0–1000. For example, 30,000 ms of 120,000 ms gives 250.
            val pos = 1000L * currentPosition / duration
            progressBar.progress = pos.toInt()
        }
        val percent = player.bufferedPercentage
        // Buffered percentage 0–100 maps onto the 0–1000 scale; for example, 40% becomes 400.
        progressBar.secondaryProgress = percent * 10
        txtCurrentTime.text = formatTime(player.currentPosition)
        txtTotalTime.text = formatTime(player.duration)
        return currentPosition.toInt()
    }

    /**
     * Acts only when the bar's visibility is `GONE`, so calls in any other state start no second
     * refresh loop and fire no second `onControllerShow`.
     */
    private fun showControls() {
        if (videoControlBottomContainer.visibility == View.GONE) {
            post(showProgressRunnable)
            videoControlBottomContainer.fadeIn()
            updatePlayButtonIcon()
            onControllerShow()
            playWithLukaButton.show()
        }
    }

     /**
      * Public entry for taps; showing the bar also schedules the auto-hide after
      * `controlsHideDelay`.
      */
     fun toggleControls() {
         if (videoControlBottomContainer.visibility == View.VISIBLE) {
             hideControls()
             // Cancels the pending auto-hide so that a later show begins a fresh countdown.
             removeCallbacks(hideControlsRunnable)
         } else  {
             showControls()
             postDelayed(hideControlsRunnable, controlsHideDelay)
         }
     }

    fun showAudioCoursePlaceholder() =
            rlAudioCoursePlaceholder.show()

    /**
     * Stops the progress loop before fading out, and does nothing unless the bar is `VISIBLE`.
     */
    fun hideControls() {
        if (videoControlBottomContainer.visibility == View.VISIBLE) {
            removeCallbacks(showProgressRunnable)
            videoControlBottomContainer.fadeOut()
            onControllerHide()
            playWithLukaButton.hide()
        }
    }

    /**
     * Ends both loading and any switch state; clearing `resolutionSwitching` lets a later
     * buffering hint run again.
     */
    fun hideLoadingAndResolutionHint() {
        loadingLayout.hide()
        videoPlayerLoadingHelper.stopAnimation()
        resolutionSwitching = false
        videoResolutionHintContainer.fadeOut()
    }

    /**
     * Meant to be called on each buffering change. Buffering on a resource that has a distinct
     * fallback starts the 10-second timer, and any other call cancels it, so short stalls never
     * show the hint.
     */
    fun setBufferingState(isBuffering: Boolean) {
        if (isBuffering &&
                currentResource != null &&
                lowResolutionResource != null &&
                currentResource != lowResolutionResource)
            postDelayed(showHintRunnable, bufferingHintDelay)
        else
            removeCallbacks(showHintRunnable)
    }

    /**
     * While loading, the button is disabled and shows a spinning loading icon; otherwise rotation
     * stops and the play icon returns.
     */
    fun setPlayWithLukaButtonState(isLoading: Boolean) {
        if (isLoading) {
            playWithLukaButton.isEnabled = false
            imgPlayWithLuka.setImageResource(R.drawable.ic_loading)
            imgPlayWithLuka.rotateInfinitely()
        } else {
            playWithLukaButton.isEnabled = true
            imgPlayWithLuka.stopInfinitelyRotation()
            imgPlayWithLuka.setImageResource(R.drawable.ic_play_luka)
        }
    }

    /**
     * Turning seeking on installs a listener that reports drags. Turning it off removes both the
     * listener and the thumb, and the bar still shows progress.
     */
    fun setSeekAble(value: Boolean) {
        seekEnabled = value
        progressBar.isEnabled = value
        if (value) {
            progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser)
                        // Converts the 0–1000 progress back to milliseconds. For example, 250 ×
                        // 120,000 / 1000 gives 30,000; the Long duration keeps the product in
                        // Long, and only user moves are reported.
                        this@MediaController.onProgressChanged(player.duration.toInt(), (progress * player.duration / seekBar.max).toInt())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // Pauses the refresh so that player updates do not pull the thumb back while
                    // the user drags it.
                    removeCallbacks(showProgressRunnable)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    post(showProgressRunnable)
                }
            })
        } else {
            progressBar.thumb = null
            progressBar.setOnSeekBarChangeListener(null)
        }
    }

    /**
     * Null clears both resources, hides the label and cancels a pending hint. Otherwise the method
     * refreshes the label and the drawer list and keeps a fallback only if it differs from the
     * current resolution code.
     */
    fun setVideoResources(partVideoResources: PartVideoResources?) {
        if (partVideoResources == null) {
            currentResource = null
            lowResolutionResource = null
            txtVideoResolution.hide()
            removeCallbacks(showHintRunnable)
        } else {
            txtVideoResolution.text = partVideoResources.currentResource.resolutionName
            videoResolutionAdapter.items = partVideoResources.videoResources
            videoResolutionAdapter.notifyDataSetChanged()
            currentResource = partVideoResources.currentResource
            lowResolutionResource = partVideoResources.lowResolutionResource
            // For example, with current "720" and low "720" there is nothing to downgrade to, so
            // the fallback is dropped and any hint or timer is cleared.
            if (lowResolutionResource == null || lowResolutionResource!!.resolutionCode == currentResource?.resolutionCode) {
                lowResolutionResource = null
                hideResolutionHint()
                removeCallbacks(showHintRunnable)
            }
        }
    }

    /**
     * Stores the player and syncs the play/pause icon; this must run before any call that reads
     * `player`.
     */
    fun setupPlayerData(player: Player) {
        if (!this::player.isInitialized) {
            this.player = player
        } else if (this.player != player) {
            this.player = player
        }
        updatePlayButtonIcon()
    }

    fun hideAudioCoursePlaceholder() =
        rlAudioCoursePlaceholder.hide()

    /**
     * With the flag set, the method marks a switch in progress and turns the banner into a
     * "switching to" notice with the current resource's name and no actions.
     */
    fun showLoading(isLoadingForResolutionSwitch: Boolean = false) {
        loadingLayout.show()
        videoPlayerLoadingHelper.startAnimation()
        if (isLoadingForResolutionSwitch) {
            resolutionSwitching = true
            videoResolutionSwitchHintClose.hide()
            videoResolutionAutoSwitchText.hide()
            videoResolutionSwitchHintText.text = String.format(getContextString(context, R.string.video_resolution_switching), currentResource?.resolutionName)
            videoResolutionHintContainer.fadeIn()
        }
    }

    /**
     * Drawer row that shows one resolution; selection is shown by text color alone.
     */
    class VideoResolutionItemView(ctx: Context) : BaseItemView<PartVideoResource>(ctx) {
        private lateinit var txtName: TextView

        init {
            relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(dip(180), wrapContent)
                verticalPadding = dip(30)
                gravity = Gravity.CENTER
                txtName = addText {
                    textSize = 16f
                }.lparams(wrapContent, wrapContent) {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
            }
        }

        /**
         * Sets the row text to the resolution name and colors it by `isSelected`, one color for
         * the chosen item and another for the rest.
         */
        override fun bind(data: PartVideoResource) =
                txtName.run {
                    text = data.resolutionName
                    txtName.textColor = if (data.isSelected)
                        ThemeColors.instance.toColorInt("#2F80ED")
                    else
                        ThemeColors.instance.toColorInt("#E0E0E0")
                }
    }
}
