/*
 * Renders one cell of a row of function buttons: an animated icon above a single-line label, with
 * a thin vertical divider on the right edge. The constructor builds the view tree once and fixes
 * the cell width from the column count. Each call to bind then picks the normal or selected icon
 * and text, shows or hides the divider, applies the enabled look and starts or stops the icon
 * animation, so the same view can be rebound as the model changes.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.widget.animation.PlayAnimationView
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors

/**
 * 功能按钮子项View
 */
@SuppressLint("ViewConstructor")
class FunctionBtnItemView(
    context: Context, displayNumber: Int
) :
    BaseItemView<FunctionButtonUiModel>(context) {

    private lateinit var imgIcon: PlayAnimationView
    private lateinit var tvFunctionName: TextView
    private lateinit var splitView: View

    /**
     * 平均分配数
     */
    private val columnCount: Int = displayNumber

    init {
        relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                width = screenWidth / columnCount
                height = dip(64)
            }
            // The icon gets a generated id because the label's below(imgIcon) rule can only
            // reference a view that has an id.
            imgIcon = customView<PlayAnimationView> {
                id = View.generateViewId()
            }.lparams(dip(26), dip(26)) {
                topMargin = dip(10)
                centerHorizontally()
            }
            tvFunctionName = textView {
                textSize = 12f
                // This starting color only lasts until bind runs, because setFunctionEnabled sets
                // the label color again.
                setTextColor(ColorPalette.color("#222222"))
                id = View.generateViewId()
                singleLine = true
            }.lparams {
                below(imgIcon)
                topMargin = dip(6)
                centerHorizontally()
            }
            // Vertical divider drawn at the cell's right edge; bind hides it when the model asks
            // for no split line.
            splitView = view {
                backgroundColor = ColorPalette.color("#EEEEEE")
            }.lparams(dip(1), dip(34)) {
                alignParentRight()
                centerVertically()
            }
        }
    }

    /**
     * Disabling also stops the icon animation and greys the label, so a disabled cell looks
     * inactive as well as refusing input.
     */
    private fun setFunctionEnabled(enabled: Boolean) {
        isEnabled = enabled
        imgIcon.isEnabled = enabled
        imgIcon.setAnimationDisabled(!enabled)
        tvFunctionName.isEnabled = enabled
        tvFunctionName.setTextColor(if (enabled) ThemeColors.color("#2F80ED") else ThemeColors.color("#CCCCCC"))
    }

    private fun setImageResource(res: Int) {
        imgIcon.setImageResource(res)
    }

    private fun setTextContent(content: String) {
        tvFunctionName.text = content
    }

    /**
     * A selected model falls back to the normal icon or text when its selected value is null, so
     * selection can change just one of the two.
     */
    override fun bind(data: FunctionButtonUiModel) {
        if (data.isSelected) {
            setImageResource(data.selectedImageRes ?: data.normalImageRes)
            setTextContent(data.selectedText ?: data.normalText)
        } else {
            setImageResource(data.normalImageRes)
            setTextContent(data.normalText)
        }
        if (data.isDisplaySplitLine) {
            splitView.show()
        } else {
            splitView.hide()
        }
        // Runs after the text is set and before the animation choice, so the enabled color and
        // animation flag apply to the freshly bound content.
        setFunctionEnabled(data.isEnabled)
        when (data.animate) {
            IconAnimate.NONE -> imgIcon.setPlayStatus(PlayAnimationView.PlayStatus.END)
            IconAnimate.ROTATION -> {
                imgIcon.setPlayStatus(PlayAnimationView.PlayStatus.PLAYING)
            }
        }
    }
}
