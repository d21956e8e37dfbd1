/*
 * Draws one timeline node in a RelativeLayout: a vertical line spanning the full height, a light
 * gray segment over its top, and an icon below that segment. Property initializers run before
 * init, so init builds the three children from the default values. Later assignments to the public
 * properties update the existing children directly. Each setter touches the view only when the
 * value actually changes, and then stores it.
 */
package ai.ling.luka.app.page.layout.readclockitem

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getDrawable
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class ReadClockTimeLine @kotlin.jvm.JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : RelativeLayout(context, attributeSet) {
    private var lineView: View? = null
    private var topLineView: View? = null
    private var imgView: ImageView? = null
    /**
     * Stored in pixels: dip converts 1dp and 15dp for the current screen density.
     */
    private val defaultLineWidth = context.dip(1f)
    private val defaultTopMargin = context.dip(15)
    private val defaultLineDrawable = R.drawable.ic_read_clock_line_red
    private val defaultImgDrawable = R.drawable.ic_read_clock_gift

    var lineWidth = defaultLineWidth
        set(value) {
            if (field != value) {
                lineView?.apply {
                    // Only the full-height line is resized; the gray top segment keeps the width
                    // it was created with.
                    layoutParams?.width = value
                    requestLayout()
                }
            }
            field = value
        }

    var imgTopMargin = defaultTopMargin
        set(value) {
            if (field != value) {
                (imgView?.layoutParams as MarginLayoutParams).apply {
                    topMargin = value
                }
                requestLayout()
            }
            field = value
        }

    @DrawableRes
    var lineDrawableRes = defaultLineDrawable
        set(value) {
            if (field != value) {
                lineView?.apply {
                    background = this@ReadClockTimeLine.getDrawable(value)
                }
            }
            field = value
        }

    @DrawableRes
    var imgDrawableRes = defaultImgDrawable
        set(value) {
            if (field != value) {
                imgView?.apply {
                    imageResource = value
                }
            }
            field = value
        }

    var showTopLine = true
        set(value) {
            if (field != value) {
                topLineView?.apply {
                    layoutParams?.apply {
                        // The gray segment's height reuses the image's top margin so that it ends
                        // where the image starts; a height of 0 hides it.
                        height = if (value) imgTopMargin else 0
                        // Reassigning layoutParams makes the view request a new layout, which
                        // changing the height alone would not do.
                        topLineView?.layoutParams = this
                    }
                }
            }
            field = value
        }

    init {
        lineView = view {
            layoutParams = RelativeLayout.LayoutParams(lineWidth, matchParent).apply {
                addRule(CENTER_HORIZONTAL)
            }
            background = getDrawable(lineDrawableRes)
        }

        // Added after lineView, so it draws on top and covers the colored line above the icon;
        // with the 15dp default, the top 15dp of the line appear gray.
        topLineView = view {
            layoutParams = RelativeLayout.LayoutParams(
                    lineWidth,
                    if (showTopLine) imgTopMargin else 0
            ).apply {
                addRule(CENTER_HORIZONTAL)
            }
            backgroundColor = ThemeColors.toColorInt("#EEEEEE")
        }
        imgView = imageView {
            id = View.generateViewId()
            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).also {
                it.topMargin = imgTopMargin
            }
            gravity = Gravity.CENTER_HORIZONTAL
            scaleType = ImageView.ScaleType.CENTER
            imageResource = imgDrawableRes
        }
    }
}
