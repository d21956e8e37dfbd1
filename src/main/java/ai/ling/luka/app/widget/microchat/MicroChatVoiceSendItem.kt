/*
 * Shows one voice message in the micro chat list as a bubble that holds a play icon, a loading
 * spinner and a duration label. createContentView builds the views and fills the lateinit fields,
 * so it must run before bind or either layoutAs method; otherwise reading a field throws
 * UninitializedPropertyAccessException. layoutAsReceived and layoutAsSent place the views against
 * the left or right edge. bind then uses playStatus to choose between the icon animation and the
 * spinner, and sets the unread marker, the label text and the bubble width.
 */
package ai.ling.luka.app.widget.microchat

import ai.ling.lib.skel.extension.Logger2
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity
import ai.ling.skel.utils.DisplayUtils
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.theme.TextSizes
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class MicroChatVoiceSendItem : MicroChatBaseItem {
    constructor(ctx: Context) : super(ctx) {

    }

    private lateinit var voiceImage: ImageView
    private lateinit var durationTV: TextView
    /**
     * Root of the view tree built in createContentView; bind resizes it to fit the message
     * duration.
     */
    private lateinit var genContentLayout: RelativeLayout
    private lateinit var voiceLoading: ProgressBar

    /**
     * Stops the animation and shows its first frame, so the icon is at rest when it becomes
     * visible again after loading.
     */
    private fun resetAnimation(animationDrawable: AnimationDrawable) {
        if (animationDrawable.isRunning) {
            animationDrawable.stop()
        }
        animationDrawable.selectDrawable(0)
    }

    private fun startAnimation(animationDrawable: AnimationDrawable) {
        animationDrawable.start()
    }

    /**
     * Does what resetAnimation does and also unschedules the drawable's pending frame callbacks;
     * bind uses it when playback stops.
     */
    private fun releaseAnimation(animationDrawable: AnimationDrawable) {
        if (animationDrawable.isRunning) {
            animationDrawable.stop()
        }
        animationDrawable.unscheduleSelf(animationDrawable)
        animationDrawable.selectDrawable(0)
    }

    override fun bind(data: MicroChatMsgEntity) {
        super.bind(data)

        // Bubble width starts at 20% of the screen width and grows with the duration
        val maxWidth = (DisplayUtils.getScreenWidth(context) * 0.5f).toInt()
        val minWidth = (DisplayUtils.getScreenWidth(context) * 0.2f).toInt()
        // Uses integer division, so 120 duration units span the range from minWidth toward
        // maxWidth. On a 1080 px screen, max is 540 and min is 216, so the per-slot width is 324 /
        // 120 = 2. A duration of 10 gives 236 px and a duration of 120 gives 456 px. Durations
        // above 120 are not capped at maxWidth.
        val perSlotWidth = (maxWidth - minWidth) / 120
        // Throws ClassCastException unless the background set in createContentView or a layoutAs
        // method is an AnimationDrawable.
        val animationDrawable: AnimationDrawable = voiceImage.background as AnimationDrawable

        // Statuses are compared in lower case. A status that matches none of the three leaves
        // visibility and animation as an earlier bind left them.
        if (data.playStatus == "PLAYING".toLowerCase()) {
            voiceImage.show()
            voiceLoading.hide()
            // Posted, so start runs later from the view's message queue and not inside bind.
            voiceImage.post {
                startAnimation(animationDrawable)
            }
        } else if (data.playStatus == "STOP".toLowerCase()) {
            voiceImage.show()
            voiceLoading.hide()
            voiceImage.post {
                releaseAnimation(animationDrawable)
            }
        } else if (data.playStatus == "LOADING".toLowerCase()) {
            Logger2.log(this, "MicroChat --> AnimationDrawable.stop() data: ${data}")
            voiceImage.post {
                resetAnimation(animationDrawable)
            }
            // The reset is posted, but the hide happens at once, so the spinner appears
            // immediately and the icon is back on frame 0 when it is next shown.
            voiceImage.hide()
            voiceLoading.show()
        }

        // The marker appears only for unread messages whose sender is not "user".
        if (data.sender != "USER".toLowerCase() && data.unread) {
            showNotReadIcon()
        } else {
            hideNotReadIcon()
        }

        // Shows the duration followed by a double quote, for example 5".
        durationTV.text = "${data.duration}\""
        // Changes the width on the existing layout params object of genContentLayout instead of
        // assigning new params.
        genContentLayout.layoutParams.width = (minWidth + data.duration * perSlotWidth).toInt()
    }

    /**
     * Replaces each child's layout params, so margins set in createContentView, such as the
     * spinner's 10dp, do not carry over.
     */
    override fun layoutAsReceived() {
        super.layoutAsReceived()
        voiceImage.setBackgroundResource(R.drawable.play_chat_receive)
        voiceImage.layoutParams = RelativeLayout.LayoutParams(context.dip(12), context.dip(18)).apply {
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            addRule(RelativeLayout.CENTER_VERTICAL)
        }

        voiceLoading.indeterminateTintList = ColorStateList.valueOf(ThemeColors.toColorInt("#666666"))

        voiceLoading.layoutParams = RelativeLayout.LayoutParams(context.dip(16), context.dip(16)).apply {
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            addRule(RelativeLayout.CENTER_VERTICAL)
        }

        durationTV.setTextColor(ThemeColors.colorPrimary)
        durationTV.textAlignment = TextView.TEXT_ALIGNMENT_TEXT_START
        durationTV.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, context.dip(24)).apply {
            // Puts the label 26dp from the edge where the 12dp icon and the 16dp spinner both sit;
            // only one of those two is visible at a time.
            leftMargin = context.dip(26)
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        }
    }

    /**
     * Mirror of layoutAsReceived: the icon, spinner and label anchor to the right edge, and the
     * label uses colorSecondary with end alignment.
     */
    override fun layoutAsSent() {
        super.layoutAsSent()
        voiceImage.setBackgroundResource(R.drawable.play_chat_send)
        voiceImage.layoutParams = RelativeLayout.LayoutParams(context.dip(12), context.dip(18)).apply {
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            addRule(RelativeLayout.CENTER_VERTICAL)
        }

        voiceLoading.indeterminateTintList = ColorStateList.valueOf(ThemeColors.toColorInt("#666666"))

        voiceLoading.layoutParams = RelativeLayout.LayoutParams(context.dip(16), context.dip(16)).apply {
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            addRule(RelativeLayout.CENTER_VERTICAL)
        }

        durationTV.setTextColor(ThemeColors.colorSecondary)
        durationTV.textAlignment = TextView.TEXT_ALIGNMENT_TEXT_END
        durationTV.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,context.dip(24)).apply {
            rightMargin =  context.dip(26)
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }
    }

    override fun createContentView(): View? {
        return with(context) {
            relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    leftMargin = context.dip(14)
                    rightMargin = context.dip(14)
                }

                // Starts hidden; bind shows it for playing or stopped messages.
                voiceImage = imageView {
                    hide()
                    // Generated ids keep the three children distinct within the RelativeLayout.
                    id = View.generateViewId()
                    setBackgroundResource(R.drawable.play_chat_receive)
                }.lparams(wrapContent, wrapContent) {
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    width = context.dip(12)
                    height = context.dip(18)
                }

                // Stays hidden until bind sees a loading status.
                voiceLoading = progressBar {
                    id = View.generateViewId()
                    hide()
                    indeterminateTintList = ColorStateList.valueOf(ThemeColors.toColorInt("#666666"))
                }.lparams(wrapContent, wrapContent) {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    width = context.dip(16)
                    height = context.dip(16)
                    leftMargin = context.dip(10)
                    rightMargin = context.dip(10)
                }

                durationTV = textView {
                    id = View.generateViewId()
                    gravity = Gravity.CENTER_VERTICAL
                    includeFontPadding = false
                    textSize = TextSizes.getMediumTextSize()
                    setTextColor(ThemeColors.colorSecondary)
                    minHeight = context.dip(24)
                    setLineSpacing(8f, 1f)
                }.lparams {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }

                // Here this is the RelativeLayout being built, kept so that bind can set its
                // width.
                genContentLayout = this
            }
        }
    }

    override fun onContentClick(entity: MicroChatMsgEntity) {
        // Clears the flag on the entity itself; the marker goes away only when the item is bound
        // again.
        if (entity.unread) {
            entity.unread = false
        }
        // The safe call means nothing is notified when no listener is set.
        microChatClickListener?.onItemClick(entity)
    }
}
