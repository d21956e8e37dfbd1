/*
 * Builds a sleep-timer picker: a hidden countdown label above a list of preset choices, where
 * tapping a row reports a command value, or for the last row a custom duration in minutes, through
 * onSelectedTime. Outside code then calls setCountDown with the remaining seconds. A positive
 * value attaches this layout to the shared ReadingClockInCountdown singleton, whose ticks refresh
 * the label and reselect row 0 at zero. A value of zero or less detaches it and hides the label.
 * createView must run first because every public method touches its lateinit views.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.DevicePlayerTimerCloseValues
import ai.ling.luka.app.model.repo.ReadingClockInCountdown
import ai.ling.luka.app.widget.NestedListView
import ai.ling.luka.app.view.dialog.HourMinuteDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onItemClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import app.ui.theme.ThemeColors

class DevicePlayerTimerLayout(
    private val fragment: Fragment,
    private val dataSource: ArrayList<String>
): BaseLayout() {

    private lateinit var lvTimeSelector: NestedListView

    private lateinit var tvCountDownDescriptionTip: TextView

    private lateinit var context: Context

    //选择时间预定义值 外层监听到此值进行与设备的交互
    var onSelectedTime: (time: Int, position: Int) -> Unit = { _, _ -> }

    private lateinit var dgTimePickerWhile: HourMinuteDialog

    override fun createView(context: Context): View {
        this.context = context
        return context.verticalLayout {
            lparams {
                width = matchParent
                height = matchParent
            }
            //显示顶部倒计时
            tvCountDownDescriptionTip = addText {
                textColor = ThemeColors.color("#888888")
                textSize = 13f
                textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            }.lparams {
                width = matchParent
                height = dip(16)
                leftMargin = dip(20)
                topMargin = dip(2)
            }

            // Hidden until setCountDown reports a positive remaining time.
            tvCountDownDescriptionTip.hide()
            lvTimeSelector = customView<NestedListView> {
                //不显示分割线
                dividerHeight = 0
                lparams {
                    width = matchParent
                    height = matchParent
                    topMargin = dip(3)
                }
            }
            // The adapter shares dataSource, so the custom-time row is whatever entry comes last
            // in that list.
            lvTimeSelector.adapter = DevicePlayerTimerAdapter(context, dataSource)
            lvTimeSelector.onItemClick { _, _, position, _ ->
                if (position == dataSource.size - 1) {
                    openTimePicker()
                } else {
                    onSelectedTime(positionToCommandValue(position), position)
                }
            }
        }
    }

    //通过下标询问具体代码值
    private fun positionToCommandValue(position: Int): Int {

        // Rows beyond 6 that are not the last row fall back to the same value as row 0.
        return when (position) {
            0 -> DevicePlayerTimerCloseValues.CloseTimer.toCommandValue()
            1 -> DevicePlayerTimerCloseValues.Five.toCommandValue()
            2 -> DevicePlayerTimerCloseValues.Ten.toCommandValue()
            3 -> DevicePlayerTimerCloseValues.Twenty.toCommandValue()
            4 -> DevicePlayerTimerCloseValues.Thirty.toCommandValue()
            5 -> DevicePlayerTimerCloseValues.Sixty.toCommandValue()
            6 -> DevicePlayerTimerCloseValues.PlayEnd.toCommandValue()
            else -> DevicePlayerTimerCloseValues.CloseTimer.toCommandValue()
        }
    }

    //显示倒计时 动态切换显示隐藏
    private fun showCountDown(timeValue: Int) {
        if (timeValue <= 0) {
            tvCountDownDescriptionTip.hide()
        } else {
            tvCountDownDescriptionTip.show()
            // Input is seconds, so 125 shows as 2 minutes and 5 seconds in the formatted string.
            val min = timeValue / 60
            val sec = timeValue % 60
            tvCountDownDescriptionTip.text =
                getAppString(R.string.device_player_time_counter_tick)
                    .format(min, sec)
        }

    }

    private fun openTimePicker() {
        // A new dialog is made on every open, so the field always holds the most recent one for
        // the confirm and cancel lambdas.
        dgTimePickerWhile = HourMinuteDialog()
        dgTimePickerWhile.zeroTimeBlocked = true
        dgTimePickerWhile.setOnCancel {
            dgTimePickerWhile.dismiss()
        }
        dgTimePickerWhile.setOnConfirm {
            val hour = (dgTimePickerWhile.selectedHour).toInt()
            val min = (dgTimePickerWhile.selectedMinute).toInt()
            // For example, 1 hour 30 minutes gives 90.
            val time = (hour * 60 + min)
            onSelectedTime(time, dataSource.size -1)
            dgTimePickerWhile.dismiss()
        }
        dgTimePickerWhile.show(fragment.requireFragmentManager(), "TimerSelectorDialog")
    }

    //启动本地倒计时
    private fun startTimer(secTime: Int) {
        // Assigning replaces any earlier callback, so only the layout that called last gets ticks
        // from the shared countdown.
        ReadingClockInCountdown.instance.callback = { time ->
            if (time <= 0) {
                // When time runs out, the list selection returns to the first row.
                highlightItem(0)
            }
            showCountDown(time)
        }

        ReadingClockInCountdown.instance.start(secTime)
    }

    //设置关闭时间
    /** 1. 大于0 执行倒计时
     *  2. 小于等于0 关闭
     *
     */
    fun setCountDown(timeValue: Int) {
        if (timeValue <= 0) {
            cancelTimer()
            showCountDown(0)

        } else {
            startTimer(timeValue)
        }
    }

    /**
     * Out-of-range indexes are ignored, and the cast quietly does nothing if the adapter is not a
     * DevicePlayerTimerAdapter.
     */
    fun highlightItem(index: Int) {
        if (index < 0 || index >= dataSource.size) {
            return
        }

        (lvTimeSelector.adapter as? DevicePlayerTimerAdapter)?.selectedIndex = index
    }

    //关闭定时器
    fun cancelTimer() {
        // This only detaches this layout's callback, so later ticks no longer update the label or
        // the selection.
        ReadingClockInCountdown.instance.callback = null
    }


}
