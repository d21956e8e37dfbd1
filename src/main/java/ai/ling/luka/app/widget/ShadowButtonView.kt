/*
 * Draws a pill-shaped gradient button with a label and a shadow image behind it, inside a
 * container fixed at 59dp tall that receives the taps. Its active state lives in clicked and
 * changes through setOnclicked, directly or through the onclicked property. That call enables or
 * disables the container, shows or hides the shadow and swaps the label's background drawable.
 * Taps on the container run onClickView, but the container starts disabled, so onClickView does
 * not fire until setOnclicked(true) has been called.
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

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.sameRight
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

import app.ui.theme.ThemeColors

class ShadowButtonView(ctx: Context): FrameLayout(ctx) {

    lateinit var imgShadow: ImageView
    lateinit var txtBtn: TextView
    lateinit var rlBg: RelativeLayout
    /**
     * Label background while active; gradientDrawable is used while inactive. They are separate
     * instances built with the same colors and 27dp corner radius.
     */
    lateinit var gradientDrawableIsOk: GradientDrawable
    lateinit var gradientDrawable: GradientDrawable
    private var clicked = false
    /**
     * Generated before the views exist so that the shadow's layout rules can name the label's id
     * even though the shadow is added first.
     */
    private val txtBtnId = View.generateViewId()
    /**
     * The JvmName renames the generated setter so it does not clash on the JVM with the explicit
     * setOnClickView function of the same signature.
     */
    @set:JvmName("assignOnClickView")
    var onClickView = {}

    /**
     * Whether the button is in its active ("clicked") look and passes taps on.
     */
    @set:JvmName("assignOnclicked")
    var onclicked: Boolean
        get() = clicked
        set(value) = setOnclicked(value)
    /**
     * Renamed for the same reason, because setText(String) is also declared below.
     */
    @set:JvmName("assignText")
    var text : String = ""
        set(value) {
            field = value
            txtBtn.text = value
        }

    /**
     * Declared above init so its 27dp default is already set when init reads it for the label's
     * padding; later assignments update the label directly.
     */
    var hPadding = dip(27)
        set(value) {
            field = value
            txtBtn.horizontalPadding = value
        }

    init {
        relativeLayout {

            gradientDrawableIsOk = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                setColors(intArrayOf(
                        ThemeColors.instance.toColorInt("#5AA0FF"),
                        ThemeColors.instance.toColorInt("#2F80ED")))
                cornerRadius = dip(27).toFloat()
            }
            gradientDrawable = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                setColors(intArrayOf(
                        ThemeColors.instance.toColorInt("#5AA0FF"),
                        ThemeColors.instance.toColorInt("#2F80ED")))
                cornerRadius = dip(27).toFloat()
            }
            // The container's height is fixed at 59dp whatever the label holds, while its width
            // wraps the content.
            lparams(wrapContent, dip(59))
            rlBg = this
            // Starts disabled to match clicked being false; only setOnclicked changes this flag
            // afterwards.
            isEnabled = false
            imgShadow = imageView{
                backgroundResource = R.drawable.icn_button_bg
                scaleType = ImageView.ScaleType.FIT_XY
                // Hidden until the active state. Its left and right edges follow the label, so it
                // is as wide as the label, and FIT_XY scales the image to fill that width.
                hide()
            }.lparams {
                sameLeft(txtBtnId)
                sameRight(txtBtnId)
            }
            txtBtn = textView {
                id = txtBtnId
                backgroundDrawable = gradientDrawable
                textColor = ThemeColors.instance.textSecondary
                textSize = 15f
                gravity = Gravity.CENTER
                singleLine = true
                horizontalPadding = hPadding
                verticalPadding = dip(10)
            }.lparams(wrapContent, wrapContent) {
                bottomMargin = dip(21)
                centerHorizontally()
            }

            setOnClickListener{
                onClickView()
            }

        }

    }

    fun setText(value: String) {
        text = value
    }

    fun setOnClickView(action: () -> Unit) {
        onClickView = action
    }

    /**
     * Keeps clicked, the container's enabled flag, the shadow's visibility and the label
     * background in step. For example, setOnclicked(false) disables the container, so later taps
     * no longer reach onClickView.
     */
    fun setOnclicked(value: Boolean){
        clicked = value
        if (value){
            imgShadow.show()
            rlBg.isEnabled = clicked
            txtBtn.backgroundDrawable = gradientDrawableIsOk
        }else{
            rlBg.isEnabled = clicked
            imgShadow.hide()
            txtBtn.backgroundDrawable = gradientDrawable
        }
    }
}
