/*
 * Builds the night-mode settings page: an on/off switch, three option rows, start and end time
 * views and a circular picker that selects a time range. Times are kept as "HH:mm" strings and
 * converted to dial degrees, where 720 degrees span 24 hours (2 minutes per degree). Every picker
 * callback goes through updateTimeDisplay, which rewrites both time texts and the duration label.
 * applySwitchState sets how every control looks for the on or off state and records the flag, and
 * buildNightMode packs the flag and the current time texts into a model.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.NightMode
import ai.ling.luka.app.widget.InterceptRelativeLayout
import ai.ling.luka.app.widget.item.SettingItemWithLineView
import ai.ling.luka.app.widget.nightmode.CirclePicker
import ai.ling.luka.app.widget.nightmode.NightModeView
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.settings.PreferenceStore
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import listener.OnTimerChangeListener
import app.ui.theme.ThemeColors

class NightModeLayout : PageLayoutBase() {

    /**
     * Loaded on first access from the preference store. As a side effect it copies the stored
     * on/off flag into turnedOn, so that flag is set as soon as createView first reads this
     * property.
     */
    private val nightMode: NightMode by lazy {
        PreferenceStore.instance.getNightMode().also { setNightModeOn(it.openNightMode) }
    }

    // 未设置时默认 20:00 至 06:00
    private val initStartTime: Float by lazy { nightMode.nightModeStart.run { if (isEmpty()) 600f else timeToDegree() } }
    /**
     * Worked example: the default 180 degrees times 2 minutes per degree gives 360 minutes, which
     * is 06:00. The default start of 600 degrees gives 1200 minutes, which is 20:00. A stored
     * non-empty string is converted with timeToDegree.
     */
    private val initEndTime: Float by lazy { nightMode.nightModeEnd.run { if (isEmpty()) 180f else timeToDegree() } }

    private lateinit var switchView: SettingItemWithLineView
    private lateinit var llConfigContainer: LinearLayout
    private lateinit var voiceDialogFunction: SettingItemWithLineView
    private lateinit var gameFunction: SettingItemWithLineView
    private lateinit var silenceVoiceMaterialFunction: SettingItemWithLineView
    private lateinit var timeContainer: LinearLayout
    private lateinit var startTime: NightModeView
    private lateinit var endTime: NightModeView
    private lateinit var circlePickerContainer: InterceptRelativeLayout
    private lateinit var circlePicker: CirclePicker
    private lateinit var timeShow: TextView
    /**
     * Current switch state. It is changed by setNightModeOn, by applySwitchState and by the lazy
     * load of nightMode, and it is read by buildNightMode and isValidSetting.
     */
    private var turnedOn: Boolean = false

    /**
     * 点击帮助图标的回调
     */
    var onHelpClick: () -> Unit = {}

    /**
     * 点击夜间模式开关时的回调
     */
    var onSwitchClick: () -> Unit = {}

    /**
     * 是否处于夜间模式
     */
    fun isNightModeOn() = turnedOn

    /**
     * The times are the texts last written by updateTimeDisplay, so they carry its round-up to 5
     * minutes, not the raw picker angle.
     */
    fun buildNightMode(): NightMode {
        val model = NightMode(PreferenceStore.instance.getRobotId())
        model.openNightMode = turnedOn
        model.nightModeStart = startTime.modeTimeTxt
        model.nightModeEnd = endTime.modeTimeTxt
        return model
    }

    /**
     * Returns true when the switch state or either time text differs from the stored model.
     * Example: stored 20:00–06:00 with the start moved to 21:00 gives true. No change at all gives
     * false.
     */
    var isValidSetting = {
        val nightMode = nightMode
        val isTurnChanged = nightMode.openNightMode != isNightModeOn()
        val isStartTimeValid = nightMode.nightModeStart == startTime.modeTimeTxt
        val isEndTimeValid = nightMode.nightModeEnd == endTime.modeTimeTxt
        isTurnChanged || !(isStartTimeValid && isEndTimeValid)
    }

    override fun createView(context: Context): View {
        return context.nestedScrollView {
            relativeLayout {
                backgroundColor = ThemeColors.instance.getColorSecondary()
                switchView = customView<SettingItemWithLineView> {
                    // Generated ids are required because the below() rules further down look up
                    // siblings by id.
                    id = View.generateViewId()
                    setTitle(getAppString(R.string.lingai_pack_111))
                    setRightImgClick {
                        onSwitchClick()
                    }
                }

                llConfigContainer = verticalLayout {
                    // The option rows start hidden. applySwitchState shows them only when the
                    // switch is on and the region check passes.
                    hide()
                    id = View.generateViewId()
                    leftPadding = dip(20)

                    voiceDialogFunction = customView<SettingItemWithLineView> {
                        setTitle(getAppString(R.string.setting_night_configChat))
                        updateJumpIndicator(true)
                        rightContentColor = ThemeColors.instance.getColorPrimary()
                    }
                    gameFunction = customView<SettingItemWithLineView> {
                        setTitle(getAppString(R.string.setting_night_configGame))
                        updateJumpIndicator(true)
                        rightContentColor = ThemeColors.instance.getColorPrimary()
                    }
                    silenceVoiceMaterialFunction = customView<SettingItemWithLineView> {
                        setTitle(getAppString(R.string.setting_night_configSilenceVoiceMaterial))
                        updateJumpIndicator(true)
                        rightContentColor = ThemeColors.instance.getColorPrimary()
                    }
                }.lparams(width = wrapContent, height = wrapContent) {
                    below(switchView)
                }

                timeContainer = linearLayout {
                    id = View.generateViewId()
                    startTime = customView<NightModeView> {
                        modeImgRes = R.drawable.ic_nightmode_on
                        modeTitleTxt = getAppString(R.string.lingai_pack_68)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }.lparams(width = wrapContent, height = wrapContent) {
                        // A zero width with weight 1 on both time views splits the row into two
                        // equal halves.
                        width = 0
                        weight = 1f
                    }
                    endTime = customView<NightModeView> {
                        modeImgRes = R.drawable.ic_nightmode_off
                        modeTitleTxt = getAppString(R.string.lingai_pack_4)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }.lparams(width = wrapContent, height = wrapContent) {
                        width = 0
                        weight = 1f
                    }
                }.lparams {
                    topMargin = dip(18)
                    width = matchParent
                    below(llConfigContainer)
                }

                circlePickerContainer = customView<InterceptRelativeLayout> {
                    id = View.generateViewId()
                    timeShow = addText {
                        textSize = 34f
                        textColor = ThemeColors.instance.toColorInt("#888888")
                    }.lparams {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                    circlePicker = customView<CirclePicker> {
                        // Reading initStartTime here triggers the lazy nightMode load, which also
                        // sets turnedOn.
                        setInitialTime(initStartTime, initEndTime)
                        setOnTimerChangeListener(CirclePickerListener())
                    }
                }.lparams {
                    below(timeContainer)
                }

                imageView {
                    imageResource = R.drawable.ic_night_mode_help
                    onClick {
                        onHelpClick()
                    }
                }.lparams {
                    below(circlePickerContainer)
                    alignParentEnd()
                    rightMargin = dip(20)
                    bottomMargin = dip(30)
                }
            }.lparams(width = matchParent, height = matchParent)
            // This runs after the whole relativeLayout block, so every lateinit view it touches
            // has been assigned. Calling it earlier would throw on an uninitialized property.
            applySwitchState(nightMode.openNightMode)
        }
    }

    /**
     * Only records the flag. Unlike applySwitchState, it does not update any view.
     */
    fun setNightModeOn(turnOn: Boolean) {
        this.turnedOn = turnOn
    }

    /**
     * Applies one state to every control at once: the row labels, the switch image, the picker
     * handle images and colors, the duration text color, and whether the time views are enabled.
     * When the switch is off, the picker container is told to intercept. The flag is stored last.
     */
    fun applySwitchState(turnedOn: Boolean) {
        val rightContent = if (turnedOn) circlePicker.context.getContextString(R.string.lingai_pack_104)
        else circlePicker.context.getContextString(R.string.lingai_pack_145)
        voiceDialogFunction.setRightContent(rightContent)
        gameFunction.setRightContent(rightContent)
        silenceVoiceMaterialFunction.setRightContent(rightContent)
        if (turnedOn) {
            // The option rows are shown only when this region check holds. The else branch hides
            // them whenever the switch is off.
            if (PreferenceStore.instance.getDeviceRegion() == "") {
                llConfigContainer.show()
            }
            switchView.setRightImgRes(R.drawable.ic_nightmode_switch_on)
            with(circlePicker) {
                setBtnRes(
                    R.drawable.ic_circlepicker_start_draggable, R.drawable.ic_circlepicker_end_draggable,
                    ThemeColors.instance.toColorInt("#5AA0FF"), ThemeColors.instance.toColorInt("#2F80ED"))
            }
        } else {
            llConfigContainer.hide()
            switchView.setRightImgRes(R.drawable.ic_nightmode_switch_off)
            with(circlePicker) {
                setBtnRes(
                    R.drawable.ic_circlepicker_start_undraggable, R.drawable.ic_circlepicker_end_undraggable,
                    ThemeColors.instance.toColorInt("#E0E0E0"), ThemeColors.instance.toColorInt("#F5F5F5"))
            }
        }
        timeShow.textColor = ThemeColors.instance.toColorInt(
            if (turnedOn) "#333333"
            else "#BDBDBD")
        startTime.setTimeEnabled(turnedOn)
        endTime.setTimeEnabled(turnedOn)
        // The argument is the inverse of the switch state, so interception is on exactly while
        // night mode is off.
        circlePickerContainer.setIntercept(!turnedOn)
        this.turnedOn = turnedOn
    }

    /**
     * 将 "HH:mm" 转换为表盘角度（720 度对应 24 小时）
     */
    private fun String?.timeToDegree(): Float {
        // Expects "H:m" with numeric parts. A null receiver yields 0 degrees. Example: "07:30" is
        // 450 minutes, and 450 × 720 / 1440 gives 225 degrees.
        val timeArray = this?.split(":")
        val hour: Int? = timeArray?.get(0)?.toInt()
        val minute: Int? = timeArray?.get(1)?.toInt()
        return if (hour != null && minute != null) ((hour * 60) + minute) * 720 / 1440f else 0f
    }

    private fun Float.formatTime(): String {
        return this.run {
            // Converts degrees back to minutes, 2 minutes per degree. Example: 601 degrees gives
            // 1202 minutes, so the hour is 20 and the minute is 2.
            val minutes = (this * 1440f / 720f).toDouble()
            val displayHour = Math.floor(minutes / 60).toInt()
            var displayMinute = Math.floor(minutes % 60).toInt()
            // 分钟向上取整到 5 的倍数
            if (displayMinute % 5 != 0) {
                // Rounds up to the next multiple of 5. Continuing the example, 2 becomes 5, so the
                // result is "20:05". An exact multiple such as 30 is left unchanged.
                displayMinute += 5 - displayMinute % 5
            }
            val displayHourString = displayHour.formatInDoubleUnit()
            val displayMinuteString = displayMinute.formatInDoubleUnit()
            "$displayHourString:$displayMinuteString"
        }
    }

    private fun Int.formatInDoubleUnit(): String {
        return this.run {
            if (this < 10) {
                // Single-digit values go through a format resource, and values of 10 or more use
                // their plain decimal form.
                String.format(this@NightModeLayout.getAppString(R.string.lingai_pack_133), this)
            } else {
                toString()
            }
        }
    }

    private fun updateTimeDisplay(startDegree: Float, endDegree: Float) {
        // 更新开始时间文本
        startTime.modeTimeTxt = startDegree.formatTime()

        // 更新结束时间文本
        endTime.modeTimeTxt = endDegree.formatTime()

        // 更新时间差值文本
        val startMinutes = (startDegree * 1440f / 720f).toDouble()
        val endMinutes = (endDegree * 1440f / 720f).toDouble()
        // If the end is not after the start, the range wraps past midnight. Example: a start at
        // 1200 and an end at 360 minutes gives 360 + (1440 − 1200) = 600 minutes, that is 10 h 0
        // min. Equal start and end give 1440 minutes.
        val nightTimeLength = if (endMinutes > startMinutes) {
            endMinutes - startMinutes
        } else {
            endMinutes + (1440 - startMinutes)
        }
        val displayHour = Math.floor(nightTimeLength / 60).toInt()
        var displayMinute = Math.floor(nightTimeLength % 60).toInt()
        // Uses the same round-up to 5 minutes as formatTime, so the duration matches the shown end
        // points.
        if (displayMinute % 5 != 0) {
            displayMinute += 5 - displayMinute % 5
        }
        timeShow.text = String.format(getAppString(R.string.lingai_pack_84), displayHour, displayMinute)
        // Must run after the text is set, because highlightTime reads the text back and locates
        // the numbers inside it.
        highlightTime(displayHour, displayMinute)
    }

    private fun highlightTime(timeHour: Int, timeMinute: Int) {
        val txt = timeShow.text
        if (txt.isBlank()) {
            return
        }
        // Finds the first occurrence of the hour digits. The minute digits are then searched only
        // after the hour, so a minute equal to the hour is not matched at the hour's position.
        val hourStartIndex = txt.indexOf(timeHour.toString())
        val hourEndIndex = hourStartIndex + timeHour.toString().length
        val minuteStartIndex = txt.indexOf(timeMinute.toString(), hourEndIndex) + timeMinute.toString().length

        val hourTxt = timeShow.text
        val hourSs = SpannableString(hourTxt)
        val hourRssb = RelativeSizeSpan(0.44f)
        val minuteRssb = RelativeSizeSpan(0.44f)
        // Shrinks the text between the hour digits and the minute digits to 0.44 of its size,
        // leaving both numbers at full size.
        hourSs.setSpan(hourRssb, hourEndIndex, txt.indexOf(timeMinute.toString(), hourEndIndex), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Shrinks everything after the minute digits to the end of the text.
        hourSs.setSpan(minuteRssb, minuteStartIndex, txt.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        timeShow.text = hourSs
    }

    /**
     * Each of the four picker events, including the initial one, leads to the same full refresh
     * through updateTimeDisplay.
     */
    inner class CirclePickerListener : OnTimerChangeListener {
        override fun onStartTimeChanged(startDegree: Float, endDegree: Float) {
            updateTimeDisplay(startDegree, endDegree)
        }

        override fun onEndTimeChanged(startDegree: Float, endDegree: Float) {
            updateTimeDisplay(startDegree, endDegree)
        }

        override fun onRangeMoved(startDegree: Float, endDegree: Float) {
            updateTimeDisplay(startDegree, endDegree)
        }

        override fun onInitialTime(startDegree: Float, endDegree: Float) {
            updateTimeDisplay(startDegree, endDegree)
        }
    }
}
