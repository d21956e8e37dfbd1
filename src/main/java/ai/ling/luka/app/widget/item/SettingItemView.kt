/*
 * Builds a settings row as a FrameLayout holding one RelativeLayout: a title on the left, an
 * optional badge beside it (a red dot or a blue text pill), and on the right a text value followed
 * by an arrow image. The init block creates every child view and assigns the lateinit fields. Each
 * setter then writes straight into its view, so those setters depend on init having finished. The
 * dot and the pill are never shown together: showing either one hides the other. Tapping the arrow
 * calls whatever lambda is stored in rightImgClick at that moment.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

open class SettingItemView : FrameLayout {

    private lateinit var txtSettingTitle: TextView
    private lateinit var txtRightContent: TextView

    private lateinit var viewMarkRedPoint: View
    private lateinit var viewMarkRedMsg: TextView
    /**
     * Setting true shows the dot and hides the pill, while false hides both, so clearing the dot
     * also clears any pill badge.
     */
    var showViewMarkRedPoint = false
        get() {
            return field
        }
        set(value) {
            field = value
            if (value) {
                viewMarkRedPoint.show()
                viewMarkRedMsg.hide()
            } else {
                viewMarkRedPoint.hide()
                viewMarkRedMsg.hide()
            }
        }

    private lateinit var imgViewJumpIndicator: ImageView
    //右侧图标点击事件
    @set:JvmName("assignRightImgClick")
    var rightImgClick: () -> Unit = {}

    fun setRightImgClick(action: () -> Unit) {
        rightImgClick = action
    }

    // Callers use both the property and the setter form of title, rightContent and rightImgRes.
    @set:JvmName("assignTitle")
    var title: String = ""
        set(value) {
            field = value
            // The initializer "" sets the backing field without running this setter, so the title
            // view stays empty until a value is assigned.
            txtSettingTitle.text = field
        }

    fun setTitle(value: String) {
        title = value
    }

    @set:JvmName("assignRightContent")
    var rightContent: String = ""
        get() = field
        set(value) {
            field = value
            txtRightContent.text = field
        }
    var rightContentColor: Int = Color.WHITE
        get() = field
        set(value) {
            field = value
            // The Color.WHITE default is only the field's value and never reaches the view, which
            // keeps #333333 from init until this setter runs.
            txtRightContent.textColor = value
        }

    @set:JvmName("assignRightImgRes")
    var rightImgRes: Int = -1
        get() = field
        set(value) {
            field = value
            // The -1 default is likewise never applied, so the view shows ic_arrow_right_gray
            // until a resource is assigned.
            imgViewJumpIndicator.imageResource = field
        }

    fun setRightContent(value: String) {
        rightContent = value
    }

    fun setRightImgRes(value: Int) {
        rightImgRes = value
    }

    /**
     * A blank value, such as "" or "  ", hides only the pill and leaves the dot as it was. A value
     * like "3" hides the dot and shows a pill reading "3".
     */
    fun setShowViewMarkRedMsg(value: String) {
        val blank = value.isBlank()
        if (blank) {
            viewMarkRedMsg.hide()
        } else {
            viewMarkRedPoint.hide()
            viewMarkRedMsg.show()
            viewMarkRedMsg.text = value
        }
    }

    constructor(context: Context) : super(context)

    init {
        relativeLayout {

            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The WRAP_CONTENT arguments are replaced at once, giving a full-width row 56dp
                // tall.
                width = matchParent
                height = dip(56)
            }
            backgroundColor = ThemeColors.colorSecondary
            background = getSelectableBackground(context)

            txtSettingTitle = addText {
                // RelativeLayout rules refer to views by id, so the badges'
                // rightOf(txtSettingTitle) needs this generated id.
                id = View.generateViewId()
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    leftMargin = dip(20)
                }
                textColor = ThemeColors.color("#333333")
                textSize = 15F
            }

            viewMarkRedMsg = addText {
                id = View.generateViewId()
                hide()
                val color = ThemeColors.color("#2F80ED")
                horizontalPadding = dip(9)
                // Both gradient colors are the same, so the pill shows one flat color.
                background = createGradientDrawable(
                    listOf(
                        color,
                        color
                    ), dip(9)
                )
                textColor = ThemeColors.colorSecondary
                textSize = 9F
                singleLine = true
            }.lparams(wrapContent, dip(18)) {
                // With a 15dp top margin and 18dp height, the pill spans 15 to 33dp of the 56dp
                // row.
                rightOf(txtSettingTitle)
                topMargin = dip(15)
                leftMargin = dip(5)
            }

            viewMarkRedPoint = view {
                id = View.generateViewId()
                hide()
                backgroundDrawable = createGradientDrawable(
                    listOf(
                        ThemeColors.color("#E53935"),
                        ThemeColors.color("#FF7B7B")
                    ), dip(5)
                )
            }.lparams(dip(8), dip(8)) {
                rightOf(txtSettingTitle)
                // The 8dp dot sits from 18 to 26dp, slightly above the row's centre at 28dp.
                topMargin = dip(18)
                leftMargin = dip(5)
            }

            linearLayout {
                orientation = LinearLayout.HORIZONTAL

                txtRightContent = addText {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        rightMargin = dip(4)
                    }

                    gravity = Gravity.CENTER_VERTICAL
                    textColor = ThemeColors.color("#333333")
                    textSize = 15F
                }

                imgViewJumpIndicator = imageView {
                    imageResource = R.drawable.ic_arrow_right_gray
                    // The handler calls the property rather than a captured lambda, so it always
                    // runs the latest assignment.
                    onClick {
                        rightImgClick()
                    }
                }.lparams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ) {
                    gravity = Gravity.CENTER_VERTICAL
                }
            }.lparams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ) {
                // This mirrors the title: it is pinned to the end edge with a 20dp margin,
                // matching the title's 20dp start margin.
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
                gravity = Gravity.END
                rightMargin = dip(20)
            }

        }
    }

    //更新 JumpIndicator的显示
    fun updateJumpIndicator(hide: Boolean) {
        // Passing true hides the arrow; false shows it again.
        if (hide) {
            imgViewJumpIndicator.hide()
        } else {
            imgViewJumpIndicator.show()
        }
    }
}
