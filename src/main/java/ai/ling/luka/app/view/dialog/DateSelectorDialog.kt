/*
 * Bottom dialog whose content is a WheelDatePicker 193 dp tall with 34 dp top and bottom margins.
 * It shows seven items, starts at startYear (2000 by default) and has setCanSelectTomorrow set to
 * false.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.skel.view.DatePicker.WheelDatePicker
import android.view.View
import android.widget.RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sp
import app.ui.theme.ThemeColors as ColorResolver

class DateSelectorDialog(val startYear: Int = 2000) : BaseBottomDialog() {

    /**
     * Null until createContentView runs; each call replaces it with a new picker.
     */
    var picker: WheelDatePicker? = null

    override fun createContentView(): View {
        picker = WheelDatePicker(activity)
        return picker?.apply {
            val params = RelativeLayout.LayoutParams(matchParent, dip(193)).also { it.topMargin = dip(34);
                it.bottomMargin = dip(34)}
            this.layoutParams = params
            visibleItemCount = 7
            setYearStart(startYear)
            setCanSelectTomorrow(false)
            isAtmospheric = true
            isCurved = true
            // The plain and selected item colours are resolved from hex strings through
            // ColorResolver.
            itemTextColor = ColorResolver.resolve("#AAAAAA")
            selectedItemTextColor = ColorResolver.resolve("#444444")
            itemTextSize = sp(24)
            itemSpace = dip(18)
        } as View
    }
}
