/*
 * Builds a reusable settings row: one 65dp RelativeLayout with a ripple background, holding a left
 * area with an icon and title, a right-aligned container for a caller-supplied view, and 1dp
 * separator lines pinned to the top and bottom. The init block creates every child view and
 * assigns the lateinit fields. The property setters then push values into those views, so they
 * work only after init has run. Property defaults are stored without calling the setters, so
 * construction alone does not apply them to the views.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.TextSizes

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.*

open class BaseSettingButton(ctx: Context) : LinearLayout(ctx) {

    lateinit var ivLeftIcon: ImageView
    lateinit var tvTitle: TextView
    lateinit var llLeftArea: LinearLayout
    lateinit var rlRightIconArea: RelativeLayout
    lateinit var topLine: View
    lateinit var bottomLine: View


    /**
     * 右侧控件
     */
    public var rightView: View? = null
        set(value) {
            // The previous view is detached first, so the right area holds at most one view set
            // through this property; assigning null just clears it.
            field?.let { rlRightIconArea.removeView(it) }
            field = value
            if (field != null) {
                rlRightIconArea.addView(field)
            }
        }

    public var topLineMargin : Int = 0
        set(value) {
            field = value
            // The same value goes to both sides in raw pixels, for example 20 insets the line by
            // 20px on the left and right. Reassigning layoutParams makes the line lay out again.
            val params = topLine.layoutParams as? RelativeLayout.LayoutParams
            params?.leftMargin = value
            params?.rightMargin = value
            topLine.layoutParams = params
        }

    public var bottomLineMargin = 0
        set(value) {
            field = value
            val params = bottomLine.layoutParams as? RelativeLayout.LayoutParams
            params?.leftMargin = value
            params?.rightMargin = value
            bottomLine.layoutParams = params
        }

    public var title : String = ""
        set(value) {
            field = value
            tvTitle.text = field
        }

    // -1 is the default and means no icon: the setter hides the image view for -1 and shows it for
    // any other value. The theme tint is reapplied on every assignment.
    public var leftIconRes : Int = -1
        set(value) {
            field = value
            ivLeftIcon.imageResource = field
            ivLeftIcon.visibility = if (field == -1) View.GONE else View.VISIBLE
            ivLeftIcon.setColorFilter(ResourceManager.color(AppColor.MAIN_THEME))
        }

    public var topLineVisible = true
        set(value) {
            field = value
            // GONE rather than INVISIBLE, so a hidden line takes no space.
            topLine.visibility = if (field) View.VISIBLE else View.GONE
        }

    public var bottomLineVisible = true
        set(value) {
            field = value
            bottomLine.visibility = if (field) View.VISIBLE else View.GONE
        }

    // This initializer runs before init without calling the setter; init applies the same color to
    // the title directly.
    public var titleColor = ResourceManager.color(AppColor.MAIN_CONTENT)
        set(value) {
            field = value
            tvTitle.textColor = field
        }



    init {


        relativeLayout {
            lparams {
                width = matchParent
                height = dip(65)
            }

            backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)

            this.background = getRippleBackground()

            // The left area fills the whole row, so the right area and lines added after it are
            // drawn over it.
            llLeftArea = linearLayout {

                lparams {
                    width = matchParent
                    height = matchParent
                }

                id = generateViewId()
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT

                ivLeftIcon = imageView {

                    lparams {
                        width = dip(30)
                        height = dip(30)
                        marginStart = dip(20)
                        marginEnd = dip(12)
                    }

                    id = generateViewId()

                }

                tvTitle = addText {
                    lparams {
                        marginStart = dip(14)
                    }

                    textColor = ResourceManager.color(AppColor.MAIN_CONTENT)
                    textSize = TextSizes.titleSize()

                }
            }

            // With no width or height set, the container wraps its content and is centered
            // vertically, 14dp from the right edge.
            rlRightIconArea = relativeLayout {

                lparams {
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    rightMargin = dip(14)
                }


            }

            topLine = view {

                backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)

            }.lparams {
                width = matchParent
                height = dip(1)
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }

            // Same as the top line but pinned to the bottom edge; both are added last so they draw
            // above the row content.
            bottomLine = view {

                backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)

            }.lparams {
                width = matchParent
                height = dip(1)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }

        }
    }

    // Resolves the theme's selectableItemBackground attribute to a resource id, then reads that
    // attribute from the resolved style to get the Drawable. The TypedArray is recycled before
    // returning, and the !! throws if no drawable was found.
    fun getRippleBackground(): Drawable  {

        val attrs = intArrayOf(android.R.attr.selectableItemBackground)

        val typedValue = TypedValue()

        context.theme.resolveAttribute(android.R.attr.selectableItemBackground,typedValue,true)

        val t = context.theme.obtainStyledAttributes(typedValue.resourceId, attrs)
        val ripple = t.getDrawable(0)
        t.recycle()

        return ripple!!
    }

}
