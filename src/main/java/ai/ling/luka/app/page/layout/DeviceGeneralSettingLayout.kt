/*
 * Builds a vertical list for device general settings: a language row that opens DeviceLangActivity
 * when tapped, a thin divider, and a second row that starts hidden. The host fills in the language
 * row's right-hand text by calling updateLanguage, which works only after createView has created
 * the row.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.page.activity.DeviceLangActivity
import ai.ling.luka.app.widget.item.SettingItemView
import ai.ling.luka.app.extension.hide
import android.content.Context
import android.view.View
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import app.ui.theme.ThemeColors

class DeviceGeneralSettingLayout : BaseLayout() {

    private lateinit var deviceLangView: SettingItemView
    private lateinit var otherSettingView: SettingItemView

    override fun createView(context: Context): View {
        return context.verticalLayout {
            // The top padding leaves space above the first row, and the divider below is inset by
            // 20 dip on each side.
            topPadding = dip(24)
            deviceLangView = customView<SettingItemView> {
                setTitle(getAppString(R.string.text_dialog_title_language_settings))
                onClick {
                    context.startActivity<DeviceLangActivity>()
                }
            }
            // divider line between the items
            view {
                backgroundColor = ThemeColors.colorText
            }.lparams(matchParent, dip(1)) { horizontalMargin = dip(20) }
            otherSettingView = customView<SettingItemView> {
                setTitle(getAppString(R.string.device_other_settings))
                // The other-settings row is created but hidden right away, so only the language
                // row and the divider are visible.
                hide()
            }
        }
    }

    /**
     * This must run after createView, because deviceLangView is lateinit and reading it earlier
     * throws.
     */
    fun updateLanguage(lang: String) {
        deviceLangView.rightContent = lang
    }
}
