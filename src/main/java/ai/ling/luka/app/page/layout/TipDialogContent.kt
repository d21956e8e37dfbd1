/*
 * Builds the white, rounded card shown inside the clock-in tip dialog; invoking it with a parent
 * ViewManager adds a vertical LinearLayout to that parent. The rule description from the layout's
 * readingClockRule is rendered as HTML into a text view. That text view is stored back on the
 * layout as tvSettingCard. A grey 1dp divider and a close text follow, and tapping the close text
 * calls the layout's dismissTipDialog.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.Gravity
import android.view.ViewManager
import android.widget.LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

// Content of the clock-in rule tip dialog: the rule text, a divider line and the close button.
internal class TipDialogContent(
    private val layout: SetupClockInGoalLayout,
    private val context: Context
) : (ViewManager) -> Unit {
    override fun invoke(v: ViewManager) {
        with(v) {
            linearLayout {
                val lp = LinearLayout.LayoutParams(wrapContent, wrapContent)
                backgroundDrawable = GradientDrawable().apply {
                    cornerRadius = dip(14).toFloat()
                    // Giving both gradient stops the same colour yields a solid white fill behind
                    // the 14dp rounded corners.
                    colors = intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"))
                }
                orientation = LinearLayout.VERTICAL
                lp.width = dip(291)
                lp.height = dip(241)
                layoutParams = lp
                layout.tvSettingCard = addText(Html.fromHtml(layout.readingClockRule.ruleDesc)) {
                    gravity = Gravity.CENTER_VERTICAL
                }.apply {
                    // Height 0 with weight 1 lets the rule text take whatever height remains of
                    // the fixed 241dp after the divider and close row.
                    layoutParams = LinearLayout.LayoutParams(matchParent, 0, 1f)
                }
                view {
                    backgroundColor = Color.parseColor("#E5E5E5")
                }.lparams(width = matchParent, height = dip(1))
                addText(context.getString(R.string.tip_dialog_close)) {
                    gravity = Gravity.CENTER
                    // Tapping does nothing while no tip dialog was built.
                    setOnClickListener { this@TipDialogContent.layout.dismissTipDialog() }
                }.apply {
                    layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                }
            }
        }
    }
}
