/*
 * Lays out a night-mode time-range editor: two NightModeView labels for start and end time, a
 * CirclePicker beneath them with the duration text centred in its container, and a help icon.
 * Every change the CirclePicker reports goes through TimerChangeListener into updateTimeDisplay.
 * That method turns picker degrees into minutes, where one degree is two minutes and 720 degrees
 * is a whole day, then writes the start label, the end label and the duration text. timeSettings
 * reads back those label strings together with turnOn, so it reflects the last display update and
 * the last applyTurnOnState call. setInitialTime converts HH:MM strings the opposite way before
 * handing degrees to the picker.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import ai.ling.lib.skel.extension.runOnMainThread
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.setInvisible
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.TimeQuantumEntity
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
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import listener.OnTimerChangeListener
import app.ui.theme.ThemeColors
import kotlin.math.floor

/**
 * Builds its whole view tree in init, so every lateinit view is assigned once construction
 * returns; applyTurnOnState, setInitialTime and timeSettings depend on those views being there.
 */
class TimeQuantumPickerView(ctx: Context) : RelativeLayout(ctx) {
    // 定时开关的状态
    var turnOn = false

    // 帮助按钮显示隐藏
    var helpViewVisible = true
        set(value) {
            // helpView is touched only after it has been assigned, and the stored value is also
            // read in init to choose the help icon's first visibility.
            runOnMainThread {
                if (::helpView.isInitialized) {
                    if (value) {
                        helpView.show()
                    } else {
                        helpView.setInvisible()
                    }
                }
            }
            field = value
        }

    // 开始时间、结束时间
    private lateinit var startTimeView: NightModeView
    private lateinit var endTimeView: NightModeView

    // 开始时间、结束时间的容器
    private lateinit var timeContainer: LinearLayout

    // 时间间隔显示
    private lateinit var timeShow: TextView

    // 定时选择器
    private lateinit var circlePicker: CirclePicker

    // 定时选择器的容器
    private lateinit var circlePickerContainer: InterceptRelativeLayout

    // 帮助按钮
    private lateinit var helpView: ImageView

    /**
     * Read when the help icon is clicked, not when the icon is built, so a handler assigned after
     * construction still takes effect.
     */
    var onHelpClick: () -> Unit = {}

