/*
 * A round story play control that stacks a 37dp background image under a centred 32dp icon inside
 * an inner layout that fills the button. Assigning bgImage loads a string model, and assigning
 * bgImageFilePath loads a local file. Both go through Glide with a placeholder, a circle crop and
 * a colour filter into the background view. Assigning state swaps the icon between play, loading
 * and pause, and rotates it only while loading. The init block must run before any setter, because
 * the setters use ivBg and ivIcon, which are assigned only there.
 */
package ai.ling.luka.app.view

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.rotateInfinitely
import ai.ling.luka.app.extension.stopInfinitelyRotation
import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import jp.wasabeef.glide.transformations.CropCircleTransformation
import java.io.File
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

class StoryPlayButton(ctx: Context) : RelativeLayout(ctx) {
    init {
        relativeLayout {
            // The params start as wrapContent and are then widened to matchParent, so the inner
            // layout fills the whole button.
            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                width = matchParent
                height = matchParent
            }
            // Added before the icon, so the background draws underneath it.
            ivBg = imageView {
            }.lparams {
                width = dip(37)
                height = dip(37)
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            ivIcon = imageView {
                imageResource = R.mipmap.story_play
            }.lparams {
                width = dip(32)
                height = dip(32)
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        }
    }

    /**
     * The empty initial value does not run the setter, so nothing loads until a value is assigned;
     * assigning the same string again still reloads.
     */
    var bgImage: String = ""
        set(value) {
            field = value
            Glide.with(context)
                .load(value)
                .placeholder(R.drawable.story_base_bg)
                .bitmapTransform(
                    CropCircleTransformation(context),
                    ColorFilterTransformation(context, 0x66000000)
                )
                .into(ivBg)
        }

    /**
     * The value is wrapped in a File, so it is read as a local path rather than a URL or model
     * string.
     */
    var bgImageFilePath: String = ""
        set(value) {
            field = value
            Glide.with(context)
                .load(File(value))
                .placeholder(R.drawable.story_base_bg)
                .bitmapTransform(
                    CropCircleTransformation(context),
                    ColorFilterTransformation(context, 0x66000000)
                )
                .into(ivBg)
        }

    private lateinit var ivBg: ImageView
    private lateinit var ivIcon: ImageView

    /**
     * Starts as IDLE, which matches the play icon set in init.
     */
    var state: Status = Status.IDLE
        set(value) {
            // Repeating the current state is ignored, so the icon and rotation are not re-applied;
            // for example, setting LOADING twice leaves the first rotation running.
            if (value == field) return
            field = value
            when(field) {
                Status.IDLE -> {
                    ivIcon.imageResource = R.mipmap.story_play
                    ivIcon.stopInfinitelyRotation()
                }
                Status.LOADING -> {
                    ivIcon.imageResource = R.mipmap.loading
                    ivIcon.rotateInfinitely()
                }
                Status.PLAYING -> {
                    ivIcon.imageResource = R.mipmap.story_pause
                    ivIcon.stopInfinitelyRotation()
                }
            }
        }

    enum class Status {
        PLAYING,
        LOADING,
        IDLE
    }
}
