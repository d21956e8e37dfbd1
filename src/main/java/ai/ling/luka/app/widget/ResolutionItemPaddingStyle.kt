/*
 * Pads a TextView 10dp on every side and sets 18sp text.
 */
package ai.ling.luka.app.widget

import android.widget.TextView
import org.jetbrains.anko.dip

object ResolutionItemPaddingStyle : Function1<TextView, Unit> {
    override fun invoke(text: TextView) {
        // dip turns 10dp into pixels for this screen, e.g. 20px at density 2.
        val padding = text.dip(10)
        text.setPadding(padding, padding, padding, padding)
        text.textSize = 18f
    }
}
