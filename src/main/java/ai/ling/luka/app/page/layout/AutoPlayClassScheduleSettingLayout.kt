/*
 * Builds a settings screen with an auto-play toggle row, a volume-control toggle row, a volume
 * value row and a hint text, and mirrors robot class-schedule settings into them. createView must
 * run first, because it assigns every lateinit view the other methods touch. After that,
 * bindSettings pushes a RobotClassScheduleSettings into the toggles and volume text, and
 * setVolumeControlSupport shows or hides the volume rows and swaps the hint. Toggle taps flip
 * local Boolean state, redraw the icon and report the new value through the callback properties,
 * while tapping the volume row only fires onVolumeSettingLayoutClick.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.AppFormatUtils
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.ui.RobotClassScheduleSettings
import ai.ling.luka.app.widget.item.SettingItemWithLineView
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.alignParentStart
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import app.ui.theme.ThemeColors

/**
 * 描述：
 * 1、开机自动播放课程
 * 2、课程时段音量设置(可能不支持)
 * 3、自定义课程时段音量(可能不支持)
 */
class AutoPlayClassScheduleSettingLayout : BaseLayout() {

    private lateinit var autoPowerOnSwitchView: SettingItemWithLineView
    private lateinit var volumeSettingSwitchView: SettingItemWithLineView
    private lateinit var volumeSettingLayout: RelativeLayout
    private lateinit var txtHintView: TextView
    private lateinit var txtLeftContent: TextView
    private lateinit var txtRightContent: TextView

    /**
     * These flags are what the click handlers invert; bindSettings overwrites them, so the next
     * tap inverts the bound value rather than the initial false.
     */
    private var volumeSettingOpen = false
    private var autoPowerOn = false
    /**
     * Callbacks receive the value after the flip: tapping while autoPowerOn is false passes true.
     * The empty default lambdas make taps before assignment do nothing beyond the icon change.
     */
    var onAutoPowerOnSwitchViewClick: (Boolean) -> Unit = {}
    var onVolumeSettingSwitchViewClick: (Boolean) -> Unit = {}

    var onVolumeSettingLayoutClick: () -> Unit = {}

    /**
     * Stores the flag as well as redrawing the icon, so the next tap toggles from the bound state.
     */
    private fun updateAutoPowerOnSwitch(isAutoPowerOn: Boolean) {
        autoPowerOn = isAutoPowerOn
        // switch-on / switch-off icons
        autoPowerOnSwitchView.setRightImgRes(
            if (isAutoPowerOn) R.drawable.ic_setting_switch_on else R.drawable.ic_setting_switch_off
        )
    }

    private fun updateVolumeText(volume: Int) {
        // Reads the robot's current base info; when it is null, 100 is used as the maximum volume,
        // and the formatted result fills the localized volume string.
        val info = RobotManager.instance.robotInfoObserver.baseInfo.value
        val rightContent =
            AppFormatUtils.percentOf(volume, info?.maxVolume ?: 100)
        txtRightContent.text = String.format(getAppString(R.string.ai_ling_luka_device_auto_play_text_volume_value), rightContent)
    }

    private fun updateVolumeSettingSwitch(isOpenVolumeSetting: Boolean) {
        volumeSettingOpen = isOpenVolumeSetting
        // switch-on / switch-off icons
        volumeSettingSwitchView.setRightImgRes(
            if (isOpenVolumeSetting) R.drawable.ic_setting_switch_on else R.drawable.ic_setting_switch_off
        )
        // The value row follows this switch. setVolumeControlSupport(true) reveals only the switch
        // row, so this call decides whether the value row appears.
        if (isOpenVolumeSetting) {
            volumeSettingLayout.show()
        } else {
            volumeSettingLayout.hide()
        }
    }

