/*
 * Styles the picture-count label inside an Anko RelativeLayout, giving it the layout params and
 * small white text.
 */
package ai.ling.luka.app.unit.bookcapture

import android.graphics.Color
import android.view.View
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.textColor

class TakePictureCountStyle(private val layout: _RelativeLayout) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // lparams is only reachable with the layout as receiver.
        with(layout) {
            view.lparams(init = TakePictureCountLayoutParams(view))
        }
        view.apply {
            // A generated id lets sibling views position themselves relative to this label.
            id = View.generateViewId()
            textSize = 11f
            textColor = Color.WHITE
            maxEms = 1
            maxLines = 2
        }
    }

}
