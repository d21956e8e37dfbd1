/*
 * Gives a TextView in a LinearLayout a weighted share of the width, 36dp tall and vertically
 * centered.
 */
package ai.ling.luka.app.unit.bookdetail

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin

/**
 * 布局参数配置
 */
class LinearLayoutParamsConfig(private val textView: TextView) : (LinearLayout.LayoutParams) -> Unit {

    override fun invoke(params: LinearLayout.LayoutParams) {
        // A zero width with weight 1 lets LinearLayout split the leftover width among weighted
        // siblings, and horizontalMargin sets 15dp on both sides.
        params.width = textView.context.dip(0)
        params.height = textView.context.dip(36)
        params.weight = 1f
        params.horizontalMargin = textView.context.dip(15)
        params.gravity = Gravity.CENTER_VERTICAL
    }
}
