/*
 * Aligns a text view's text to the start edge, then hides the view until other code shows it.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.hide
import android.view.Gravity
import android.widget.TextView

private object HiddenStartTextStyle: (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.run {
            gravity = Gravity.START
            hide()
        }
    }
}
