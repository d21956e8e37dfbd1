/*
 * Styles the rank number as 20 sp text in the item view's light text colour. RankNumberLayoutInit
 * places it in the linear layout, centred horizontally at its natural width.
 */
package ai.ling.luka.app.unit.bookstatistics

import android.content.Context
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.textColor

class RankNumberTextInit(private val layout: _LinearLayout,
                         private val view: BookStatisticsFragment.FavBoardItemView,
                         private val ctx: Context):
        (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        with(layout) {
            textView.lparams(init = RankNumberLayoutInit(textView))
        }
        textView.textSize = 20f
        textView.textColor = view.lightTextColor
    }

}
