/*
 * Styles a small 7 sp text view in the item's linear layout at its natural width through
 * WrapWidthLayoutInit. It uses the item view's light text colour.
 */
package ai.ling.luka.app.unit.bookstatistics

import android.content.Context
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.textColor

class RankValueTextInit(private val layout: _LinearLayout,
                        private val view: BookStatisticsFragment.FavBoardItemView,
                        private val ctx: Context):
        (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        with(layout) {
            textView.lparams(init = WrapWidthLayoutInit)
        }
        textView.textSize = 7f
        textView.textColor = view.lightTextColor
    }

}
