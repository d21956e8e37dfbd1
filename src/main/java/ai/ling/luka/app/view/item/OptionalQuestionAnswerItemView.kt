/*
 * Renders one answer row: author avatar, name and date, a voice bubble with the answer's duration
 * and a playback animation, and a like icon with its count. The view tree is built once in init,
 * and bindData fills it from an OptionalQuestionAnswer and rewires the click listeners to the
 * three public callbacks on every bind. Before the next draw, a LayoutWidthUpdater sets the bubble
 * width as a fraction of the container width recorded on the first pass, never below 80dp.
 * Clicking the like icon disables it until a later bind re-enables it from the data.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.entity.ui.OptionalQuestionAnswer
import app.ui.theme.ThemeColors

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.OneShotPreDrawListener

import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.bottomOf
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.sameRight
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class OptionalQuestionAnswerItemView(ctx: Context) : BaseItemView<OptionalQuestionAnswer>(ctx) {

    private lateinit var imgAuthorAvatar: ImageView
    private lateinit var txtAuthorName: TextView
    private lateinit var txtAnswerDate: TextView
    private lateinit var imgAudio: ImageView
    private lateinit var txtAnswerDuration: TextView
    private lateinit var rlAnswerDurationContainer: RelativeLayout
    private lateinit var imgLike: ImageView
    private lateinit var txtLikedCount: TextView
    private lateinit var divider: View

    /**
     * Stays 0 until a pre-draw pass records it and is not overwritten after that, so later bubble
     * resizes do not feed back into the width fraction.
     */
    private var viewWidth = 0 // width of the answer container at its first layout

    /**
     * All three callbacks default to no-op lambdas, so clicks do nothing until the row's owner
     * assigns them; each receives the answer from the bind that set the listener.
     */
    var onLikeClick: (OptionalQuestionAnswer) -> Unit = {}
    var onDislikeClick: (OptionalQuestionAnswer) -> Unit = {}
    var onPlayAnswerClick: (OptionalQuestionAnswer) -> Unit = {}

    init {
        topPadding = dip(16)
        horizontalPadding = dip(20)

        relativeLayout {
            imgAuthorAvatar = imageView {
                id = View.generateViewId()
            }.lparams(dip(32), dip(32))

            txtAuthorName = addTextDefaults {
                id = View.generateViewId()
                textSize = 14f
                textColor = ThemeColors.toColorInt("#888888")
            }.lparams(wrapContent, wrapContent) {
                leftMargin = dip(10)
                rightOf(imgAuthorAvatar)
            }

            txtAnswerDate = addTextDefaults {
                id = View.generateViewId()
                textSize = 14f
                textColor = ThemeColors.toColorInt("#888888")
            }.lparams(wrapContent, wrapContent) {
                leftMargin = dip(4)
                rightOf(txtAuthorName)
            }

            rlAnswerDurationContainer = relativeLayout {
                id = View.generateViewId()
                backgroundResource = R.drawable.bg_answer_duration_bubble

                imgAudio = imageView {
                    id = View.generateViewId()
                    backgroundResource = R.drawable.anim_voice_playing
                    backgroundTintList = ColorStateList.valueOf(ThemeColors.toColorInt("#666666"))
                }.lparams(dip(12), dip(17)) {
                    centerVertically()
                    rightMargin = dip(4)
                }

                txtAnswerDuration = addTextDefaults {
                    textSize = 12f
                    textColor = ThemeColors.toColorInt("#888888")
                    singleLine = true
                }.lparams(wrapContent, wrapContent) {
                    rightOf(imgAudio)
                    centerVertically()
                }

            }.lparams(matchParent, wrapContent) {
                rightOf(imgAuthorAvatar)
                bottomOf(txtAuthorName)
                leftMargin = dip(5)
                // The 110dp right margin keeps the bubble clear of the like icon and count, which
                // sit at the parent's end edge.
                rightMargin = dip(110)
                bottomMargin = dip(10)
            }

            imgLike = imageView {
                id = View.generateViewId()
            }.lparams(wrapContent, wrapContent) {
                alignParentEnd()
                leftMargin = dip(4)
            }

            txtLikedCount = addTextDefaults {
                id = View.generateViewId()
                textSize = 12f
                textColor = ThemeColors.toColorInt("#888888")
            }.lparams(wrapContent, wrapContent) {
                leftOf(imgLike)
                topMargin = dip(3)
            }

            divider = view {
                backgroundColor = ThemeColors.toColorInt("#EEEEEE")
            }.lparams(matchParent, dip(1)) {
                // The divider runs under the bubble, from the bubble's left edge to the like
                // icon's right edge, so it does not reach under the avatar.
                below(rlAnswerDurationContainer)
                sameLeft(rlAnswerDurationContainer)
                sameRight(imgLike)
            }
        }
    }

    override fun bindData(data: OptionalQuestionAnswer) {
        // A blank avatar URL falls back to a bundled image chosen by the author's gender;
        // otherwise the URL is loaded with a corner value of half the 32dp avatar size.
        if (data.authorAvatar.isBlank()) {
            imgAuthorAvatar.imageResource = AvatarResolver.getAvatarResId(data.authorGender)
        } else {
            imgAuthorAvatar.loadRoundedImageUrl(data.authorAvatar, dip(16))
        }

        txtAuthorName.text = data.getEncodedAuthorName()
        txtAnswerDate.text = data.getReadableAnswerDate()

        if (data.isLiked) {
            imgLike.imageResource = R.drawable.ic_answer_liked
        } else {
            imgLike.imageResource = R.drawable.ic_answer_not_liked
        }

        // Enabled state comes from the data, so a disabled icon stays disabled until the data
        // changes and the row is bound again.
        imgLike.isEnabled = data.isLikeViewEnable
        imgLike.setOnClickListener {
            // Disabling first stops repeated taps from sending several requests; the branch uses
            // the liked state captured at bind time.
            imgLike.isEnabled = false
            if (data.isLiked) onDislikeClick(data) else onLikeClick(data)
        }
        txtLikedCount.text = data.getReadableLikedCount()

        txtAnswerDuration.text = data.getFormattedAnswerDuration()
        // Playback state and duration text are refreshed on every bind because recycled rows may
        // carry the animation state of an earlier answer.
        updateAudioAnimation(data.isPlaying)
        rlAnswerDurationContainer.setOnClickListener {
            onPlayAnswerClick(data)
        }

        // 绘制前更新气泡宽度
        OneShotPreDrawListener.add(rlAnswerDurationContainer, LayoutWidthUpdater(rlAnswerDurationContainer, this, data))
    }

    private fun updateAudioAnimation(play: Boolean) {
        // Relies on init having set the anim_voice_playing animation as the icon's background; the
        // cast fails if that background is changed.
        val animation = imgAudio.background as AnimationDrawable
        if (play) {
            animation.start()
        } else {
            animation.stop()
            // Stopping alone leaves the current frame showing, so the first frame is selected to
            // show the idle icon.
            animation.selectDrawable(0)
        }
    }

    class LayoutWidthUpdater(private val view: View,
                             private val owner: OptionalQuestionAnswerItemView,
                             private val answer: OptionalQuestionAnswer) : Runnable {

        /**
         * Runs once, just before the next draw after a bind, when the container has been measured
         * and its width can be read.
         */
        override fun run() {

            // Caching the first width keeps the fraction relative to the full container rather
            // than the bubble's own resized width.
            if (owner.viewWidth == 0) {
                owner.viewWidth = view.width
            }

            // 刷新气泡宽度
            // 气泡最小宽度
            val minBubbleWidth = owner.dip(80)

            val lp = owner.rlAnswerDurationContainer.layoutParams
            // A factor of 0 selects wrap-content; any other factor scales the cached width, e.g.
            // 600px times 0.5 gives 300px.
            val width = if (answer.getViewWidthFactor() == 0f) {
                wrapContent
            } else {
                (owner.viewWidth * answer.getViewWidthFactor()).toInt()
            }
            // The 80dp minimum keeps short answers readable: at density 2 it is 160px, so a factor
            // of 0.2 on 600px (120px) is raised to 160px, while 300px stays as is.
            val finalWidth = if (width < minBubbleWidth) {
                minBubbleWidth
            } else {
                width
            }
            if (finalWidth != lp.width) {
                lp.width = finalWidth
            }
            // Assigning the params back asks the view to lay out again so the new width takes
            // effect.
            owner.rlAnswerDurationContainer.layoutParams = lp
        }
    }
}
