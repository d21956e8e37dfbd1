/*
 * Shows a bottom dialog with two side-by-side wheels for choosing a time, hours 00–23 and minutes
 * 00–59, each stored as a zero-padded string. Each wheel's item-selected listener writes the
 * picked string into selectedHour or selectedMinute. genContentView builds the layout, keeps a
 * reference to each wheel, and then calls restoreSelection so the wheels open on the stored
 * values, which start at 18:00. Before genContentView runs, both picker references are null and
 * restoreSelection does nothing.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.localizedString
import ai.ling.luka.app.view.dialog.BaseBottomDialog
import ai.ling.skel.view.DatePicker.WheelPicker
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sp
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topOf
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors as ColorResolver

class TimePickerWheelDialog : BaseBottomDialog() {

    var minutePicker: WheelPicker? = null

    var hourPicker: WheelPicker? = null

    /**
     * Filled once in init and never changed afterwards; selections are matched against these lists
     * by string equality.
     */
    val hours: MutableList<String> = mutableListOf()
    val minutes: MutableList<String> = mutableListOf()

    init {
        (0 until 24).forEach {
            // "%02d" pads single digits, so 7 becomes "07", which keeps entries in the same form
            // as the defaults "18" and "00".
            hours.add(String.format("%02d", it))
        }
        (0 until 60).forEach {
            minutes.add(String.format("%02d", it))
        }
    }

    /**
     * These defaults must be exact entries of hours and minutes, because restoreSelection finds
     * them with indexOf.
     */
    private var selectedHour: String = "18"
    private var selectedMinute: String = "00"

    private fun onHourSelected(picker: WheelPicker?, any: Any?, pos: Int) {
        // The cast works because this wheel's data is the hours list of Strings; picker and pos
        // are not used.
        this.selectedHour = any as String
    }

    private fun onMinuteSelected(picker: WheelPicker?, any: Any?, pos: Int) {
        this.selectedMinute = any as String
    }

    /**
     * Applies the same look to both wheels and sets the data last.
     */
    private fun configurePicker(picker: WheelPicker, data: List<String>) {
        picker.isAtmospheric = true
        picker.isCurved = true
        picker.setIndicator(true)
        picker.visibleItemCount = 6
        picker.setItemTextColor(ColorResolver.shared("#999999"))
        picker.setSelectedItemTextColor(ColorResolver.shared("#000000"))
        picker.setItemTextSize(picker.context.sp(24))
        picker.setItemSpace(picker.context.dip(20))
        picker.setIndicatorSize(4)
        picker.setIndicatorColor(ColorResolver.shared("#D2D2D2"))
        picker.data = data
    }

    // Scrolls both wheels to the currently selected values
    fun restoreSelection() {
        minutePicker?.run {
            selectedItemPosition = data.indexOf(selectedMinute)
        }

        hourPicker?.run {
            selectedItemPosition = data.indexOf(selectedHour)
        }
    }

    override fun genContentView(): View {
        val v = z7().linearLayout {
            // Fixes the row at 243dp tall with a 10dp margin above and below.
            layoutParams = (LinearLayout.LayoutParams(matchParent, dip(243))).also {
                it.verticalMargin = dip(10)
            }
            orientation = LinearLayout.HORIZONTAL


            relativeLayout {
                // The label is 50dp tall and pinned to the bottom; it gets a generated id so that
                // topOf can refer to it.
                val hourLabel = addText(localizedString(context, R.string.common_hour)) {
                    textSize = 17f
                    textColor = Color.parseColor("#666666")
                    id = View.generateViewId()
                    gravity = Gravity.CENTER
                }.lparams(matchParent, dip(50)) {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }

                customView<WheelPicker> {
                    configurePicker(this, hours)
                    setOnItemSelectedListener { picker, any, pos ->
                        onHourSelected(picker, any, pos)
                    }
                }.lparams(matchParent, wrapContent) {
                    // Stretches the wheel from the top of the column down to the top edge of the
                    // label.
                    topOf(hourLabel)
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }.also {
                    // Kept so restoreSelection can scroll this wheel later.
                    this@TimePickerWheelDialog.hourPicker = it
                }
            }.lparams(0, LinearLayout.LayoutParams.WRAP_CONTENT) {
                height = matchParent
                weight = 1f

            }

            relativeLayout {
                val minuteLabel = addText(localizedString(context, R.string.common_minute)) {
                    textSize = 17f
                    textColor = Color.parseColor("#666666")
                    id = View.generateViewId()
                    gravity = Gravity.CENTER
                }.lparams(matchParent, dip(50)) {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }

                customView<WheelPicker> {
                    configurePicker(this, minutes)

                    setOnItemSelectedListener { picker, any, pos ->
                        onMinuteSelected(picker, any, pos)
                    }

                }.lparams(matchParent, wrapContent) {
                    topOf(minuteLabel)
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }.apply {
                    // apply stores the reference just as also does for the hour wheel.
                    this@TimePickerWheelDialog.minutePicker = this
                }
            }.lparams(0, LinearLayout.LayoutParams.WRAP_CONTENT) {
                height = matchParent
                weight = 1f

            }
        }

        // Runs only after both wheels are assigned; without it, the wheels would not be moved to
        // the stored hour and minute.
        restoreSelection()

        return v
    }

}
