/*
 * A bottom-anchored dialog for picking a course start time and end time, using hour wheels that
 * run from 06 to 23 and minute wheels that offer only 00 and 30. Each wheel's items are built from
 * one of two helper lists, hour options or minute options, in the same order. Wheel positions can
 * therefore be turned back into DateTime values by indexing freshly built lists. Callers set the
 * four selected fields and onConfirmClick before the dialog appears, and onResume moves the wheels
 * to those presets. When the last end hour is chosen, the end minutes are limited to 00.
 * Confirming passes all four values to the callback and then calls dismissDialog.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseDialogFragment
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getContextString
import ai.ling.skel.view.DatePicker.WheelPicker
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sp
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.wrapContent
import org.joda.time.DateTime
import app.ui.theme.ThemeColors

class ClassScheduleCourseTimePickerDialog : BaseDialogFragment() {

    /**
     * Only the hour-of-day of these two bounds is used, to count and generate the hour options.
     * Their date, minutes and seconds are those of the moment this dialog object was created, and
     * every hour option inherits them.
     */
    private val earliestHour = DateTime.now().withHourOfDay(6)
    private val latestHour = DateTime.now().withHourOfDay(23)

    /**
     * These are presets supplied by the caller and are read only in onResume, to position the
     * wheels. They default to 06 and 00, and nothing in this class writes the picked times back
     * into them.
     */
    var selectedStartHour: DateTime = buildHourOptions().first()
    var selectedStartMinute: DateTime = buildMinuteOptions().first()
    var selectedEndHour: DateTime = buildHourOptions().first()
    var selectedEndMinute: DateTime = buildMinuteOptions().first()

    /**
     * It receives the four picked values on confirm, and the default does nothing. Only hourOfDay
     * of the hour values and minuteOfHour of the minute values reflect the selection; their other
     * fields come from DateTime.now() at build time.
     */
    var onConfirmClick: ((startHour: DateTime, startMinute: DateTime, endHour: DateTime, endMinute: DateTime) -> Unit) =
        { _, _, _, _ -> }

    private lateinit var txtStartTimeHint: TextView
    private lateinit var txtEndTimeHint: TextView
    private lateinit var llTimePickerContainer: LinearLayout
    private lateinit var startHourPicker: WheelPicker
    private lateinit var startMinutePicker: WheelPicker
    private lateinit var endHourPicker: WheelPicker
    private lateinit var endMinutePicker: WheelPicker
    private lateinit var btnConfirm: TextView

    init {
        // The layout built here assigns every lateinit view field, and both onResume and the
        // confirm click dereference those fields.
        generateView {
            relativeLayout {
                setBackgroundColor(ThemeColors.instance.colorSecondary)
                topPadding = dip(17)

                txtStartTimeHint = addText(context.getContextString(R.string.ai_ling_luka_class_schedule_time_picker_text_start_time)) {
                    // The generated id lets the wheel row be laid out below this hint. The end
                    // hint needs no id because nothing is positioned relative to it.
                    id = View.generateViewId()
                    textSize = 17F
                    setTextColor(ThemeColors.instance.toColorInt("#888888"))
                }.lparams {
                    leftMargin = dip(20)
                }

                txtEndTimeHint = addText(context.getContextString(R.string.ai_ling_luka_class_schedule_time_picker_text_end_time)) {
                    textSize = 17F
                    setTextColor(ThemeColors.instance.toColorInt("#888888"))
                }.lparams {
                    // This places the end hint at the far end of the same top row as the start
                    // hint.
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    rightMargin = dip(20)
                }

                llTimePickerContainer = linearLayout {
                    // The confirm button is positioned below this row, so the row needs its own
                    // id.
                    id = View.generateViewId()

                    // The four numeric wheels use width 0 with weight 1, so they split the row
                    // width equally. The three separator wheels wrap their single character and
                    // are centred vertically.
                    startHourPicker = customView<WheelPicker> {
                        visibleItemCount = 5
                        setAtmospheric(true)
                        setCurved(true)
                        itemTextColor = ThemeColors.instance.toColorInt("#888888")
                        selectedItemTextColor = ThemeColors.instance.colorPrimary
                        itemTextSize = sp(24)
                        itemSpace = dip(18)
                        setIndicator(true)
                        indicatorColor = ThemeColors.instance.toColorInt("#2F80ED")
                        indicatorSize = dip(1)
                        setSameWidth(true)
                        // The last hour is dropped, so the start wheel offers 06 to 22 (17 items)
                        // while the end wheel offers 06 to 23. Because this list is a prefix of
                        // the full list, start position n still maps to buildHourOptions()[n].
                        data = buildHourOptions().subList(0, buildHourOptions().size - 1)
                            .map { it.toString("HH") }
                    }.lparams(0, wrapContent) { weight = 1F }

                    // This single-item wheel only displays the colon and is not kept in a field,
                    // because its selection is never read.
                    customView<WheelPicker> {
                        visibleItemCount = 5
                        setAtmospheric(true)
                        setCurved(true)
                        itemTextColor = ThemeColors.instance.toColorInt("#888888")
                        selectedItemTextColor = ThemeColors.instance.colorPrimary
                        itemTextSize = sp(24)
                        itemSpace = dip(18)
                        setIndicator(true)
                        indicatorColor = ThemeColors.instance.toColorInt("#2F80ED")
                        indicatorSize = dip(1)
                        setSameWidth(true)
                        data = listOf(":")
                    }.lparams(wrapContent, wrapContent) {
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    startMinutePicker = customView<WheelPicker> {
                        visibleItemCount = 5
                        setAtmospheric(true)
                        setCurved(true)
                        itemTextColor = ThemeColors.instance.toColorInt("#888888")
                        selectedItemTextColor = ThemeColors.instance.colorPrimary
                        itemTextSize = sp(24)
                        itemSpace = dip(18)
                        setIndicator(true)
                        indicatorColor = ThemeColors.instance.toColorInt("#2F80ED")
                        indicatorSize = dip(1)
                        setSameWidth(true)
                        data = buildMinuteOptions().map { it.toString("mm") }
                    }.lparams(0, wrapContent) { weight = 1F }

                    customView<WheelPicker> {
                        visibleItemCount = 5
                        setAtmospheric(true)
                        setCurved(true)
                        itemTextColor = ThemeColors.instance.toColorInt("#888888")
                        selectedItemTextColor = ThemeColors.instance.colorPrimary
                        itemTextSize = sp(24)
                        itemSpace = dip(18)
                        setIndicator(true)
                        indicatorColor = ThemeColors.instance.toColorInt("#2F80ED")
                        indicatorSize = dip(1)
                        setSameWidth(true)
                        data = listOf("-")
                    }.lparams(wrapContent, wrapContent) {
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    endHourPicker = customView<WheelPicker> {
                        visibleItemCount = 5
                        setAtmospheric(true)
                        setCurved(true)
                        itemTextColor = ThemeColors.instance.toColorInt("#888888")
                        selectedItemTextColor = ThemeColors.instance.colorPrimary
                        itemTextSize = sp(24)
                        itemSpace = dip(18)
                        setIndicator(true)
                        indicatorColor = ThemeColors.instance.toColorInt("#2F80ED")
                        indicatorSize = dip(1)
                        setSameWidth(true)
                        // The end wheel gets all 18 hours, from 06 to 23.
                        data = buildHourOptions().map { it.toString("HH") }

                        // The position indexes buildHourOptions(), so position 17 (size 18 minus
                        // 1) is 23:00.
                        setOnItemSelectedListener { _, _, position ->
                            // 以“mm”格式设置结束分钟选择器的数据
                            fun setEndMinutePickerData(data: List<DateTime>) {
                                endMinutePicker.data = data.map { it.toString("mm") }
                            }

                            // 选中最晚的小时时，结束分钟只保留第一个选项，否则载入所有分钟数据
                            if (position == buildHourOptions().size - 1) {
                                setEndMinutePickerData(listOf(buildMinuteOptions().first()))
                            } else {
                                setEndMinutePickerData(buildMinuteOptions())
                            }
                        }
                    }.lparams(0, wrapContent) { weight = 1F }

                    customView<WheelPicker> {
                        visibleItemCount = 5
                        setAtmospheric(true)
                        setCurved(true)
                        itemTextColor = ThemeColors.instance.toColorInt("#888888")
                        selectedItemTextColor = ThemeColors.instance.colorPrimary
                        itemTextSize = sp(24)
                        itemSpace = dip(18)
                        setIndicator(true)
                        indicatorColor = ThemeColors.instance.toColorInt("#2F80ED")
                        indicatorSize = dip(1)
                        setSameWidth(true)
                        data = listOf(":")
                    }.lparams(wrapContent, wrapContent) {
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    endMinutePicker = customView<WheelPicker> {
                        visibleItemCount = 5
                        setAtmospheric(true)
                        setCurved(true)
                        itemTextColor = ThemeColors.instance.toColorInt("#888888")
                        selectedItemTextColor = ThemeColors.instance.colorPrimary
                        itemTextSize = sp(24)
                        itemSpace = dip(18)
                        setIndicator(true)
                        indicatorColor = ThemeColors.instance.toColorInt("#2F80ED")
                        indicatorSize = dip(1)
                        setSameWidth(true)
                        // This starts with both minutes, and the end hour listener replaces it
                        // whenever an end hour is selected.
                        data = buildMinuteOptions().map { it.toString("mm") }
                    }.lparams(0, wrapContent) { weight = 1F }
                }.lparams(matchParent, wrapContent) {
                    // The wheel row is placed 30dp below the start hint, with 6dp of space above
                    // the confirm button.
                    below(txtStartTimeHint)
                    topMargin = dip(30)
                    bottomMargin = dip(6)
                }

                btnConfirm = addText(context.getContextString(R.string.ai_ling_luka_class_schedule_time_picker_button_confirm)) {
                    textSize = 16F
                    setTextColor(ThemeColors.instance.toColorInt("#2F80ED"))
                    paint.isFakeBoldText = true

                    setOnClickListener {
                        // Each position indexes a freshly built list in the same order the wheel
                        // data came from. For example, end hour position 3 gives 09 and end minute
                        // position 1 gives 30. When the end minutes were cut to one item, the
                        // position is 0 and gives 00.
                        onConfirmClick(
                            buildHourOptions()[startHourPicker.currentItemPosition],
                            buildMinuteOptions()[startMinutePicker.currentItemPosition],
                            buildHourOptions()[endHourPicker.currentItemPosition],
                            buildMinuteOptions()[endMinutePicker.currentItemPosition]
                        )
                        // The callback runs before the dialog is dismissed.
                        dismissDialog()
                    }
                }.lparams(matchParent, dip(56)) {
                    below(llTimePickerContainer)
                }
            }
        }
    }

    // 从最早到最晚的每个整点
    private fun buildHourOptions(): List<DateTime> {
        val result = mutableListOf<DateTime>()
        // With bounds 6 and 23 this gives 23 - 6 + 1 = 18 options, 06:00 through 23:00, each one
        // hour after the last.
        val optionCount = latestHour.hourOfDay - earliestHour.hourOfDay + 1

        for (i in 0 until optionCount) {
            result += earliestHour.plusHours(i)
        }

        return result
    }

    // 每半小时一个分钟选项
    private fun buildMinuteOptions(): List<DateTime> {
        // The list is rebuilt from the current time on every call, so only minuteOfHour of these
        // values is stable between calls.
        val firstTime = DateTime.now().withMinuteOfHour(0)
        val result = mutableListOf<DateTime>()
        // 60 / 30 gives 2 options, minute 00 and minute 30.
        val optionCount = 60 / 30

        for (i in 0 until optionCount) {
            result += firstTime.plusMinutes(i * 30)
        }

        return result
    }

    override fun onResume() {
        // Copying the property into a local val lets the null check smart-cast it for the window
        // setup below.
        val dialog = dialog
        if (dialog != null) {
            val params = dialog.window?.attributes

            // The window spans the full width, fits its content height, sits at the bottom of the
            // screen, and has a transparent background (colour 0), so only the layout's own colour
            // shows.
            params?.width = matchParent
            params?.height = wrapContent

            dialog.window?.attributes = params
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        }

        // Presets are matched by hourOfDay and minuteOfHour alone, so their dates and seconds do
        // not matter. For example, a start preset of 09:30 selects hour index 3 and minute index
        // 1.
        startHourPicker.setSelectedItemPosition(buildHourOptions().indexOfFirst { it.hourOfDay == selectedStartHour.hourOfDay })
        startMinutePicker.setSelectedItemPosition(buildMinuteOptions().indexOfFirst { it.minuteOfHour == selectedStartMinute.minuteOfHour })
        endHourPicker.setSelectedItemPosition(buildHourOptions().indexOfFirst { it.hourOfDay == selectedEndHour.hourOfDay })
        endMinutePicker.setSelectedItemPosition(buildMinuteOptions().indexOfFirst { it.minuteOfHour == selectedEndMinute.minuteOfHour })

        super.onResume()
    }
}
