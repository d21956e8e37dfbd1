/*
 * Builds a scrollable settings page with a child-lock switch row and, stacked below it in a
 * relative layout, a title and a description text. The switch icon is chosen from isChildLockOn
 * when the view is created. A tap only reports the current value through onChildLockSwitchClick
 * and does not flip it. The owner must call updateChildLockSwitch afterwards to change both the
 * icon and the stored state.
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
import android.widget.TextView
import config.AppConfig
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.topPadding
import app.ui.theme.ColorPalette

class DeviceChildLockLayout : PageLayoutBase() {
    private lateinit var childLockSwitch: SettingItemWithLineView
    private lateinit var txtFunctionDescriptionTitle: TextView
    private lateinit var txtFunctionDescription: TextView

    /**
     * Read when createView picks the first icon and on every tap, so set it before createView for
     * the icon to match. Assigning it directly later does not redraw the icon, while
     * updateChildLockSwitch does both.
     */
    var isChildLockOn = false

    /**
     * Receives the state from before the tap, for example true while the lock is on, so the
     * handler itself decides the new value.
     */
    var onChildLockSwitchClick: (isChildLockOn : Boolean) -> Unit = {}

    override fun createView(context: Context): View = with(context) {
        nestedScrollView() {
            relativeLayout() {
                topPadding = dip(24)

                childLockSwitch = customView<SettingItemWithLineView> {
                    // A generated id is needed so that below(childLockSwitch) in the title's
                    // layout params can point at this view.
                    id = View.generateViewId()

                    title = getAppString(R.string.ling_child_lock_setting_title)
                    rightImgRes = if (isChildLockOn) R.drawable.ic_switch_on_top else R.drawable.ic_switch_off_top
                    rightImgClick = {
                        onChildLockSwitchClick(isChildLockOn)
                    }
                }

                txtFunctionDescriptionTitle = addText(getAppString(R.string.ling_child_lock_setting_description_title)) {
                    // Given an id so the description's below(txtFunctionDescriptionTitle) rule can
                    // reference it.
                    id = View.generateViewId()

                    gravity = Gravity.START
                    textSize = 15f
                    setTextColor(ColorPalette.toColorInt("#333333"))

                    horizontalPadding = dip(20)
                }.lparams {
                    below(childLockSwitch)
                    topMargin = dip(20)
                }

                // Luka-family devices get their own description text
                txtFunctionDescription = addText(if(AppConfig.sku != SkuModel.LUKA && AppConfig.sku != SkuModel.LUKAHERO && AppConfig.sku != SkuModel.LUKAHEROS) {
                    // Chosen for any SKU other than LUKA, LUKAHERO and LUKAHEROS.
                    getAppString(R.string.ling_child_lock_setting_description)
                } else {
                    getAppString(R.string.ling_child_lock_setting_description_Luka)
                }) {
                    gravity = Gravity.START
                    textSize = 15f
                    setTextColor(ColorPalette.toColorInt("#333333"))

                    horizontalPadding = dip(20)
                    setLineSpacing(4.0f,1.2f)
                }.lparams {
                    below(txtFunctionDescriptionTitle)
                    topMargin = dip(2)
                }

            }
        }
    }

    /**
     * Touches the lateinit childLockSwitch, so it must only be called after createView, or it
     * throws.
     */
    fun updateChildLockSwitch(isChecked: Boolean) {
        childLockSwitch.rightImgRes = if (isChecked) R.drawable.ic_switch_on_top else R.drawable.ic_switch_off_top

        isChildLockOn = isChecked
    }
}
