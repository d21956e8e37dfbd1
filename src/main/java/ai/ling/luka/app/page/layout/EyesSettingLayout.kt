/*
 * Builds a scrollable settings screen for an eye-rest mode, with a mode row, an auto-turn-off
 * switch, a start and an end time label, a circular time-range picker and a help icon, stacked
 * with RelativeLayout below() rules. Two EyesSetting objects are kept: bindSetting fills both from
 * the loaded value, and after that only pendingSetting is written, by setModeName, applyAutoClose
 * and the picker callbacks through updateTimes, so hasChanges can compare the two. Clicks on the
 * mode row, the switch image and the help icon only call the public lambdas, and the caller
 * decides what follows. createView must run before bindSetting or any other method, because they
 * all touch the lateinit views it assigns.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.EyesSetting
import ai.ling.luka.app.widget.InterceptRelativeLayout
import ai.ling.luka.app.widget.item.DeviceLightSettingView
import ai.ling.luka.app.widget.item.SettingItemWithLineView
import ai.ling.luka.app.widget.nightmode.CirclePicker
import ai.ling.luka.app.widget.nightmode.NightModeView
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors
import listener.OnTimerChangeListener
import kotlin.math.floor

/**
 * Screen layout whose view tree comes from createView; the caller reads pendingSetting and the
 * change state once the user is done.
 */
class EyesSettingLayout : BaseLayout() {

    /**
     * Mirrors the last value passed to applyAutoClose; bindSetting sets it only through that call.
     */
    private var autoCloseEnabled = false
    /**
     * Snapshot of the bound setting; after bindSetting it is never written, so it is the baseline
     * for hasChanges.
     */
    private val originalSetting = EyesSetting(0, false)
    /**
     * Edited copy that the caller reads back; it is filled field by field, so edits never reach
     * originalSetting.
     */
    val pendingSetting = EyesSetting(0, false)

    private lateinit var modeSelectLayout: SettingItemWithLineView
    private lateinit var autoTurnOffSwitch: DeviceLightSettingView
    private lateinit var llTimeContainer: LinearLayout
    private lateinit var startTime: NightModeView
    private lateinit var endTime: NightModeView
    private lateinit var txtTimeShow: TextView
    private lateinit var circlePickerContainer: InterceptRelativeLayout
    private lateinit var circlePicker: CirclePicker
    private lateinit var imgHelp: ImageView

    /**
     * Invoked by the mode row, the switch image and the help icon; none of these clicks changes
     * the view by itself.
     */
    var onChooseModeClick: () -> Unit = {}
    var onSwitchClick: () -> Unit = {}
    var onHelpClick: () -> Unit = {}

