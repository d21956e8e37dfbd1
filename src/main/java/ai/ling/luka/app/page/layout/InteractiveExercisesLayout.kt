/*
 * Builds the interactive-exercise screen with Anko: a gradient card that holds scrollable hint
 * text, a speaker image, a small round badge with an animated voice icon, and a gradient start
 * button with an image laid over it. createView must run before setHintText or
 * toggleVoiceAnimation, because both use lateinit views that only createView assigns. Taps on the
 * voice icon and the button go to the onVoiceClick and onStartExerciseClick properties, which the
 * owner sets. The owner also calls toggleVoiceAnimation to switch the icon between playing and
 * idle.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getAppString
import ai.ling.skel.view.CircleImageView
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.widget.NestedScrollView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.button
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import app.ui.theme.ThemeColors as ColorParser

class InteractiveExercisesLayout : PageLayoutBase() {
    private lateinit var hintContainer: NestedScrollView
    private lateinit var txtHint: TextView
    private lateinit var imgVoice: ImageView

    /**
     * The default is a no-op, so a tap before the owner assigns a handler does nothing. The click
     * lambdas read the property when the tap happens, so assigning it after createView still takes
     * effect.
     */
    var onStartExerciseClick: () -> Unit = {}
    var onVoiceClick: () -> Unit = {}

    override fun createView(context: Context): View {
        return context.constraintLayout {
            nestedScrollView {
                // This is assigned inside the builder so that the speaker can later constrain its
                // top to hintContainer.id.
                hintContainer = this
                // ConstraintLayout links sibling views by id, so every view that others anchor to
                // needs a generated id.
                id = View.generateViewId()
                horizontalPadding = dip(54)
                topPadding = dip(41)
                // Vertical padding uses 41 + 113 = 154dp of the card's 238dp height, which leaves
                // about 84dp for the text. The speaker image covers the lower part of the card.
                bottomPadding = dip(113)
                backgroundDrawable = createGradientDrawable(
                    listOf(
                        ColorParser.parse("#5AA0FF"),
                        ColorParser.parse("#2F80ED")
                    ),
                    dip(37).toFloat()
                )

                txtHint = addText {
                    id = View.generateViewId()
                    textSize = 16F
                    textColor = ColorParser.parse("#333333")
                    setLineSpacing(0F, 1.5F)
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }.lparams(matchParent, dip(238)) {
                horizontalMargin = dip(103)
                topMargin = dip(69)
                leftToLeft = PARENT_ID
                rightToRight = PARENT_ID
                topToTop = PARENT_ID
            }

            val speaker = imageView {
                id = View.generateViewId()
                scaleType = ImageView.ScaleType.FIT_CENTER
                backgroundDrawable = context.getDrawable(R.drawable.img_interactive_speaker)
            }.lparams(dip(123), dip(87)) {
                // The top is measured from the card's top, not its bottom. This puts the speaker
                // between 125dp and 212dp (125 + 87) of the 238dp card, so it sits over the card's
                // lower area.
                topMargin = dip(125)
                topToTop = hintContainer.id
                rightToRight = PARENT_ID
                leftToLeft = PARENT_ID
            }

            val voiceSpace = customView<CircleImageView> {
                id = View.generateViewId()
                backgroundColor = Color.parseColor("#F7F7F7")
            }.lparams(dip(33), dip(33)) {
                topToTop = speaker.id
                leftToLeft = speaker.id
                topMargin = dip(14)
                // The badge is offset from the speaker's top-left corner. At 116dp in with a 33dp
                // width, it reaches 149dp and sticks out 26dp past the 123dp-wide speaker.
                leftMargin = dip(116)
            }

            imageView {
                imgVoice = this
                id = View.generateViewId()
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                // toggleVoiceAnimation casts this background to AnimationDrawable, so this
                // resource must inflate to an animation drawable or that cast will throw.
                backgroundResource = R.drawable.anim_voice_playing
                onClick { onVoiceClick() }
            }.lparams(dip(14), dip(20)) {
                // Constraints on all four sides centre the 14×20dp icon inside the 33dp badge.
                topToTop = voiceSpace.id
                bottomToBottom = voiceSpace.id
                leftToLeft = voiceSpace.id
                rightToRight = voiceSpace.id
            }

            val btnStartExercises = button {
                id = View.generateViewId()
                text = getAppString(R.string.ai_ling_luka_vedio_course_interactive_text_start_video_course_interactive)
                textColor = Color.WHITE
                textSize = 20F
                backgroundDrawable = GradientDrawable().apply {
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    colors = intArrayOf(ColorParser.parse("#5AA0FF"), ColorParser.parse("#2F80ED"))
                    cornerRadius = dip(26).toFloat()
                }
                onClick { onStartExerciseClick() }
            }.lparams(dip(280), dip(52)) {
                leftToLeft = PARENT_ID
                rightToRight = PARENT_ID
                topToBottom = speaker.id
            }

            // Overlay drawn on top of the start button
            imageView {
                id = View.generateViewId()
                backgroundDrawable = context.getDrawable(R.drawable.bg_clock_in_top_overlay)
            }.lparams(dip(167), dip(52)) {
                topToTop = btnStartExercises.id
                rightToRight = btnStartExercises.id
                leftToLeft = btnStartExercises.id
                leftMargin = dip(10)
                rightMargin = dip(10)
                topMargin = dip(10)
            }
        }
    }

    fun setHintText(hintText: String) {
        // Throws if called before createView, because txtHint is assigned only there.
        txtHint.text = hintText
    }

    // Starts the voice animation, or stops it and resets it to the first frame
    fun toggleVoiceAnimation() {
        val animation = imgVoice.background as AnimationDrawable
        if (animation.isRunning) {
            animation.stop()
            // stop() leaves the current frame showing, so this resets the icon to frame 0 as its
            // idle state.
            animation.selectDrawable(0)
        } else {
            animation.start()
        }
    }
}
