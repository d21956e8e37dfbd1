/*
 * A tappable home-screen button: a FrameLayout holding a RelativeLayout with an icon image, a
 * white label pinned to the bottom, and a small red dot placed over the icon's top-right area. The
 * iconRes, iconDrawable and buttonName setters push a value into the child views only when it
 * changes. Taps on the icon run onButtonClick. setIconStates builds a pressed/default state
 * drawable for the icon, and the red dot stays hidden until showRedDot is called.
 */
package ai.ling.luka.app.view

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.IconString
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.gone
import ai.ling.luka.app.extension.styledTextView
import ai.ling.luka.app.extension.visible
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.view

/**
 * 主界面的按钮
 */

class HomeButtonView(ctx: Context): FrameLayout(ctx) {
    val ctx: Context = ctx

    private lateinit var buttonIcon: ImageView          // 按钮图标
    private lateinit var buttonNameView: TextView       // 按钮上的文字
    private lateinit var redDot: View                   // 红点
    /**
     * Only the icon image forwards taps here, not the label or the dot. The listener reads this
     * property at click time, so a reassigned handler applies from the next tap.
     */
    var onButtonClick: () -> Unit = {}          // 按钮点击事件

    /**
     * -1 means no resource has been set yet. iconRes and iconDrawable both write the same
     * ImageView, so whichever was assigned last is shown.
     */
    var iconRes: Int = -1
        set(value) {
            if (field != value) {
                field = value
                buttonIcon.setImageResource(field)
            }
        }

    var iconDrawable: Drawable? = null
        set(value) {
            if (field != value) {
                field = value
                buttonIcon.setImageDrawable(field)
            }
        }

    var buttonName: String = ""
        set(value) {
            if (field != value) {
                field = value
                buttonNameView.text = field
            }
        }

    init {
        relativeLayout {
            gravity = Gravity.CENTER_HORIZONTAL

            buttonIcon = imageView {
                // A generated id is required so the red dot below can use ALIGN_RIGHT against this
                // icon.
                id = View.generateViewId()
                lparams {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
                onClick {
                    onButtonClick.invoke()
                }
            }
            buttonNameView = styledTextView {
                lparams {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
                textSize = TextSizes.labelSize()
                setTextColor(Color.WHITE)
            }
            redDot = view {
                // 12dp square aligned to the icon's right edge, then moved 8dp inward from that
                // edge and 8dp down from the layout's top.
                layoutParams = RelativeLayout.LayoutParams(dip(12), dip(12)).apply {
                    topMargin = dip(8)
                    rightMargin = dip(8)
                    addRule(RelativeLayout.ALIGN_RIGHT, buttonIcon.id)
                }
                setBackgroundResource(R.drawable.bg_oval_red)
                gone()           // 默认不显示红点
            }
        }
    }

    /**
     * Returns the icon's right edge in window x-coordinates, using the drawable's intrinsic width
     * rather than the view's width. For example, a left edge at 100px with a 48px-wide drawable
     * gives 148. An icon drawable must already be set.
     */
    fun getIconRight(): Int {
        val  locations = intArrayOf(0, 0)
        buttonIcon.getLocationInWindow(locations)

        return locations[0] + buttonIcon.drawable.intrinsicWidth
    }

    // 设置图标及按下状态下的图标
    fun setIconStates(defaultImg: IconString, highlightImg: IconString) {
        val drawable = StateListDrawable()
        // The pressed state is added before the empty default set because StateListDrawable uses
        // the first matching entry, and an empty set matches every state. An icon that
        // ResourceManager doesn't return is skipped.
        ResourceManager.icon(highlightImg)?.let {
            drawable.addState(intArrayOf(android.R.attr.state_pressed), it)
        }

        ResourceManager.icon(defaultImg)?.let {
            drawable.addState(intArrayOf(), it)
        }
        iconDrawable = drawable
    }

    fun hideRedDot() {
        // These checks make the call a no-op when the dot is already hidden or shown. showRedDot
        // changes only a GONE dot, not an INVISIBLE one.
        if (redDot.visibility == View.VISIBLE) {
            redDot.gone()
        }
    }

    fun showRedDot() {
        if (redDot.visibility == View.GONE) {
            redDot.visible()
        }
    }
}
