/*
 * Builds a fixed-width confirmation card that stacks a title, a success or failure icon, a divider
 * and a single tappable button text vertically. The caller sets title, buttonText and paySuccess,
 * which are read only when the generateView block builds the layout. The caller also sets
 * onConfirmClick, which is looked up again on every tap.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.view.dialog.BaseDialog
import ai.ling.skel.utils.DisplayUtils
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.theme.ThemeColors
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.view

class PayResultDialog : BaseDialog() {
    /**
     * Read when the button is tapped rather than when it is built, so it can be replaced at any
     * time. The tap does not dismiss the dialog, so the callback must do that if it is needed.
     */
    var onConfirmClick: () -> Unit = { }
    var title = ""
    var buttonText = ""
    /**
     * Picks ic_success when true and ic_fail otherwise, once, while the layout is built. Changing
     * it afterwards does not swap the image.
     */
    var paySuccess = false
    init {
        generateView {
            // Screen width minus a 50dp margin on each side. On a 1080px screen where dp2px turns
            // 50dp into 150px, the card is 1080 - 300 = 780px wide.
            val totalWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 50f) * 2
            verticalLayout {
                backgroundResource = R.drawable.dialog_fg_r5
                layoutParams = LinearLayout.LayoutParams(totalWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                textView {
                    text = title
                    textSize = 18f
                    setTextColor(ThemeColors.instance.toColorInt("#222222"))
                    gravity = Gravity.CENTER
                    // Created as wrap_content, then widened to match_parent inside apply, so the
                    // centered title spans the whole card width.
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = requireActivity().dip(34)
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                imageView {
                    id = View.generateViewId()
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setImageResource(if (paySuccess) R.drawable.ic_success else R.drawable.ic_fail)
                    layoutParams = LinearLayout.LayoutParams(requireActivity().dip(55), requireActivity().dip(55)).apply {
                        topMargin = requireActivity().dip(18)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                }
                view {
                    backgroundColor = Color.parseColor("#EEEEEE")
                    // The divider is 1dp high and full card width, and it sits 26dp below the
                    // icon.
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, requireActivity().dip(1)).apply {
                        topMargin = requireActivity().dip(26)
                    }
                }
                textView {
                    text = buttonText
                    gravity = Gravity.START
                    textSize = 18f
                    setTextColor(Color.parseColor("#333333"))
                    gravity = Gravity.CENTER
                    setOnClickListener {
                        onConfirmClick()
                    }
                    // The fixed 48dp height gives the button row the same tap target whatever the
                    // length of buttonText.
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = requireActivity().dip(48)
                    }
                }
            }
        }
    }
}
