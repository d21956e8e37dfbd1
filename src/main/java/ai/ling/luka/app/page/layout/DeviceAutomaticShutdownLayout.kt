/*
 * Builds a settings section with an automatic-shutdown switch row and an explanatory text below
 * it, and keeps the switch's on/off icon matched to the isTurnOn flag. The flag starts from the
 * stored app configuration. Tapping the row's right image calls onSwitchViewClick, which by
 * default flips the flag through setTurnOn. createView must run before setTurnOn, because
 * setTurnOn draws on the switch view created there.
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
import settings.AppConfig
import app.ui.theme.ThemeColors

class DeviceAutomaticShutdownLayout: PageLayoutBase() {

    var isTurnOn: Boolean = AppConfig.isAutomaticShutdownEnabled()
        private set

    /**
     * The default handler only flips the local flag and icon. A caller can assign its own handler,
     * which then decides whether setTurnOn is called.
     */
    var onSwitchViewClick: () -> Unit = {
        setTurnOn(!isTurnOn)
    }

    private lateinit var switchView: SettingItemWithLineView
    private lateinit var descriptionView: TextView

    override fun createView(context: Context): View {

        val mRelativeLayout = context.relativeLayout {
            backgroundColor = ThemeColors.getColorSecondary()

            switchView = customView<SettingItemWithLineView> {
                // A generated id is needed so the description can be placed below this row through
                // the RelativeLayout rule.
                id = View.generateViewId()
                title = getAppString(R.string.label_configuration_item_auto_shutdown)
                rightImgClick = {
                    onSwitchViewClick()
                }
            }

            descriptionView = addText(getAppString(R.string.label_configuration_auto_shutdown_description)) {
                id = View.generateViewId()
                gravity = Gravity.START
                textSize = 13f
                textColor = ThemeColors.getColor("#333333")
                horizontalPadding = dip(20)
                setLineSpacing(0f, 1.5f)
            }.lparams(wrapContent, wrapContent) {
                below(switchView)
                topMargin = dip(20)
            }

            // Sets the icon from the configuration value when the view is built.
            setTurnOn(isTurnOn)
        }

        return mRelativeLayout
    }

    /**
     * Throws if called before createView, because switchView is lateinit. The icon is changed
     * before the flag is stored.
     */
    fun setTurnOn(isTurnOn: Boolean) {
        if(isTurnOn) {
            switchView.setRightImgRes(R.drawable.ic_luka_tab_bar_btn_on)
        } else {
            switchView.setRightImgRes(R.drawable.ic_luka_tab_bar_btn_off)
        }
        this.isTurnOn = isTurnOn
    }
}
