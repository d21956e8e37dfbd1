/*
 * Extends the settings row with a second full-width RelativeLayout, 61dp tall, that holds a 1dp
 * light-gray divider along its bottom edge. The superclass init runs first, so this layer is added
 * after the base row inside the FrameLayout. setLineVisible switches the divider between VISIBLE
 * and GONE.
 */
package ai.ling.luka.app.widget.item

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import app.ui.theme.ThemeColors
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.view

class SettingItemWithLineView : SettingItemView {

    constructor(context: Context) : super(context)

    private lateinit var line: View

    fun setLineVisible(visible: Boolean) {
        line.visibility = if (visible) View.VISIBLE else View.GONE
    }

    init {
        relativeLayout {
            // -2 is WRAP_CONTENT, and both values are replaced right away.
            layoutParams = RelativeLayout.LayoutParams(-2, -2).apply {
                height = dip(61)
                width = matchParent
            }
            //分隔线
            line = view {
                backgroundColor = ThemeColors.color("#EEEEEE")
            }.lparams(matchParent, dip(1)) {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                // The 20dp side margins match the base row's title and right-side margins.
                horizontalMargin = dip(20)
            }
        }
    }
}
