/*
 * Builds the do-not-disturb screen inside a scroll view: a switch row, a container with two
 * feature rows that is shown only while the mode is on, and a time range picker below them. The
 * starting state comes from PreferenceStore.notDisturbSettings. That value loads lazily the first
 * time createView reads it for the picker's start and end times, and the load also sets turnedOn.
 * Taps on the switch and on the picker's help are passed to callbacks. The host then decides the
 * new state and calls applyTurnOnState.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.DeviceNotDisturbEntity
import ai.ling.luka.app.model.entity.ui.TimeQuantumEntity
import ai.ling.luka.app.widget.TimeQuantumPickerView
import ai.ling.luka.app.widget.item.SettingItemWithLineView
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.verticalLayout
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors

class DeviceNotDisturbLayout : BaseLayout() {

    private lateinit var switchView: SettingItemWithLineView
    private lateinit var llConfigContainer: LinearLayout
    private lateinit var voiceDialogFunction: SettingItemWithLineView
    private lateinit var gameFunction: SettingItemWithLineView

    private lateinit var timeQuantumPickerView: TimeQuantumPickerView

    /**
     * This reads the picker's current selection, so it is valid only after createView has built
     * the picker.
     */
    val timeQuantumSettings: TimeQuantumEntity get() = timeQuantumPickerView.timeSettings

    /**
     * It starts as false. The lazy settings load overwrites it with the stored value, and every
     * applyTurnOnState call updates it again.
     */
    var turnedOn: Boolean = false

    // loading the stored settings also takes over their on/off state
    private val notDisturbSetting: DeviceNotDisturbEntity by lazy {
        PreferenceStore.notDisturbSettings
            .apply {
                turnedOn = this.isOpen
            }
    }
    /**
     * Both callbacks do nothing by default. Tapping the switch image does not change any state
     * here unless the host reacts.
     */
    var onHelpViewClick: () -> Unit = { }
    var onSwitchViewClick: () -> Unit = { }

    override fun createView(context: Context): View {
        return context.nestedScrollView {
            relativeLayout {
                backgroundColor = ThemeColors.colorSecondary
                switchView = customView<SettingItemWithLineView> {
                    // The generated ids let the relative layout place each child below the one
                    // before it.
                    id = View.generateViewId()
                    title = getAppString(R.string.not_distrub_title)
                    rightImgClick = {
                        onSwitchViewClick()
                    }
                }
                llConfigContainer = verticalLayout {
                    id = View.generateViewId()
                    leftPadding = dip(20)
                    voiceDialogFunction = customView<SettingItemWithLineView> {
                        title = getAppString(R.string.not_distrub_voice_dialog)
                        setLineVisible(true)
                        rightContentColor = ThemeColors.colorPrimary
                    }
                    gameFunction = customView<SettingItemWithLineView> {
                        title = getAppString(R.string.not_distrub_games_title)
                        setLineVisible(true)
                        rightContentColor = ThemeColors.colorPrimary
                    }
                }.lparams {
                    below(switchView)
                }
                timeQuantumPickerView = customView<TimeQuantumPickerView> {
                    id = View.generateViewId()
                    // This first read of notDisturbSetting triggers the lazy load, which sets
                    // turnedOn before applyTurnOnState runs at the end of createView.
                    setInitialTime(notDisturbSetting.startTime, notDisturbSetting.endTime)
                    onHelpClick = {
                        this@DeviceNotDisturbLayout.onHelpViewClick()
                    }
                }.lparams {
                    below(llConfigContainer)
                }
            }.lparams(matchParent, matchParent)
            // This runs after every lateinit view has been assigned and after the lazy load, so
            // the screen opens in the stored state. If the picker did not read notDisturbSetting
            // first, turnedOn would still be false here.
            applyTurnOnState(turnedOn)
        }
    }

    /**
     * Example: with isTurnOn false, both feature rows show the close text, their container is
     * hidden, the switch shows the off image, and false is passed on to the picker. Call this only
     * after createView.
     */
    fun applyTurnOnState(isTurnOn: Boolean) {
        val rightValue = if (isTurnOn) getAppString(R.string.not_distrub_open) else getAppString(R.string.not_distrub_close)
        voiceDialogFunction.rightContent = rightValue
        gameFunction.rightContent = rightValue
        if (isTurnOn) {
            llConfigContainer.show()
            switchView.rightImgRes = R.drawable.ic_switch_on_40_30
        } else {
            llConfigContainer.hide()
            switchView.rightImgRes = R.drawable.ic_switch_off_40_30
        }
        // This keeps turnedOn matching what the screen currently shows.
        turnedOn = isTurnOn
        timeQuantumPickerView.applyTurnOnState(isTurnOn)
    }
}
