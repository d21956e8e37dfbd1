/*
 * Builds a device silence chat settings page with a switch row, a description and a time range
 * picker, stacked in a scrolling relative layout. The stored setting loads on its first read,
 * which also copies its on/off flag into silenceOpen. createView does that first read while
 * setting up the picker, so the flag is loaded before updateSwitchState runs. Tapping the switch
 * toggles the flag and updates both the icon and the picker.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.TimeQuantumEntity
import ai.ling.luka.app.widget.TimeQuantumPickerView
import ai.ling.luka.app.widget.item.SettingItemWithLineView

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

import app.settings.PreferenceStore
import app.ui.theme.ColorPalette

class DeviceSilenceChatLayout : PageLayoutBase() {

    // Loading the stored setting also takes over its on/off state
    private val settingLazy = lazy {
        PreferenceStore.instance.getDeviceSilenceChatSetting().also {
            setSilenceOpen(it.isOpen)
        }
    }

    /**
     * The first read triggers the load and the flag copy above. Later reads return the same loaded
     * object.
     */
    private val silenceChatSetting
        get() = settingLazy.value

    private lateinit var switchView: SettingItemWithLineView
    private lateinit var txtFunctionDes: TextView
    private lateinit var timeQuantumPickerView: TimeQuantumPickerView

    /**
     * This is written by setSilenceOpen, the lazy load and updateSwitchState. Only
     * updateSwitchState also redraws the views.
     */
    private var silenceOpen = false

    override fun createView(context: Context): View {
        return with(context) {
            nestedScrollView {
                relativeLayout {
                    backgroundColor = ColorPalette.instance.colorSecondary
                    switchView = SettingItemWithLineView(context).apply {
                        // Generated ids let the below() rules place the description under the
                        // switch and the picker under the description.
                        id = View.generateViewId()
                        title = getAppString(R.string.device_silence_chat_title)
                        rightImgClick = { onSwitchViewClick() }
                    }
                    this@relativeLayout.addView(switchView)

                    txtFunctionDes =
                        addText(getAppString(R.string.device_silence_chat_des)) {
                            id = View.generateViewId()
                            gravity = Gravity.START
                            textSize = 13f
                            textColor = ColorPalette.instance.parseColor("#333333")
                            horizontalPadding = dip(20)
                            setLineSpacing(0f, 1.5f)
                        }.lparams(wrapContent, wrapContent) {
                            below(switchView)
                            topMargin = dip(20)
                            bottomMargin = dip(20)
                        }

                    timeQuantumPickerView = TimeQuantumPickerView(context).apply {
                        id = View.generateViewId()
                        this.helpViewVisible = false
                        // This is the first read of silenceChatSetting, so it also sets
                        // silenceOpen from the stored setting.
                        this.setInitialTime(
                            silenceChatSetting.startTime,
                            silenceChatSetting.endTime
                        )
                    }
                    this@relativeLayout.addView(timeQuantumPickerView)
                    timeQuantumPickerView.lparams(wrapContent, wrapContent) {
                        below(txtFunctionDes)
                    }
                }.lparams(matchParent, matchParent)

                // This must come after the picker is built, because it needs the flag loaded above
                // and calls into the lateinit timeQuantumPickerView.
                updateSwitchState(silenceOpen)
            }
        }
    }

    /**
     * 获取静默时间段
     */
    fun getTimeQuantum(): TimeQuantumEntity {
        // This needs createView to have run first, since timeQuantumPickerView is lateinit.
        return timeQuantumPickerView.timeSettings
    }

    fun isSilenceOpen(): Boolean = silenceOpen

    /**
     * This only records the flag; the icon and picker keep their current look until
     * updateSwitchState is called.
     */
    fun setSilenceOpen(silenceOpen: Boolean) {
        this.silenceOpen = silenceOpen
    }

    /**
     * This flips the current state. For example, from false the switch shows setting_switch_on and
     * the picker receives applyTurnOnState(true).
     */
    val onSwitchViewClick: () -> Unit = {
        updateSwitchState(!isSilenceOpen())
    }

    fun updateSwitchState(isTurnOn: Boolean) {
        if (isTurnOn) {
            switchView.setRightImgRes(R.drawable.setting_switch_on)
        } else {
            switchView.setRightImgRes(R.drawable.setting_switch_off)
        }
        silenceOpen = isTurnOn

        timeQuantumPickerView.applyTurnOnState(isTurnOn)
    }
}
