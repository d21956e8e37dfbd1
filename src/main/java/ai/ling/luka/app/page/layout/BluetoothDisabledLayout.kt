/*
 * Builds a full-screen page shown when Bluetooth is off. A title and explanation text sit stacked
 * at the top over the secondary theme color, and a shadowed button is pinned to the bottom center.
 * The only outward link is onOpenBluetooth, which the button invokes on each click; callers can
 * assign it before or after createView because the lambda is read when the click happens.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.widget.ShadowButtonView
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import app.ui.theme.ThemeColors

class BluetoothDisabledLayout : BaseLayout() {
    /**
     * Both views below are lateinit and assigned only inside createView, so touching them before
     * the view is built throws.
     */
    private lateinit var button: ShadowButtonView

    private lateinit var content: TextView

    /**
     * Defaults to a no-op, so a click before any handler is assigned does nothing.
     */
    var onOpenBluetooth: () -> Unit = {}

    override fun createView(context: Context): View = with(context) {
        scrollView {
            isVerticalScrollBarEnabled = false
            var defaultParam: ViewGroup.LayoutParams =
                FrameLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            defaultParam.width = RelativeLayout.LayoutParams.MATCH_PARENT
            defaultParam.height = RelativeLayout.LayoutParams.MATCH_PARENT
            layoutParams = defaultParam

            // Stretches the child to at least the viewport height even when the text is short,
            // which lets the button's ALIGN_PARENT_BOTTOM rule reach the screen bottom instead of
            // sitting right under the text.
            isFillViewport = true

            relativeLayout {
                defaultParam =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                defaultParam.width = RelativeLayout.LayoutParams.MATCH_PARENT
                defaultParam.height = RelativeLayout.LayoutParams.MATCH_PARENT
                layoutParams = defaultParam

                // Fills the whole relative layout; the button is added after it as a sibling, so
                // it is drawn over the lower part of this column rather than placed below it.
                verticalLayout {
                    defaultParam =
                        LinearLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                    defaultParam.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    defaultParam.height = RelativeLayout.LayoutParams.MATCH_PARENT
                    layoutParams = defaultParam

                    backgroundColor = ThemeColors.instance.colorSecondary

                    addText(this, getAppString(this, R.string.bluetooth_err_title)) {
                        textSize = 26F
                        textColor = ThemeColors.instance.colorPrimary
                    }.lparams {
                        leftMargin = dip(20)
                    }

                    content = addText(this, getAppString(this, R.string.bluetooth_err_content)) {
                        this.gravity = Gravity.START
                        this.textColor = ThemeColors.instance.toColorInt("#333333")
                        this.textSize = 15F
                    }.lparams(LinearLayout.LayoutParams.MATCH_PARENT) {
                        horizontalMargin = dip(20)
                        topMargin = dip(30)
                    }
                }

                button = customView<ShadowButtonView> {
                    imgShadow.setBackgroundResource(R.drawable.icon_shadow_dark_button)
                    hPadding = dip(65)
                    id = View.generateViewId()
                    setOnclicked(true)
                    text = getAppString(this, R.string.push_bluetooth)
                    // Wrapped in a lambda so the current value of onOpenBluetooth is called, not
                    // the one held when the view was built.
                    setOnClickView { onOpenBluetooth() }
                }.lparams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // Together with the 25dp bottom margin, this keeps the button horizontally
                    // centered and 25dp above the bottom edge.
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    bottomMargin = dip(25)
                }
            }

        }
    }
}
