/*
 * Builds a pill-shaped gradient text button inside a RelativeLayout, with a shadow image aligned
 * to the button's left and right edges. setOnclicked toggles the selected state: it shows or hides
 * the shadow, enables or disables the container and swaps the button background between two
 * gradient drawables. Taps on the container call onClickView, but only while the container is
 * enabled, and it starts out disabled.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class HigherShadowButtonView(ctx: Context) : FrameLayout(ctx) {
    /**
     * The generated id lets the shadow image align its left and right edges to the text button.
     */
    private val viewId = View.generateViewId()
    private var clicked = false

    lateinit var imgShadow: ImageView
    lateinit var txtBtn: TextView

    lateinit var rlBg: RelativeLayout

    /**
     * Invoked from the container's click listener, and it does nothing until it is replaced.
     */
    var onClickView: () -> Unit = {}

    lateinit var gradientDrawable: GradientDrawable
    /**
     * Built with the same gradient and 27dp radius as gradientDrawable, and used only while the
     * button is in the selected state.
     */
    lateinit var gradientDrawableIsOk: GradientDrawable

    var text: String = ""
        set(value) {
            field = value
            txtBtn.text = text
        }

    /**
     * The initializer does not run the setter, so the init block applies the starting padding
     * itself.
     */
    var hPadding = context.dip(80)
        set(value) {
            field = value
            txtBtn.setPadding(value, txtBtn.paddingTop, value, txtBtn.paddingBottom)
        }

    var vPadding = context.dip(10)
        set(value) {
            field = value
            txtBtn.setPadding(txtBtn.paddingLeft, value, txtBtn.paddingRight, value)
        }

    init {
        relativeLayout {
            gradientDrawableIsOk = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                colors = intArrayOf(ThemeColors.toColorInt("#5AA0FF"), ThemeColors.toColorInt("#2F80ED"))
                cornerRadius = context.dip(27).toFloat()
            }

            gradientDrawable = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                colors = intArrayOf(ThemeColors.toColorInt("#5AA0FF"), ThemeColors.toColorInt("#2F80ED"))
                cornerRadius = context.dip(27).toFloat()
            }

            layoutParams = RelativeLayout.LayoutParams(wrapContent, context.dip(70))
            rlBg = this
            // A disabled clickable view does not perform clicks, so onClickView stays silent until
            // setOnclicked(true).
            isEnabled = false
            imageView {
                setBackgroundResource(R.drawable.ic_shadow_bg)
                scaleType = ImageView.ScaleType.FIT_XY
                hide()
                imgShadow = this
            }.lparams {
                addRule(RelativeLayout.ALIGN_LEFT, viewId)
                addRule(RelativeLayout.ALIGN_RIGHT, viewId)
            }

            txtBtn = textView {
                id = viewId
                setBackgroundDrawable(gradientDrawable)
                textColor = ThemeColors.colorSecondary
                textSize = 20f
                gravity = Gravity.CENTER
                singleLine = true
                // The second call keeps the horizontal padding set by the first and adds the
                // vertical padding.
                setPadding(hPadding, paddingTop, hPadding, paddingBottom)
                setPadding(paddingLeft, vPadding, paddingRight, vPadding)
            }.lparams {
                // The 21dp gap below the text leaves room inside the 70dp container for the shadow
                // to show beneath it.
                bottomMargin = dip(21)
                centerHorizontally()
            }
            onClick {
                onClickView()
            }
        }
    }

    /**
     * true shows the shadow, enables taps and sets the selected background, and false reverses all
     * three.
     */
    fun setOnclicked(value: Boolean) {
        clicked = value
        if (clicked) {
            imgShadow.show()
            rlBg.isEnabled = clicked
            txtBtn.setBackgroundDrawable(gradientDrawableIsOk)
        } else {
            rlBg.isEnabled = clicked
            imgShadow.hide()
            txtBtn.setBackgroundDrawable(gradientDrawable)
        }
    }
}
