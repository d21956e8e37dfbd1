/*
 * Builds a fixed-height settings row inside a FrameLayout: a title on the start side, and on the
 * end side a text label followed by a jump-indicator image. The four public properties push each
 * new value straight into the child views that init creates, so reading or assigning them works
 * only after construction. Clicks on the image call whatever lambda rightImgClick holds at that
 * moment.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addTextDefaults
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

open class DeviceLightSettingView(context: Context) : FrameLayout(context) {
    private lateinit var txtSettingTitle: TextView
    private lateinit var imgViewJumpIndicator: ImageView
    private lateinit var txtRightContent: TextView

    /**
     * Runs on each tap of the indicator image; it defaults to doing nothing and can be swapped at
     * any time because the listener reads it on every click.
     */
    var rightImgClick: () -> Unit = {}

    var title: String = ""
    set(value) {
        field = value
        txtSettingTitle.text = value
    }

    /**
     * The -1 initializer sets only the backing field, so the setter never runs for it and the
     * indicator keeps the drawable set in init until this is assigned.
     */
    var rightImgRes: Int = -1
    set(value) {
        field = value
        imgViewJumpIndicator.setImageResource(value)
    }

    var rightContent: String = ""
    set(value) {
        field = value
        txtRightContent.text = value
    }

    /**
     * The value goes straight to setTextColor, so it must be a resolved ARGB color, not a color
     * resource id.
     */
    var rightContentColor: Int = -1
    set(value) {
        field = value
        txtRightContent.setTextColor(value)
    }

    init {
        _RelativeLayout(context).apply {
            layoutParams = RelativeLayout.LayoutParams(matchParent, dip(56))
            setBackgroundColor(ThemeColors.instance.colorSecondary)

            // The theme's selectable drawable replaces the background, giving the row the platform
            // touch feedback.
            background = loadSelectableBackground()

            txtSettingTitle = addTextDefaults {
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
                setTextColor(ThemeColors.instance.toColorInt("#333333"))
                textSize = 15f
            }

            linearLayout {
                orientation = LinearLayout.HORIZONTAL

                txtRightContent = addTextDefaults {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        rightMargin = dip(4)
                    }
                    gravity = Gravity.CENTER_VERTICAL
                    setTextColor(ThemeColors.instance.toColorInt("#333333"))
                    textSize = 15f
                }

                imgViewJumpIndicator = imageView {
                    imageResource = R.drawable.ic_device_light_jump
                    // The lambda is looked up when the tap happens, so later reassignment of
                    // rightImgClick takes effect.
                    onClick { rightImgClick() }
                }.lparams {
                    gravity = Gravity.CENTER_VERTICAL
                }
            }.lparams {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
                // RelativeLayout.LayoutParams has no gravity, so this sets the enclosing layout's gravity
                gravity = Gravity.END
                rightMargin = dip(8)
            }
        }.let(this::addView)
    }

    /**
     * Resolves the theme attribute to a resource id, then reads that attribute's drawable from it;
     * the TypedArray is recycled before returning, and the result may be null.
     */
    private fun loadSelectableBackground(): Drawable? {
        val outValue = TypedValue().apply {
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
        }
        val attrs = intArrayOf(android.R.attr.selectableItemBackground)
        val ta = context.theme.obtainStyledAttributes(outValue.resourceId, attrs)
        val drawableFromTheme = ta.getDrawable(0)
        ta.recycle()
        return drawableFromTheme
    }
}