    /**
     * Each view that a later sibling positions with below() gets a generated id and is stored in
     * its lateinit field before the next sibling is built, since below() refers to that view's id.
     * The help icon and the two NightModeViews have no id because no rule points at them.
     */
    override fun createView(context: Context): View {
        return context.nestedScrollView {
            topPadding = dip(24)
            relativeLayout {
                customView<SettingItemWithLineView> {
                    id = View.generateViewId()
                    title = getAppString(R.string.mode_choose)
                    onClick {
                        onChooseModeClick()
                    }
                    modeSelectLayout = this
                }
                customView<DeviceLightSettingView> {
                    id = View.generateViewId()
                    leftPadding = dip(20)
                    rightPadding = dip(10)
                    title = context.getContextString(R.string.light_auto_turn)

                    // Only forwards the tap. The switch image and the picker colours change only
                    // when the caller then calls applyAutoClose.
                    rightImgClick = {
                        onSwitchClick()
                    }

                    layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                        below(modeSelectLayout)
                    }

                    autoTurnOffSwitch = this
                }

                linearLayout {
                    id = View.generateViewId()

                    customView<NightModeView> {
                        setModeImgRes(R.drawable.ic_shutdown)
                        setModeTitleTxt(getAppString(R.string.light_trun_off_title))
                        gravity = Gravity.CENTER_HORIZONTAL

                    }.lparams(width = 0, height = wrapContent) {
                        weight = 1f
                    }.run {
                        startTime = this
                    }

                    customView<NightModeView> {
                        setModeImgRes(R.drawable.ic_open)
                        setModeTitleTxt(getAppString(R.string.light_trun_on_title))
                        gravity = Gravity.CENTER_HORIZONTAL

                    }.lparams(width = 0, height = wrapContent) {
                        weight = 1f
                    }.run {
                        endTime = this
                    }

                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(24)
                    below(autoTurnOffSwitch)
                }.run {
                    llTimeContainer = this
                }

                customView<InterceptRelativeLayout> {
                    id = View.generateViewId()
                    horizontalPadding = dip(20)
                    txtTimeShow = addTextDefaults {
                        textSize = 34f
                        textColor = ThemeColors.parseColor("#888888")

                    }.apply {
                        layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                    }

                    customView<CirclePicker> {
                        // All four callbacks route to updateTimes, so dragging either end, moving
                        // the whole range or the picker's initial report refreshes the labels and
                        // pendingSetting the same way.
                        setOnTimerChangeListener(object : OnTimerChangeListener {

                            override fun onStartTimeChanged(startTimer: Float, endTimer: Float) {
                                updateTimes(startTimer, endTimer)
                            }

                            override fun onEndTimeChanged(startTimer: Float, endTimer: Float) {
                                updateTimes(startTimer, endTimer)
                            }

                            override fun onRangeMoved(startTimer: Float, endTimer: Float) {
                                updateTimes(startTimer, endTimer)
                            }

                            override fun onInitialTime(startTimer: Float, endTimer: Float) {
                                updateTimes(startTimer, endTimer)
                            }
                        })

                    }.run {
                        circlePicker = this
                    }

                    layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = dip(15)
                        below(llTimeContainer)
                    }
                }.run {
                    circlePickerContainer = this
                }

                imageView {
                    imageResource = R.drawable.ic_sleep_help

                    onClick {
                        onHelpClick()
                    }

                    layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                        alignParentEnd()
                        below(circlePickerContainer)
                        rightMargin = dip(20)
                        bottomMargin = dip(30)
                    }
                }.run {
                    imgHelp = this
                }
            }
        }
    }

    /**
     * Every row except the mode selector is toggled, so the off mode leaves only the mode row
     * visible.
     */
    private fun setAdvancedControlsVisible(visible: Boolean) {
        if (visible) {
            autoTurnOffSwitch.show()
            llTimeContainer.show()
            circlePickerContainer.show()
            imgHelp.show()
        } else {
            autoTurnOffSwitch.hide()
            llTimeContainer.hide()
            circlePickerContainer.hide()
            imgHelp.hide()
        }
    }

    // The picker spans 720 degrees for the 1440 minutes of a day
    private fun updateTimes(startTimer: Float, endTimer: Float) {
        // A 330 degree start becomes 330 * 1440 / 720 = 660 minutes, which is 11:00, and a 120
        // degree end becomes 240 minutes, which is 04:00.
        val startMinutes = (startTimer * (24 * 60) / 720f).toDouble()
        val endMinutes = (endTimer * (24 * 60) / 720f).toDouble()
        run {
            val hour = floor(startMinutes / 60).toInt()
            var min = floor(startMinutes % 60).toInt()
            // Rounds the minutes up to the next multiple of 5, so 22 becomes 25 while 20 stays 20.
            // The displayed and stored time is this rounded value, not the exact picker angle.
            min += if (min % 5 == 0) 0 else 5 - min % 5
            // Values below 10 go through padTime and its common_textTwo format, and larger values
            // are printed as plain numbers.
            val showTime = ((if (hour < 10) padTime(hour) else hour.toString())
                    + ":"
                    + (if (min < 10) padTime(min) else min.toString()))
            startTime.setModeTimeTxt(showTime)
            // The start handle is stored as the close time, and the end handle as the open time
            // below.
            pendingSetting.closeEyesTime = showTime
        }
        run {
            val hour = floor(endMinutes / 60).toInt()
            var min = floor(endMinutes % 60).toInt()
            min += if (min % 5 == 0) 0 else 5 - min % 5
            val showTime = ((if (hour < 10) padTime(hour) else hour.toString())
                    + ":"
                    + (if (min < 10) padTime(min) else min.toString()))
            endTime.setModeTimeTxt(showTime)
            pendingSetting.openEyesTime = showTime
        }

        // When the range crosses midnight the two parts are added: start 660 and end 240 give 240
        // + (1440 - 660) = 1020 minutes, shown as 17 h 0 min. Equal start and end take the else
        // branch and give a full 1440 minutes.
        val duration: Double = when {
            endMinutes > startMinutes -> endMinutes - startMinutes
            else -> endMinutes + (24 * 60 - startMinutes)
        }

        val hour = floor(duration / 60).toInt()
        var min = floor(duration % 60).toInt()
        min += if (min % 5 == 0) 0 else 5 - min % 5
        // The hour and the rounded minute fill the mode_night_txt format, and highlightTimeText
        // then styles this same text.
        val showTime = String.format(getAppString(R.string.mode_night_txt), hour, min)
        txtTimeShow.text = showTime
        highlightTimeText(hour, min)
    }

    // Shrinks the text after the hour number and after the minute number
    private fun highlightTimeText(timeHour: Int, timeMinute: Int) {
        // Reads back the plain string that updateTimes has just set, so the index searches run
        // over unstyled text.
        val allTimeString = txtTimeShow.text
        if (allTimeString.isBlank()) {
            return
        }
        // The minute number is searched only after the end of the hour number, so a minute value
        // whose digits also occur inside the hour is not matched there.
        val hourStart = allTimeString.indexOf(timeHour.toString())
        val hourEnd = hourStart + timeHour.toString().length
        val minuteEnd = allTimeString.indexOf(timeMinute.toString(), hourEnd) + timeMinute.toString().length

        val style = SpannableString(txtTimeShow.text)
        val hourSuffixSpan = RelativeSizeSpan(0.44f)
        val minuteSuffixSpan = RelativeSizeSpan(0.44f)
        // The first span covers the text between the hour digits and the minute digits, and the
        // second covers everything after the minute digits. Both are drawn at 44% of the 34sp base
        // size.
        style.setSpan(hourSuffixSpan, hourEnd, allTimeString.indexOf(timeMinute.toString(), hourEnd), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        style.setSpan(minuteSuffixSpan, minuteEnd, allTimeString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        txtTimeShow.text = style
    }

    private fun padTime(time: Int) = String.format(getAppString(R.string.common_textTwo), time)

    fun bindSetting(eyesSetting: EyesSetting?) {
        // A null setting leaves the screen and both snapshots exactly as they were.
        eyesSetting ?: return
        originalSetting.mode = eyesSetting.mode
        originalSetting.isAutoCloseEyes = eyesSetting.isAutoCloseEyes
        originalSetting.closeEyesTime = eyesSetting.closeEyesTime
        originalSetting.openEyesTime = eyesSetting.openEyesTime

        pendingSetting.mode = eyesSetting.mode
        pendingSetting.isAutoCloseEyes = eyesSetting.isAutoCloseEyes
        pendingSetting.closeEyesTime = eyesSetting.closeEyesTime
        pendingSetting.openEyesTime = eyesSetting.openEyesTime
        // setModeName also writes pendingSetting.mode by turning the display name back into an
        // index.
        setModeName(indexToModeName(modeSelectLayout.context, eyesSetting.mode))
        // Runs after setModeName, so the visibility here follows the raw mode index and replaces
        // the choice setModeName made from the name.
        setAdvancedControlsVisible(eyesSetting.mode != 0)

        // Also sets autoCloseEnabled and the greyed or active look of the switch, the labels and
        // the picker.
        applyAutoClose(eyesSetting.isAutoCloseEyes)

        startTime.setModeTimeTxt(eyesSetting.closeEyesTime)
        endTime.setModeTimeTxt(eyesSetting.openEyesTime)

        // Converts the stored close and open times into picker angles. If the picker reports back
        // through onInitialTime, updateTimes rewrites the labels and pendingSetting's times with
        // their rounded values.
        circlePicker.setInitialTime(timeToDegree(eyesSetting.closeEyesTime), timeToDegree(eyesSetting.openEyesTime))

    }

    /**
     * Half a degree per minute: "07:30" is 450 minutes, which gives 225 degrees.
     */
    private fun timeToDegree(time: String): Float {
        return try {
            val list = time.split(":")
            (list[0].toInt() * 60 + list[1].toInt()) * 720 / 1440f
        } catch (e: Throwable) {
            // Any parse failure, such as a missing colon or non-numeric parts, falls back to 0
            // degrees, which is midnight.
            0f
        }
    }

    fun hasChanges(): Boolean {
        // Compares with EyesSetting's equals. The two objects are separate instances, filled field
        // by field in bindSetting.
        return originalSetting != pendingSetting
    }

    fun getAutoCloseEnabled(): Boolean {
        return autoCloseEnabled
    }

    /**
     * Applies the switch state to every dependent view and stores it both in autoCloseEnabled and
     * in pendingSetting.
     */
    fun applyAutoClose(isAutoClose: Boolean) {

        if (isAutoClose) {
            autoTurnOffSwitch.rightImgRes = R.drawable.ic_switch_open
            circlePicker.setBtnRes(R.drawable.ic_fill_circle,
                    R.drawable.ic_circle,
                    ThemeColors.parseColor("#5AA0FF"),
                    ThemeColors.parseColor("#F5F5F5"))
        } else {
            autoTurnOffSwitch.rightImgRes = R.drawable.ic_switch_close
            circlePicker.setBtnRes(R.drawable.ic_fill_circle_gray,
                    R.drawable.ic_circle_gray,
                    ThemeColors.parseColor("#E0E0E0"),
                    ThemeColors.parseColor("#F5F5F5"))
        }
        txtTimeShow.textColor = ThemeColors.parseColor(if (isAutoClose) "#333333" else "#AAAAAA")
        startTime.setTimeEnabled(isAutoClose)
        endTime.setTimeEnabled(isAutoClose)
        // Passes true to setIntercept when auto close is off, together with the grey colours set
        // above.
        circlePickerContainer.setIntercept(!isAutoClose)
        autoCloseEnabled = isAutoClose
        pendingSetting.isAutoCloseEyes = isAutoClose
    }

    fun setModeName(mode: String) {
        // The decision rests on the localized display string: only the off-mode name hides the
        // controls, and any other string shows them.
        if (mode == modeSelectLayout.context.getContextString(R.string.ai_ling_luka_rest_eyes_mode_off)) {
            setAdvancedControlsVisible(false)
        } else {
            setAdvancedControlsVisible(true)
        }
        modeSelectLayout.setRightContent(mode)
        // A name that matches none of the five mode strings is stored as 0.
        pendingSetting.mode = modeNameToIndex(modeSelectLayout.context, mode)
    }

    companion object {
        // Maps the mode name strings to the stored mode index
        fun modeNameToIndex(context: Context, modeName: String): Int {
            return when (modeName) {
                context.getContextString(R.string.ai_ling_luka_rest_eyes_mode_off) -> 0
                context.getContextString(R.string.ai_ling_luka_rest_eyes_mode_gentle) -> 1
                context.getContextString(R.string.ai_ling_luka_rest_eyes_mode_standard) -> 2
                context.getContextString(R.string.ai_ling_luka_rest_eyes_mode_strict) -> 3
                context.getContextString(R.string.ai_ling_luka_rest_eyes_mode_custom) -> 4
                else -> 0
            }
        }

        /**
         * The reverse of modeNameToIndex for indexes 0 to 4. Any other index falls back to the
         * off-mode name, which modeNameToIndex turns back into 0.
         */
        fun indexToModeName(context: Context, mode: Int): String {
            return when (mode) {
                0 -> context.getContextString(R.string.ai_ling_luka_rest_eyes_mode_off)
                1 -> context.getContextString(R.string.ai_ling_luka_rest_eyes_mode_gentle)
                2 -> context.getContextString(R.string.ai_ling_luka_rest_eyes_mode_standard)
                3 -> context.getContextString(R.string.ai_ling_luka_rest_eyes_mode_strict)
                4 -> context.getContextString(R.string.ai_ling_luka_rest_eyes_mode_custom)
                else -> context.getContextString(R.string.ai_ling_luka_rest_eyes_mode_off)
            }
        }

    }
}
