/*
 * Builds a payment result card whose title, result icon, divider and OK button are placed in a
 * RelativeLayout, each anchored below earlier views through their generated ids. The card starts
 * out showing the success text and icon. updateViews then rewrites the title and icon from the
 * private success flag, so it depends on generateView having filled the lateinit view fields
 * first. Tapping OK simply dismisses the dialog.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.view.dialog.BaseDialog
import ai.ling.skel.utils.DisplayUtils
import ai.ling.lib.skel.extension.withAlpha
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.theme.ColorPalette
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.view

class PaymentResultDialog : BaseDialog() {

    /**
     * Only read by updateViews, to choose between the succeeded and failed title and icon.
     */
    private var success = false

    /**
     * These views are kept so updateViews can change them after construction. Touching them before
     * the layout is built throws UninitializedPropertyAccessException.
     */
    private lateinit var tvTitle: TextView
    private lateinit var imgIndicatorIcon: ImageView
    private lateinit var btnConfirm: TextView

    init {
        generateView {
            // Uses the shorter screen side, so the card width does not change with orientation. On
            // a 1080x2340 screen this is 1080, and if 49dp becomes 147px the dialog is 1080 - 294
            // = 786px wide.
            val totalWidth = DisplayUtils.getScreenWidth(context).coerceAtMost(DisplayUtils.getScreenHeight(context))
            val dialogWidth = totalWidth - DisplayUtils.dp2px(context, 49f) * 2
            relativeLayout {
                backgroundResource = R.drawable.dialog_fg_r5
                layoutParams = RelativeLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                tvTitle = addText(context.getContextString(R.string.payment_succeed)) {
                    // The id is generated because the icon, divider and button position themselves
                    // with BELOW rules that reference these ids.
                    id = View.generateViewId()
                    textSize = 18f
                    setTextColor(Color.parseColor("#222222"))
                    paint.isFakeBoldText = true
                }.apply {
                    layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = dip(34)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        width = dip(totalWidth - 40)
                        height = dip(24)
                    }
                }

                imgIndicatorIcon = imageView {
                    id = View.generateViewId()
                    setImageResource(R.drawable.ic_succeess_40x41)
                    layoutParams = RelativeLayout.LayoutParams(dip(56), dip(56)).apply {
                        addRule(RelativeLayout.BELOW, tvTitle.id)
                        topMargin = dip(17)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }
                }

                view {
                    backgroundColor = ColorPalette.instance.toColorInt("#EEEEEE").withAlpha(0.1f)
                    layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip(1)).apply {
                        width = totalWidth
                        addRule(RelativeLayout.BELOW, imgIndicatorIcon.id)
                        topMargin = dip(26)
                    }
                }

                // The divider and this button share the same anchor and the same 26dp margin, so
                // the button's 48dp row starts where the divider line sits.
                btnConfirm = addText(context.getContextString(R.string.text_ok)) {
                    setTextColor(Color.parseColor("#2F80ED"))
                    textSize = 18f
                    setOnClickListener { dismiss() }
                }.apply {
                    layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip(48)).apply {
                        width = totalWidth
                        addRule(RelativeLayout.BELOW, imgIndicatorIcon.id)
                        topMargin = dip(26)
                    }
                }


            }
        }
    }

    /**
     * Overwrites the initial success content each time the views are refreshed. With a null
     * context the title text becomes null, which a TextView shows as empty.
     */
    override fun updateViews() {
        super.updateViews()

        if (success) {
            tvTitle.text = context?.getContextString(R.string.payment_succeed)
            imgIndicatorIcon.setImageResource(R.drawable.ic_succeess_40x41)
        } else {
            tvTitle.text = context?.getContextString(R.string.payment_failed)
            imgIndicatorIcon.setImageResource(R.drawable.ic_failed_40x41)
        }
    }
}
