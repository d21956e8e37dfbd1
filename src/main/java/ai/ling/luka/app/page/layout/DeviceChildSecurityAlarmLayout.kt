/*
 * Builds a settings page with one switch row for the child security alarm and a description text
 * placed below it. The state lives in isTurnOn, whose setter redraws the switch icon. Its starting
 * value comes from AppConfig.isChildSecurityAlarmEnabled, and the default tap handler only toggles
 * it locally.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.widget.item.SettingItemWithLineView
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import config.AppConfig
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.relativeLayout
import app.ui.theme.ColorPalette

class DeviceChildSecurityAlarmLayout : PageLayoutBase() {

    private lateinit var switchView: SettingItemWithLineView
    private lateinit var txtFunctionDescription: TextView


    /**
     * The default flips isTurnOn, and its setter then swaps the icon. Replace it to handle the tap
     * another way; the row calls whatever lambda is stored here at tap time.
     */
    var onSwitchViewClick = {
        isTurnOn = !isTurnOn
    }

    /**
     * The initializer skips the setter, but any later assignment goes through it and touches the
     * lateinit switchView, so assigning before createView throws.
     */
    var isTurnOn = AppConfig.isChildSecurityAlarmEnabled
        set(value) {
            switchView.rightImgRes = if (value) R.drawable.ic_switch_on_top else R.drawable.ic_switch_off_top
            field = value
        }

    override fun createView(context: Context): View = with(context) {
        relativeLayout() {
            backgroundColor = ColorPalette.colorSecondary

            switchView = customView<SettingItemWithLineView> {
                id = View.generateViewId()

                title = getAppString(R.string.ling_child_security_alarm_title)
                rightImgClick = {
                    onSwitchViewClick()
                }
            }

            txtFunctionDescription = addText(getAppString(R.string.ling_child_security_alarm_description)) {
                id = View.generateViewId()

                gravity = Gravity.START
                textSize = 13f
                setTextColor(ColorPalette.toColorInt("#333333"))

                horizontalPadding = dip(20)

                setLineSpacing(0f, 1.5f)
            }.lparams {
                below(switchView)
                topMargin = dip(20)
            }

            // Apply the initial state to the switch icon
            this@DeviceChildSecurityAlarmLayout.isTurnOn = isTurnOn
        }
    }
}
