/*
 * Styles a TextView as an icon button in a vertical LinearLayout. It shows 10 sp white text under
 * the edit drawable, with an 11 dp bottom margin. Clicking it runs EditRecordClick.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

internal class VerticalLayoutEditButton(
    private val verticalLayout: _LinearLayout,
    private val owner: UserGenerateDalteNixImageLayout
) : Function1<TextView, Unit> {
    override operator fun invoke(it: TextView): Unit = it.run {
        layoutParams = LinearLayout.LayoutParams(
            wrapContent, wrapContent
        ).apply {
            bottomMargin = dip(11)
        }
        textSize = 10f
        textColor = Color.WHITE
        // Only the top slot is set, so the icon sits above the label at its intrinsic size.
        setCompoundDrawablesWithIntrinsicBounds(
            0, R.drawable.luka_ic_icon_button_edit, 0, 0
        )

        // Each call attaches a new EditRecordClick that points at the same owner layout.
        setOnClickListener(EditRecordClick(owner))
    }
}