    override fun createView(context: Context): View {
        val mRoot = context.verticalLayout {
            // Rows are added in order, which stacks them vertically as auto-play row, volume
            // switch row, volume value row, then hint.
            autoPowerOnSwitchView = SettingItemWithLineView(context).apply {
                id = View.generateViewId()

                setTitle(getAppString(R.string.ai_ling_luka_auto_play_class_schedule_setting_text_auto_play_class_schedule))
                setRightImgRes(R.drawable.ic_setting_switch_off)
                setRightImgClick {
                    autoPowerOn = !autoPowerOn
                    updateAutoPowerOnSwitch(autoPowerOn)
                    onAutoPowerOnSwitchViewClick.invoke(autoPowerOn)
                }
            }.also { addView(it) }

            // Starts hidden; only setVolumeControlSupport(true) reveals it.
            volumeSettingSwitchView = SettingItemWithLineView(context).apply {
                hide()
                id = View.generateViewId()

                setTitle(getAppString(R.string.ai_ling_luka_auto_play_class_schedule_setting_text_volume_automatic_control))
                setRightImgRes(R.drawable.ic_setting_switch_off)
                setRightImgClick {
                    volumeSettingOpen = !volumeSettingOpen
                    updateVolumeSettingSwitch(volumeSettingOpen)
                    onVolumeSettingSwitchViewClick.invoke(volumeSettingOpen)
                }
            }.also { addView(it) }

            // Also starts hidden and is shown or hidden by updateVolumeSettingSwitch. The row is a
            // fixed 61dp tall with a label on the start side and the value on the end side.
            volumeSettingLayout = relativeLayout {
                hide()

                txtLeftContent = addText(getAppString(R.string.ai_ling_luka_auto_play_class_schedule_setting_text_volume_set_value)) {
                    textColor = ThemeColors.parseColor("#333333")
                    textSize = 15f
                }.lparams {
                    alignParentStart()
                    centerVertically()

                    leftMargin = dip(20)
                }

                txtRightContent = addText {
                    layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        rightMargin = dip(4)
                    }

                    gravity = Gravity.CENTER_VERTICAL
                    textColor = ThemeColors.parseColor("#333333")
                    textSize = 15f
                }.lparams {
                    alignParentEnd()
                    centerVertically()

                    gravity = Gravity.END
                    rightMargin = dip(30)
                }

                lparams {
                    height = dip(61)
                    width = matchParent
                }

                // A 1dp divider pinned to the row's bottom, inset 20dp on each side.
                view {
                    backgroundColor = ThemeColors.parseColor("#EEEEEE")
                }.lparams(matchParent, dip(1)) {
                    horizontalMargin = dip(20)

                    alignParentBottom()
                }

                // Tapping the row changes no state here; it only forwards to
                // onVolumeSettingLayoutClick.
                setOnClickListener(LambdaClickListener {
                    onVolumeSettingLayoutClick.invoke()
                })
            }

            // Shows the general description until setVolumeControlSupport replaces it with one of
            // two notices.
            txtHintView = addText(context.getContextString(R.string.ai_ling_luka_auto_play_class_schedule_setting_text_auto_play_class_schedule_desc)) {
                gravity = Gravity.START
                textSize = 13f
                textColor = ThemeColors.parseColor("#333333")
                horizontalPadding = dip(20)
                setLineSpacing(0f, 1.5f)
            }.lparams {
                topMargin = dip(14)
            }
        }

        return mRoot
    }

    /**
     * Needs createView to have run first. When support is false, it hides both the switch row and
     * the value row, even if the bound setting had the switch on. When support is true, it shows
     * only the switch row.
     */
    fun setVolumeControlSupport(classScheduleVolumeControlSupport: Boolean) {
        if (classScheduleVolumeControlSupport) {
            volumeSettingSwitchView.show()

            txtHintView.text = getAppString(R.string.ai_ling_luka_auto_play_class_schedule_setting_text_matters_need_attention_with_volume_control_desc)
        } else {
            txtHintView.text = getAppString(R.string.ai_ling_luka_auto_play_class_schedule_setting_text_matters_need_attention_desc)

            volumeSettingSwitchView.hide()
            volumeSettingLayout.hide()
        }
    }

    /**
     * Updates both switches before the volume text. None of these updates invokes the click
     * callbacks, so binding does not echo values back to listeners.
     */
    fun bindSettings(classScheduleSettings: RobotClassScheduleSettings) {
        updateAutoPowerOnSwitch(classScheduleSettings.isAutoPowerOn)
        updateVolumeSettingSwitch(classScheduleSettings.isOpenVolumeSetting)
        updateVolumeText(classScheduleSettings.volume)
    }


}
