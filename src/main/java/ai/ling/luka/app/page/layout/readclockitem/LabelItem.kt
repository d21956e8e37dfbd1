/*
 * Shows a LabelTextEntity's title as gray 20sp text in a BaseItemView. The text view is created
 * once in init, and each bind changes only its text.
 */
package ai.ling.luka.app.page.layout.readclockitem

import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import org.jetbrains.anko.textColor
import app.readmodel.LabelTextEntity

class LabelItem(
        context: Context
) : BaseItemView<LabelTextEntity>(context) {
    private var label: TextView? = null

    init {
        label = addTextDefaults {
            textSize = 20F
            textColor = Color.parseColor("#888888")
        }
    }

    override fun bindData(data: LabelTextEntity) {
        label?.text = data.title
    }
}
