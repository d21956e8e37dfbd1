/*
 * Shows a bottom dialog with two cyclic wheels for choosing a time as zero-padded hour and minute
 * strings. The hour and minute lists are filled once at construction. createContentView builds the
 * wheels from these lists, and each wheel's selection listener writes the chosen text into
 * selectedHour or selectedMinute. syncPickers moves the wheels to the current selection, so values
 * set before the view is built are shown once it exists. Both wheels share one scroll rule: when
 * zeroHourBlocked is set, confirm is disabled whenever a wheel comes to rest while the hour wheel
 * is on its first item.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.skel.view.DatePicker.WheelPicker
import android.view.View
import android.widget.RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors as ColorResolver
import app.ui.theme.TextSizes as DimensionResolver

class TimePickerWheelDialog: BaseBottomDialog() {

    /**
     * Holds "00" to "23", so each entry's index equals its hour and position 0 is "00".
     */
    val hours = mutableListOf<String>()
    val minutes =mutableListOf<String>()

    var hourPicker: WheelPicker? = null
    var minutePicker: WheelPicker? = null

    /**
     * Kotlin runs initialisers and init blocks in declaration order, so both lists already exist
     * here. Zero-padding turns 7 into "07", matching the "HH:mm" text.
     */
    init {
        /* build hour & minute array */
        for (i in 0..23) {
            hours.add(String.format("%02d", i))
        }
        for (i in 0..59) {
            minutes.add(String.format("%02d", i))
        }
    }

    private var _selectedHour = "00"
    private var _selectedMinute = "00"
    /**
     * Set by the wheel listener or by the setting button from its "HH:mm" text, so it holds an entry
     * of the list. The default "00" is the first entry of both lists.
     */
    var selectedHour: String
        get() = _selectedHour
        set(value) { _selectedHour = value }
    var selectedMinute: String
        get() = _selectedMinute
        set(value) { _selectedMinute = value }

    /**
     * When true, confirm is disabled whenever a wheel stops scrolling while the hour wheel sits on
     * position 0 ("00").
     */
    var zeroHourBlocked = false

    private fun onHourSelected(picker: WheelPicker?, item: Any?, position: Int) {
        // The cast holds because the hour wheel is given only the strings of hours.
        selectedHour = item as String
    }

    private fun onMinuteSelected(picker: WheelPicker?, item: Any?, position: Int) {
        selectedMinute = item as String
    }

    /**
     * Looks up each selected string in its wheel's data and scrolls to it; for example,
     * selectedHour "07" gives index 7. Before createContentView both pickers are null and nothing
     * happens. The !! throws only if a wheel has no data set.
     */
    fun syncPickers() {
        this.minutePicker?.let {
            val idx = it.data?.indexOf(this.selectedMinute)!!
            it.setSelectedItemPosition(idx)
        }
        this.hourPicker?.let {
            val idx = it.data?.indexOf(this.selectedHour)!!
            it.setSelectedItemPosition(idx)
        }
    }

    /**
     * Both wheels are created and stored in the fields before syncPickers runs at the end, so it
     * can position them.
     */
    override fun createContentView(): View {
        val root = RelativeLayout(activity).apply {
            layoutParams = RelativeLayout.LayoutParams(dip(170), dip(180)).apply {
                topMargin = dip(10)
                bottomMargin = dip(10)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }

            hourPicker = WheelPicker(activity).apply {
                layoutParams = RelativeLayout.LayoutParams(dip(30), wrapContent).apply {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    leftMargin = dip(30)
                }

                val colorResolver = ColorResolver.instance
                itemTextColor = colorResolver.defaultTextColor()
                itemTextSize = dip(DimensionResolver.itemTextSize())
                visibleItemCount = 5
                setAtmospheric(true)
                isCyclic = true
                setData(hours)
                setOnItemSelectedListener { picker, item, position ->
                    onHourSelected(picker, item, position)
                }
                onWheelChangeListener = object : WheelPicker.OnWheelChangeListener {
                    override fun onWheelScrolled(offset: Int) { }

                    // Any state other than 0 means the wheel is moving, so confirm is enabled;
                    // only at rest is the hour position checked against zeroHourBlocked.
                    override fun onWheelScrollStateChanged(state: Int) {
                        if (state != 0) {
                            setConfirmEnabled(true)
                            return
                        }

                        /* with zeroHourBlocked, keep OK disabled while the hour wheel is at its first item */
                        hourPicker?.let {
                            if (it.currentItemPosition == 0 && zeroHourBlocked) {
                                setConfirmEnabled(false)
                            }
                            else {
                                setConfirmEnabled(true)
                            }

                        } ?: kotlin.run {
                            setConfirmEnabled(true)
                        }
                    }

                    override fun onWheelSelected(position: Int) { }
                }
            }

            minutePicker = WheelPicker(activity).apply {
                layoutParams = RelativeLayout.LayoutParams(dip(30), wrapContent).apply {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    rightMargin = dip(30)
                }

                val colorResolver = ColorResolver.instance
                itemTextColor = colorResolver.defaultTextColor()
                itemTextSize = dip(DimensionResolver.itemTextSize())
                setAtmospheric(true)
                isCyclic = true
                visibleItemCount = 5
                setData(minutes)
                setOnItemSelectedListener { picker, item, position ->
                    onMinuteSelected(picker, item, position)
                }
                onWheelChangeListener = object : WheelPicker.OnWheelChangeListener {
                    override fun onWheelScrolled(offset: Int) { }

                    // Repeats the hour wheel's rule, so stopping the minute wheel also re-checks
                    // where the hour wheel rests.
                    override fun onWheelScrollStateChanged(state: Int) {
                        if (state != 0) {
                            setConfirmEnabled(true)
                            return
                        }

                        /* with zeroHourBlocked, keep OK disabled while the hour wheel is at its first item */
                        hourPicker?.let {
                            if (it.currentItemPosition == 0 && zeroHourBlocked) {
                                setConfirmEnabled(false)
                            }
                            else {
                                setConfirmEnabled(true)
                            }

                        } ?: kotlin.run {
                            setConfirmEnabled(true)
                        }
                    }

                    override fun onWheelSelected(position: Int) { }
                }
            }
            // Confirm starts disabled and syncPickers does not change it, so it is first enabled
            // by a scroll state change on either wheel.
            this@TimePickerWheelDialog.setConfirmEnabled(false)

            addView(hourPicker)
            addView(minutePicker)

            syncPickers()
        }

        return root
    }
}
