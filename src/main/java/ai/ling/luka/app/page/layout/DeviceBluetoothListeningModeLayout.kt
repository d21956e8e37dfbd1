/*
 * Builds a scrollable settings page for a Bluetooth listening mode. It shows a switch row at the
 * top, then an enable-mode section with a description, steps and a notice, then a disable-mode
 * section. createView must run before setSwitchOn or bindSku, because both write the lateinit
 * views that createView assigns. Tapping the switch does not toggle it: the current isOn goes to
 * onSwitchClick, and the icon changes only through setSwitchOn. bindSku replaces the raw resource
 * texts with formatted ones that insert the app name for the given SKU.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.widget.item.SettingItemWithLineView
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class DeviceBluetoothListeningModeLayout: PageLayoutBase() {
    /**
     * These views are assigned only inside createView, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var switchView: SettingItemWithLineView
    private lateinit var txtEnableModeDescription: TextView
    private lateinit var txtEnableModeStepContent: TextView
    private lateinit var textEnableModeNoticeContent: TextView
    private lateinit var textDisableModeContent: TextView

    /**
     * Read once in createView to pick the initial icon, and read again on each tap. Assigning it
     * directly does not redraw the icon; setSwitchOn does both.
     */
    var isOn: Boolean = false

    /**
     * Receives the state at the moment of the tap, not the toggled value. The default does
     * nothing.
     */
    var onSwitchClick: (Boolean) -> Unit = {}

    /**
     * Adds a horizontal row of a 16x21 dp icon and a title to layout, then returns the row. The
     * caller must attach RelativeLayout rules to it afterwards.
     */
    private fun generateModeDescriptionTitleLayout(layout: _RelativeLayout, title: String, imageResourceId: Int, closure: _LinearLayout.() -> Unit): LinearLayout {
        val view = layout.linearLayout {
            id = View.generateViewId()
            orientation = LinearLayout.HORIZONTAL
            imageView {
                imageResource = imageResourceId
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    // The wrapContent params are overwritten here with fixed dp sizes.
                    width = dip(16)
                    height = dip(21)
                }
            }
            addText(this, title) {
                gravity = Gravity.START
                textSize = 17F
                textColor = ThemeColors.instance.toColorInt("#222222")
            }.lparams {
                width = matchParent
                height = matchParent
                leftMargin = dip(4)
            }

            // The closure runs last, so it can override anything set above, including the
            // generated id.
            closure(this)
        }

        return view
    }

    override fun createView(context: Context): View {
        // The RelativeLayout stacks its children as a vertical chain, with each view placed below
        // the previous one by id. Every anchor therefore gets a generated id before a later view
        // references it through below().
        return context.nestedScrollView {
            relativeLayout {
                topPadding = dip(24)
                switchView = customView<SettingItemWithLineView> {
                    id = View.generateViewId()
                    title = getAppString(R.string.setting_bluetooth_listening_mode_title)
                    // The icon reflects isOn only as it was when the view was created.
                    rightImgRes = if (isOn) R.drawable.icon_on else R.drawable.icon_off
                    // Passes isOn unchanged; neither the icon nor isOn is updated here.
                    rightImgClick = {
                        onSwitchClick(isOn)
                    }
                }

                val enableModeTitleLayout = generateModeDescriptionTitleLayout(this, getAppString(R.string.setting_bluetooth_listening_mode_enable_mode_title), R.drawable.setting_notification_info) {
                    id = View.generateViewId()
                }
                // Params are set after the helper returns, because the row has no RelativeLayout
                // rules yet and below() needs RelativeLayout.LayoutParams.
                enableModeTitleLayout.layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent).apply {
                    leftMargin = dip(20)
                    rightMargin = dip(20)
                    topMargin = dip(20)
                    below(switchView)
                }

                // The text starts as the unformatted resource; bindSku overwrites it with the app
                // name filled in.
                txtEnableModeDescription = addText(this, getAppString(R.string.setting_bluetooth_listening_mode_enable_mode_description)) {
                    id = View.generateViewId()
                    gravity = Gravity.START
                    textColor = ThemeColors.instance.toColorInt("#888888")
                    textSize = 15F
                    horizontalPadding = dip(20)
                    // Adds 4 extra pixels per line and scales the line height by 1.2.
                    setLineSpacing(4F, 1.2F)

                }.lparams {
                    topMargin = dip(9)
                    below(enableModeTitleLayout)
                }

                // Kept local because bindSku leaves this title's text as it is.
                val textEnableModeStepTitle = addText(this, getAppString(R.string.setting_bluetooth_listening_mode_enable_mode_steps_title)) {
                    id = View.generateViewId()
                    gravity = Gravity.START
                    textColor = ThemeColors.instance.toColorInt("#222222")
                    textSize = 15F
                    horizontalPadding = dip(20)
                }.lparams {
                    topMargin = dip(9)
                    below(txtEnableModeDescription)
                }

                txtEnableModeStepContent = addText(this, getAppString(R.string.setting_bluetooth_listening_mode_enable_mode_steps_content)) {
                    id = View.generateViewId()
                    gravity = Gravity.START
                    textColor = ThemeColors.instance.toColorInt("#333333")
                    textSize = 15F
                    horizontalPadding = dip(20)
                    setLineSpacing(4F, 1.5F)
                }.lparams {
                    topMargin = dip(2)
                    below(textEnableModeStepTitle)
                }

                // The notice title uses the grey #888888 colour, while the steps title uses
                // #222222.
                val textEnableModeNoticeTitle = addText(this, getAppString(R.string.setting_bluetooth_listening_mode_tips_title)) {
                    id = View.generateViewId()
                    gravity = Gravity.START
                    textColor = ThemeColors.instance.toColorInt("#888888")
                    textSize = 15F
                    horizontalPadding = dip(20)
                }.lparams {
                    topMargin = dip(9)
                    below(txtEnableModeStepContent)
                }

                textEnableModeNoticeContent = addText(this, getAppString(R.string.setting_bluetooth_listening_mode_tips_content)) {
                    id = View.generateViewId()
                    gravity = Gravity.START
                    textColor = ThemeColors.instance.toColorInt("#888888")
                    textSize = 15F
                    horizontalPadding = dip(20)
                    setLineSpacing(4F, 1.2F)
                }.lparams {
                    topMargin = dip(2)
                    below(textEnableModeNoticeTitle)
                }

                // Same helper with a different icon. Its 24 dp top margin, instead of 20,
                // separates the two sections.
                val disableModeTitleLayout = generateModeDescriptionTitleLayout(this, getAppString(R.string.setting_bluetooth_listening_mode_disable_mode_title), R.drawable.setting_notification_no) {
                    id = View.generateViewId()
                }
                disableModeTitleLayout.layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent).apply {
                    leftMargin = dip(20)
                    rightMargin = dip(20)
                    topMargin = dip(24)
                    below(textEnableModeNoticeContent)
                }


                textDisableModeContent = addText(this, getAppString(R.string.setting_bluetooth_listening_mode_disable_mode_description)) {
                    id = View.generateViewId()
                    gravity = Gravity.START
                    textColor = ThemeColors.instance.toColorInt("#888888")
                    textSize = 15F
                    horizontalPadding = dip(20)
                    setLineSpacing(4F, 1.2F)
                }.lparams {
                    topMargin = dip(9)
                    below(disableModeTitleLayout)
                }
            }
        }
    }

    /**
     * Updates the icon and the stored state together; createView must already have run.
     */
    fun setSwitchOn(isOn: Boolean) {
        switchView.rightImgRes = if (isOn) R.drawable.icon_on else R.drawable.icon_off
        this.isOn = isOn
    }

    fun bindSku(sku: SkuModel) {

        // Only the two listed SKUs get a name; any other SKU yields an empty string, so the
        // formatted texts show nothing where the name goes.
        val appName = when (sku) {
            SkuModel.LUKAJFLY -> getAppString(R.string.app_name)
            SkuModel.LUKABOX -> getAppString(R.string.lukaBox_app_name)
            else -> ""
        }

        // Arguments fill the resource's format specifiers in order. Extra arguments are ignored,
        // but a resource with more specifiers than arguments throws
        // MissingFormatArgumentException.
        txtEnableModeDescription.text = String.format(
            getAppString(R.string.setting_bluetooth_listening_mode_enable_mode_description),
            appName,
            appName
        )

        // The argument order is app name, the SKU's bluetoothNameFilterMark, then app name again,
        // and the specifiers in the steps resource are filled in that order.
        txtEnableModeStepContent.text = String.format(
            getAppString(R.string.setting_bluetooth_listening_mode_enable_mode_steps_content),
            appName,
            sku.bluetoothNameFilterMark,
            appName
        )

        // The notice takes a single argument, the app name.
        textEnableModeNoticeContent.text = String.format(
            getAppString(R.string.setting_bluetooth_listening_mode_tips_content),
            appName
        )

        // Like the enable description, this takes the app name twice.
        textDisableModeContent.text = String.format(
            getAppString(R.string.setting_bluetooth_listening_mode_disable_mode_description),
            appName,
            appName
        )

    }
}
