/*
 * Shows a bottom dialog with one curved wheel listing the strings in items. The selection listener
 * keeps selectedIndex up to date as the user scrolls. defaultIndex or selectValue sets the
 * starting position.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.skel.view.DatePicker.WheelPicker
import android.view.View
import android.widget.RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sp
import app.ui.theme.ThemeColors as ColorResolver

class WheelSelectorDialog: BaseBottomDialog() {

    var picker: WheelPicker? = null

    var selectedIndex = 0
    var defaultIndex = 0
    /**
     * Starts with two empty entries; the setter forwards a new list only once createContentView
     * has assigned picker.
     */
    var items: MutableList<String> = mutableListOf("", "")
        set(value) {
            field = value
            picker?.setData(field)
        }

    private fun onItemSelected(picker: WheelPicker?, any: Any?, i: Int) {
        selectedIndex = i
    }

    /**
     * A value not in items is ignored. For items A, B, C, selectValue("C") sets both indices to 2.
     * Called before the view exists, defaultIndex carries that position into createContentView.
     */
    fun selectValue(value: String) {

        val idx = items.indexOf(value)
        if (idx != -1) {
            picker?.setSelectedItemPosition(idx)
            selectedIndex = idx
            defaultIndex = idx
        }

    }

    override fun createContentView(): View {

        val root = WheelPicker(activity).apply {
            // Stored first, so the items setter and selectValue can reach the wheel.
            picker = this

            layoutParams = RelativeLayout.LayoutParams(matchParent, dip(193)).apply {
                topMargin = dip(14)
                bottomMargin = dip(20)
            }

            visibleItemCount = 7
            itemTextColor = ColorResolver.instance.colorOf("#AAAAAA")
            selectedItemTextColor = ColorResolver.instance.colorOf("#444444")
            itemTextSize = sp(24)
            itemSpace = dip(20)
            indicatorSize = 4
            setAtmospheric(true)
            isCurved = true
            isIndicator = true
            indicatorColor = ColorResolver.instance.colorOf("#EEEEEE")
            setData(items)
            setOnItemSelectedListener { picker, any, i ->
                onItemSelected(picker, any, i)
            }
            setSelectedItemPosition(defaultIndex)
        }

        return root
    }
}
