/*
 * Styles a TextView with a newly generated id and 11sp white text, at most one em wide and two
 * lines tall.
 */
package ai.ling.luka.app.page.layout

import android.graphics.Color
import android.view.View
import android.widget.TextView
import org.jetbrains.anko.textColor

class TakePictureTextStyle : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.id = View.generateViewId()
        view.textSize = 11f
        view.textColor = Color.WHITE
        view.maxEms = 1
        view.maxLines = 2
    }
}
