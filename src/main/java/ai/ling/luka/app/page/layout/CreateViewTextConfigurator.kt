/*
 * Configures a TextView as a tool button in the layout: it gets wrap-content size with an 18dp
 * bottom gap, small white text, an icon drawn above the text, and a click handler bound to the
 * same layout.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

class CreateViewTextConfigurator(private val verticalLayout: _LinearLayout,
                                 private val layout: UserGenerateDalteNixImageLayout) :
    (TextView) -> Unit {

    override fun invoke(it: TextView) {
        layout.run {
            // The margin uses the TextView's own context for the dp conversion, so the gap scales
            // with screen density.
            it.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { params -> params.bottomMargin = it.context.dip(18) }
            // TextView.setTextSize(float) is in scaled pixels, so this is 10sp.
            it.textSize = 10f
            it.textColor = Color.WHITE
            it.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_book_capture_text_tool, 0, 0)
            // A new TextClickAction is created for each configured view, and all of them share the
            // same layout.
            it.setOnClickListener(TextClickAction(layout))
        }
    }
}
