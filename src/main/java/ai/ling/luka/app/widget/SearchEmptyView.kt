/*
 * Shows a no-results screen for search: a vertical container holds a 45dp header text, hidden at
 * first, above an EmptyView that shows the no-result string and fills the remaining height.
 * Assigning typeName is the only step that reveals the header, sets its text and recolors the
 * container with the theme's secondary color.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.properties.Delegates
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import app.ui.theme.ThemeColors

class SearchEmptyView(ctx: Context): LinearLayout(ctx) {
    private lateinit var llContainer: LinearLayout

    private lateinit var txtTypeName: TextView
    private lateinit var emptyView: EmptyView

    /**
     * The callback runs on every assignment, even of an equal or empty value, but not for the
     * initial empty string, so the header stays hidden until a caller sets it.
     */
    var typeName: String by Delegates.observable("") { _, _, typeName ->
        llContainer.backgroundColor = ThemeColors.instance.colorSecondary
        txtTypeName.show()
        txtTypeName.text = typeName
    }

    init {
        llContainer = verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)

            txtTypeName = addTextDefaults {
                lparams(matchParent, dip(45))
                leftPadding = dip(20)
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                textColor = ThemeColors.instance.parseColor("#333333")
                textSize = 17F
                backgroundColor = ThemeColors.instance.parseColor("#F7F7F7")
                hide()
            }

            emptyView = customView<EmptyView> {
                // Zero height with weight 1 lets the empty view take whatever height the header
                // leaves.
                layoutParams = LinearLayout.LayoutParams(matchParent, 0, 1F)
                bind(getAppString(R.string.search_hint_no_result))
            }
        }
    }
}
