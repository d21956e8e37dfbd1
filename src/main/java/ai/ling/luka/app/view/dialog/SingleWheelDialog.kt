/*
 * Shows one curved wheel picker over a list of strings in a bottom dialog. It records the chosen
 * position in selectedIndex. initialIndex sets the start position when the view is built, and
 * selectValue can move the wheel later by value.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.skel.view.DatePicker.WheelPicker
import android.view.View
import android.widget.RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sp
import app.ui.theme.ThemeColors

class SingleWheelDialog: BaseBottomDialog() {
    /**
     * The setter pushes the new list into the wheel only once it exists. Before that,
     * createContentView picks the list up from the field.
     */
    var items: List<String> = mutableListOf<String>("", "")
        set(value) {
            field = value
            picker?.data = value
        }

    var selectedIndex = 0

    /**
     * Read only in createContentView, so setting it after the view is built does not move the
     * wheel.
     */
    var initialIndex = 0

    private var picker: WheelPicker? = null

    private fun onIndexSelected(picker: WheelPicker, item: Any, index: Int) {
        this.selectedIndex = index
    }

    override fun createContentView(): View = WheelPicker(activity).apply {
        // The field is assigned first, so the later picker?. calls in this block act on this same
        // wheel.
        picker = this
        layoutParams = RelativeLayout.LayoutParams(matchParent, dip(193)).apply {
            topMargin = dip(14)
            bottomMargin = dip(20)
        }

        setVisibleItemCount(7)
        setItemTextColor(ThemeColors.toColorInt("#888888"))
        setSelectedItemTextColor(ThemeColors.toColorInt("#2F80ED"))
        setItemTextSize(sp(24))
        setItemSpace(dip(20))
        setIndicatorSize(4)
        setAtmospheric(true)
        picker?.setCurved(true)
        picker?.setIndicator(true)
        picker?.setIndicatorColor(ThemeColors.toColorInt("#2F80ED"))

        picker?.data = items
        picker?.setOnItemSelectedListener(this@SingleWheelDialog::onIndexSelected)
        // Runs after data is set, so the position refers to the current items.
        picker?.setSelectedItemPosition(this@SingleWheelDialog.initialIndex)
    }

    /**
     * Example: with items a, b, c, selectValue("c") sets both indices to 2 and moves a built wheel
     * there. An unknown value changes nothing.
     */
    fun selectValue(value: String) {
        val index = this@SingleWheelDialog.items.indexOf(value)
        if (index != -1) {
            picker?.setSelectedItemPosition(index)
            this@SingleWheelDialog.selectedIndex = index
            this@SingleWheelDialog.initialIndex = index
        }
    }
}
