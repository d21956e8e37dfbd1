/*
 * Builds the content row of a toolbar: a back icon, a close icon to its right, and a single-line
 * scrolling title filling the remaining width. createContent, overriding BaseTitleBar, creates the
 * views and stores them in the lateinit fields. The click listeners look up onLeftIconClick and
 * onLeftCloseIconClick at click time, so reassigning those vars after building still takes effect.
 * Setting title writes through to the title view, so it must only happen after createContent has
 * run, otherwise the lateinit access throws.
 */
package ai.ling.luka.app.view.titlebar

import ai.ling.luka.app.R
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import app.ui.theme.TextSizes
import app.ui.theme.ThemeColors

class YouzanTitleBar(ctx: Context): BaseTitleBar(ctx) {
    private lateinit var centerTitle: TextView
    private lateinit var leftImg: ImageView
    private lateinit var leftCloseImg: ImageView

    /**
     * The default does nothing; because the listener reads this var on each click, a handler
     * assigned later replaces it.
     */
    var onLeftIconClick: (View?) -> Unit = {}
    var onLeftCloseIconClick: (View?) -> Unit = {}

    /**
     * The initial empty string is never pushed to the view; the view text changes only through
     * this setter.
     */
    var title: String = ""
        set(value) {
            field = value
            centerTitle.text = value
        }

    override fun createContent(): View {
        val context = context

        return RelativeLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            // The row fills the toolbar's width and uses the bar height supplied by BaseTitleBar.
            layoutParams = Toolbar.LayoutParams(matchParent, toolBarHeight)

            leftImg = imageView {
                // The generated id is what the close icon's RIGHT_OF rule points at.
                id = View.generateViewId()
                // the gravity here is the one of the enclosing RelativeLayout
                layoutParams = RelativeLayout.LayoutParams(dip(48), matchParent).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
                scaleType = ImageView.ScaleType.CENTER
                imageResource = R.drawable.back
                setOnClickListener(ClickCallbackListener { onLeftIconClick(it) })
            }

            leftCloseImg = imageView {
                // The title's RIGHT_OF rule refers to this id.
                id = View.generateViewId()
                layoutParams = RelativeLayout.LayoutParams(dip(48), matchParent).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    addRule(RelativeLayout.RIGHT_OF, leftImg.id)
                }
                scaleType = ImageView.ScaleType.CENTER
                imageResource = R.drawable.close_active
                setOnClickListener(ClickCallbackListener { onLeftCloseIconClick(it) })
            }

            centerTitle = textView {
                layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent).apply {
                    gravity = Gravity.CENTER
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    addRule(RelativeLayout.RIGHT_OF, leftCloseImg.id)
                    // The 96dp right margin matches the two 48dp icons on the left, so the title
                    // box runs from 96dp to width minus 96dp and its centred text sits at the
                    // bar's middle.
                    rightMargin = dip(96)
                }
                horizontalPadding = dip(10)

                textSize = TextSizes.largeTextSize
                textColor = ThemeColors.instance.colorSecondary
                singleLine = true
                // A marquee only scrolls while the TextView is focused or selected, so it has to
                // be focusable.
                isFocusable = true
                isFocusableInTouchMode = true
                ellipsize = TextUtils.TruncateAt.MARQUEE
                // -1 makes the marquee repeat forever.
                marqueeRepeatLimit = -1
            }
        }
    }
}
