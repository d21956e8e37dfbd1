/*
 * Shows two cyclic wheel pickers side by side in a bottom dialog, one for hours and one for
 * minutes. The init block fills their lists with 24 and 60 entries. Item-selected callbacks copy
 * the chosen strings into selectedHour and selectedMinute. Wheel-change listeners call
 * setConfirmEnabled each time a wheel settles. The picker fields stay null until createContentView
 * runs, so selectCurrentItems only moves wheels after that; createContentView calls it last so the
 * wheels open on the stored values.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.skel.view.DatePicker.WheelPicker
import android.view.View
import android.widget.RelativeLayout
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.wrapContent
import app.ui.theme.TextSizes
import app.ui.theme.ThemeColors

class HourMinuteDialog : BaseBottomDialog() {

    /*
    default (hour:minute) 00:00
     */
    private val hours: ArrayList<String> = ArrayList()
    /**
     * Holds 60 entries filled in init, so a minute wheel position equals the minute number.
     */
    private val minutes: ArrayList<String> = ArrayList()

    /**
     * Starts at "00" and has a private setter, so it changes only through the hour wheel's item
     * callback. selectCurrentItems finds it with indexOf in the hours list.
     */
    var selectedHour = "00"
        private set(value) { field = value }

    var selectedMinute = "00"
        private set(value) { field = value }

    /**
     * The cast holds because the hour wheel's data is the hours list of Strings.
     */
    private fun onHourSelected(picker: WheelPicker, item: Any?, position: Int) {
        selectedHour = item as String
    }

    private fun onMinuteSelected(picker: WheelPicker, item: Any?, position: Int) {
        selectedMinute = item as String
    }

    /**
     * Stays null until createContentView builds the wheel.
     */
    var hourPicker: WheelPicker? = null
        private set
    var minutePicker: WheelPicker? = null
        private set

    /**
     * When true, confirm is disabled while both wheels sit at position 0. It is read only inside
     * the wheel listeners, so a change takes effect at the next wheel settle.
     */
    var zeroTimeBlocked = false

    /**
     * Moves each built wheel to the index of its stored string. A picker not yet created is
     * skipped by the safe call.
     */
    fun selectCurrentItems() {
        minutePicker?.apply {
            // indexOf gives -1 when the string is not in the list, and that value is passed on
            // unchanged.
            val currentIndex = data?.indexOf(selectedMinute)!!
            setSelectedItemPosition(currentIndex)
        }

        hourPicker?.apply {
            val currentIndex = data?.indexOf(selectedHour)!!
            setSelectedItemPosition(currentIndex)
        }
    }

    /**
     * The content is a 170x180 dp container. It holds two 30 dp wide wheels, pinned left and right
     * with 30 dp margins.
     */
    protected override fun createContentView(): View {
        return RelativeLayout(activity).apply {
            this.layoutParams = RelativeLayout.LayoutParams(dip(170), dip(180)).apply {
                topMargin = dip(10)
                bottomMargin = dip(10)
                centerHorizontally()
            }

            hourPicker = WheelPicker(activity).apply {
                this.layoutParams = RelativeLayout.LayoutParams(dip(30), wrapContent).apply {
                    centerVertically()
                    alignParentLeft()
                    leftMargin = dip(30)
                }

                setItemTextColor(ThemeColors.defaultTextColor())
                setItemTextSize(dip(TextSizes.mediumTextSize()))
                setVisibleItemCount(5)
                setAtmospheric(true)
                setCyclic(true)

                data = hours
                setOnItemSelectedListener(this@HourMinuteDialog::onHourSelected)

                setOnWheelChangeListener(object: WheelPicker.OnWheelChangeListener {
                    // Example: the hour lands on 0 while the minute wheel is at 5, so confirm is
                    // enabled. The hour lands on 0, the minute is at 0 and zeroTimeBlocked is
                    // true, so confirm is disabled. Any nonzero hour position enables it.
                    override fun onWheelSelected(position: Int) {
                        // disabled only while both wheels are at 0 and zeroTimeBlocked is set
                        setConfirmEnabled(if(position == 0) minutePicker?.currentItemPosition != 0 || !zeroTimeBlocked else true);
                    }

                    override fun onWheelScrollStateChanged(state: Int) {
                    }

                    override fun onWheelScrolled(offset: Int) {
                    }
                })
            }

            minutePicker = WheelPicker(activity).apply {
                this.layoutParams = RelativeLayout.LayoutParams(dip(30), wrapContent).apply {
                    centerVertically()
                    alignParentRight()
                    rightMargin = dip(30)
                }

                setItemTextColor(ThemeColors.defaultTextColor())
                setItemTextSize(dip(TextSizes.mediumTextSize()))
                setAtmospheric(true)
                setCyclic(true)
                setVisibleItemCount(5)

                data = minutes
                setOnItemSelectedListener(this@HourMinuteDialog::onMinuteSelected)

                setOnWheelChangeListener(object: WheelPicker.OnWheelChangeListener {
                    override fun onWheelSelected(position: Int) {
                        // Mirrors the hour rule with the roles swapped, so confirm is judged by
                        // whichever wheel settled last.
                        setConfirmEnabled(if(position == 0) hourPicker?.currentItemPosition != 0 || !zeroTimeBlocked else true);
                    }

                    override fun onWheelScrollStateChanged(state: Int) {

                    }

                    override fun onWheelScrolled(offset: Int) {

                    }
                })

            }
            // Confirm starts disabled, whatever the stored values or zeroTimeBlocked, until a
            // wheel settles and a listener re-evaluates it.
            setConfirmEnabled(false)
            addView(hourPicker)
            addView(minutePicker)
            // Runs after both pickers are assigned, so both wheels jump to selectedHour and
            // selectedMinute.
            selectCurrentItems()
        }
    }

    init {
        // Positions 0 to 23 match the hour values they are added for.
        for(t in 0..23) {
            hours.add("".format(t))
        }

        for (t in 0..59) {
            minutes.add("".format(t))
        }
    }
}