    init {
        relativeLayout {
            this.layoutParams = LayoutParams(wrapContent, matchParent)

            // 开始时间、结束时间
            linearLayout {
                // The siblings of this RelativeLayout are positioned with below() rules, which
                // refer to views by id, so each sibling gets a generated id.
                this.id = View.generateViewId()

                customView<NightModeView> {
                    this.modeImgRes = R.drawable.ic_night_mode_start
                    this.modeTitleTxt = getAppString(R.string.ai_ling_luka_night_mode_text_start_time)
                    this.gravity = Gravity.CENTER_HORIZONTAL
                }.lparams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
                    // Width 0 with weight 1 on both labels splits the row's width equally between
                    // start and end time.
                    width = 0
                    weight = 1f
                }.apply {
                    startTimeView = this
                }

                customView<NightModeView> {
                    this.modeImgRes = R.drawable.ic_night_mode_end
                    this.modeTitleTxt = getAppString(R.string.ai_ling_luka_night_mode_text_end_time)
                    this.gravity = Gravity.CENTER_HORIZONTAL
                }.lparams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
                    width = 0
                    weight = 1f
                }.apply {
                    endTimeView = this
                }
            }.lparams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) {
                topMargin = dip(18)
                width = matchParent
            }.apply {
                timeContainer = this
            }

            // 定时选择器及时间间隔
            customView<InterceptRelativeLayout> {
                this.id = View.generateViewId()

                timeShow = addTextDefaults {
                    textSize = 34f
                    textColor = ThemeColors.coloredHex("#E53935")
                }.apply {
                    layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The duration text sits in the centre of the picker's container.
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                }

                // 定时选择器
                circlePicker = customView<CirclePicker> {
                    // Every kind of picker change, including the initial placement, ends in
                    // updateTimeDisplay.
                    setOnTimerChangeListener(TimerChangeListener())
                }
            }.lparams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) {
                // Relies on timeContainer's generated id, which is set at the top of that block.
                below(timeContainer)
            }.apply {
                circlePickerContainer = this
            }

            imageView {
                this.id = View.generateViewId()
                if (helpViewVisible) {
                    show()
                } else {
                    setInvisible()
                }
                imageResource = R.drawable.ic_night_mode_help
                onClick { onHelpClick() }
            }.lparams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) {
                // Relies on the container's generated id, so the icon sits under the picker.
                below(circlePickerContainer)
                addRule(RelativeLayout.ALIGN_PARENT_END)
                rightMargin = dip(20)
                bottomMargin = dip(30)
            }.apply {
                helpView = this
            }
        }
    }

    /**
     * 格式化小于10的时间单位
     */
    private fun formatTimeUnit(time: Int) = String.format(
        getAppString(R.string.ai_ling_luka_night_mode_text_time_unit),
        time
    )

    /**
     * 时间HH:MM转换为圆环角度
     * @param time 时分 HH:MM
     * @return 当前时间在圆环上的角度
     */
    private fun timeToDegree(time: String?): Float {
        // Halves minutes since midnight to get degrees: 22:30 gives 1350 minutes and 675 degrees.
        // Text without a second part or with non-numeric parts throws from get or toInt; only a
        // null input returns 0.
        val times = time?.split(":")
        val hour = times?.get(0)?.toInt()
        val minute = times?.get(1)?.toInt()
        return if (hour == null || minute == null) {
            0f
        } else {
            ((hour * 60 + minute) * 720 / 1440f)
        }
    }

    /**
     * 显示开始时间、结束时间及时间间隔
     * @param startDegree 开始时间的角度
     * @param endDegree 结束时间的角度
     */
    private fun updateTimeDisplay(startDegree: Float, endDegree: Float) {
        // 开始时间格式化为 时:分
        val startTime = (startDegree * 1440 / 720).toDouble()
        // Degrees are doubled back to minutes. For example, 661.5 degrees gives 1323 minutes, so
        // the hour is 22 and the minute is 3.
        var startTimeHour = floor(startTime / 60).toInt()
        var startTimeMinute = floor(startTime % 60).toInt()
        // 规范化为5的倍数
        startTimeMinute = when (startTimeMinute % 5) {
            // A minute that is not a multiple of 5 is rounded up to the next one, so minute 3
            // becomes 5 and the label reads 22:05.
            0 -> startTimeMinute
            else -> startTimeMinute + (5 - (startTimeMinute % 5))
        }
        // Hours and minutes below 10 go through formatTimeUnit, so single digits follow that
        // string resource's format.
        val startTimeTxt =
            "${if (startTimeHour < 10) formatTimeUnit(startTimeHour) else startTimeHour}:${if (startTimeMinute < 10) formatTimeUnit(startTimeMinute) else startTimeMinute}"
        startTimeView.modeTimeTxt = startTimeTxt

        // 结束时间格式化为 时:分
        val endTime = (endDegree * 1440 / 720).toDouble()
        // Same conversion and rounding as for the start time.
        var endTimeHour = floor(endTime / 60).toInt()
        var endTimeMinute = floor(endTime % 60).toInt()
        // 规范化为5的倍数
        endTimeMinute = when (endTimeMinute % 5) {
            0 -> endTimeMinute
            else -> endTimeMinute + (5 - (endTimeMinute % 5))
        }
        val endTimeTxt =
            "${if (endTimeHour < 10) formatTimeUnit(endTimeHour) else endTimeHour}:${if (endTimeMinute < 10) formatTimeUnit(endTimeMinute) else endTimeMinute}"
        endTimeView.modeTimeTxt = endTimeTxt

        // 开始与结束之间的时间间隔，跨过零点时加上一整天
        val timeBetween =
            if (endTime > startTime)
                // When end is not after start, the range crosses midnight and a 1440-minute day is
                // added, so equal values give a full 24 hours. Start 1200 (20:00) and end 360
                // (06:00) give 360 + 240 = 600 minutes, which is 10 h 0 min.
                endTime - startTime
            else
                endTime + (1440 - startTime)
        // The gap is measured from the unrounded minutes; only its minute part is then rounded up
        // to a multiple of 5.
        var timeBetweenHour = floor(timeBetween / 60).toInt()
        var timeBetweenMinute = floor(timeBetween % 60).toInt()
        // 规范化为5的倍数
        timeBetweenMinute = when (timeBetweenMinute % 5) {
            0 -> timeBetweenMinute
            else -> timeBetweenMinute + (5 - (timeBetweenMinute % 5))
        }
        // The duration resource receives the hour first and then the minute. highLighterTimeDigits
        // relies on both numbers appearing in that order in the result.
        val timeStr = String.format(getAppString(R.string.ai_ling_luka_night_mode_text_duration), timeBetweenHour, timeBetweenMinute)
        timeShow.text = timeStr
        highLighterTimeDigits(timeBetweenHour, timeBetweenMinute)
    }

    /**
     * 缩小时间间隔文字中小时、分钟数字之后的文字，使数字突出
     *
     * @param timeHour 小时
     * @param timeMinute 分
     */
    private fun highLighterTimeDigits(timeHour: Int, timeMinute: Int) {
        // Works on the text that updateTimeDisplay has just set.
        val timeDesc = timeShow.text
        if (timeDesc.isBlank()) {
            return
        }

        // Finds the first occurrence of the hour digits. The minute digits are searched only after
        // the hour, so a minute equal to the hour is not matched at the same spot.
        val hourStartIndex = timeDesc.indexOf(timeHour.toString())
        val hourEndIndex = hourStartIndex + timeHour.toString().length
        val minStartIndex = timeDesc.indexOf(timeMinute.toString(), hourEndIndex)
        val minEndIndex = minStartIndex + timeMinute.toString().length

        val spannableString = SpannableString(timeShow.text)
        // Text between the hour and minute numbers is drawn at 44% size, which makes the numbers
        // stand out.
        spannableString.setSpan(
            RelativeSizeSpan(0.44f),
            hourEndIndex,
            timeDesc.indexOf(timeMinute.toString(), hourEndIndex),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The same shrinking applies to everything from the end of the minute number to the end of
        // the text.
        spannableString.setSpan(
            RelativeSizeSpan(0.44f),
            minEndIndex,
            timeDesc.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        timeShow.text = spannableString
    }

    /**
     * 获取定时设定参数
     *
     * @return 定时设定参数
     */
    val timeSettings get() = TimeQuantumEntity(turnOn, startTimeView.modeTimeTxt, endTimeView.modeTimeTxt)

    /**
     * 应用开关状态
     *
     * @param turnOn 开关状态
     */
    fun applyTurnOnState(turnOn: Boolean) {
        // The start and end handle images switch between on and off drawables, while the two
        // colours passed stay the same in both states.
        circlePicker.setBtnRes(
            if (turnOn) R.drawable.ic_circle_picker_start_on else R.drawable.ic_circle_picker_start_off,
            if (turnOn) R.drawable.ic_circle_picker_end_on else R.drawable.ic_circle_picker_end_off,
            ThemeColors.coloredHex("#E53935"),
            ThemeColors.coloredHex("#FF7B7B")
        )
        // In the off state the duration text turns grey.
        timeShow.textColor = ThemeColors.coloredHex(if (turnOn) "#E53935" else "#BBBBBB") // 时间间隔的文字颜色
        // The time labels follow the switch state as well.
        startTimeView.setTimeEnabled(turnOn)
        endTimeView.setTimeEnabled(turnOn)
        // 关闭时由容器拦截事件
        circlePickerContainer.setIntercept(!turnOn)
        // Stored so that timeSettings reports the same state the view shows.
        this.turnOn = turnOn
    }

    /**
     * 设置初始时间
     *
     * @param initStartTime 开始时间
     * @param initEndTime 结束时间
     */
    fun setInitialTime(initStartTime: String, initEndTime: String) {
        // Used when the start string is empty or cannot be parsed: 600 degrees is 1200 minutes,
        // which is 20:00.
        var startDegree = 600f
        // Parse failures are swallowed, so the default degree stays in place.
        try {
            if (initStartTime.isNotEmpty()) {
                startDegree = timeToDegree(initStartTime)
            }
        } catch (_: Exception) {
        }
        // Used in the same way for the end time: 180 degrees is 360 minutes, which is 06:00.
        var endDegree = 180f
        try {
            if (initEndTime.isNotEmpty()) {
                endDegree = timeToDegree(initEndTime)
            }
        } catch (_: Exception) {
        }

        // Only the picker is given the degrees here. The labels are written by updateTimeDisplay
        // when the picker calls its listener.
        runOnMainThread {
            circlePicker.setInitialTime(startDegree, endDegree)
        }
    }

    /**
     * Forwards all four picker callbacks, each carrying both current degrees, to
     * updateTimeDisplay, so every kind of change refreshes the labels and the duration alike.
     */
    inner class TimerChangeListener : OnTimerChangeListener {
        override fun onStartTimeChanged(startDegree: Float, endDegree: Float) = updateTimeDisplay(startDegree, endDegree)
        override fun onEndTimeChanged(startDegree: Float, endDegree: Float) = updateTimeDisplay(startDegree, endDegree)
        override fun onRangeMoved(startDegree: Float, endDegree: Float) = updateTimeDisplay(startDegree, endDegree)
        override fun onInitialTime(startDegree: Float, endDegree: Float) = updateTimeDisplay(startDegree, endDegree)
    }
}
