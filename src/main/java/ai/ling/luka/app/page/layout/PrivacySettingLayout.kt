/*
 * Builds a privacy settings page with one switch row for personalized service and a tip text
 * beneath it. The turnOn flag starts from PreferenceStore, and its setter swaps the switch icon
 * between open and closed. Tapping the row's right image runs onSwitchViewClick, which by default
 * just flips turnOn.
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
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors

class PrivacySettingLayout : PageLayoutBase() {

    /**
     * This is a replaceable handler, so an owning page can react to taps in its own way instead of
     * simply toggling.
     */
    var onSwitchViewClick: () -> Unit = {
        turnOn = !turnOn
    }

    private lateinit var switchView: SettingItemWithLineView
    private lateinit var tipView: TextView

    /**
     * The initializer does not run the setter. Assigning turnOn before createView has built
     * switchView would throw, because the setter touches that lateinit field.
     */
    var turnOn: Boolean = PreferenceStore.instance.isPersonalizedServiceEnabled()
        set(isTurnOn) {
            if (isTurnOn) {
                switchView.setRightImgRes(R.drawable.heise_switch_open)
            } else {
                switchView.setRightImgRes(R.drawable.heise_switch_close)
            }
            // The backing field is stored only after the icon has been updated.
            field = isTurnOn
        }

    override fun createView(context: Context): View = context.relativeLayout {
        backgroundColor = ThemeColors.instance.getColorSecondary()
        switchView = customView<SettingItemWithLineView> {
            id = View.generateViewId()
            title = getAppString(R.string.personalize_setting)
            rightImgClick = {
                onSwitchViewClick()
            }
        }
        tipView = addText(getAppString(R.string.personalize_setting_tip)) {
            id = View.generateViewId()
            gravity = Gravity.START
            textSize = 13f
            textColor = ThemeColors.instance.getColor("#333333")
            horizontalPadding = dip(20)
            setLineSpacing(0f, 1.5f)
        }.lparams(wrapContent, wrapContent) {
            below(switchView)
            topMargin = dip(20)
        }
        // This self-assignment runs the setter now that switchView exists, so the first icon shown
        // matches the stored preference.
        turnOn = turnOn
    }
}
