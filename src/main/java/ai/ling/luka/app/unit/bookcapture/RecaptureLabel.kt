/*
 * Styles a caption TextView as the recapture button: centered horizontally with an 18 dp bottom
 * margin, 10 sp white text, a recapture icon, and a click that calls triggerCapture on the
 * fragment.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.R
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor

internal class RecaptureLabel(private val layout: _LinearLayout, private val owner: BookCaptureFragment) :
    (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        with(layout) {
            // Running inside with(layout) puts the layout's lparams helper in scope, so
            // LinearLayout params are built here.
            textView.lparams {
                bottomMargin = textView.context.dip(18)
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
        textView.textSize = 10f
        textView.textColor = Color.WHITE
        // The icon goes in the top drawable slot, so it sits above the text.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_book_capture_recapture, 0, 0)
        textView.onClick {
            owner.triggerCapture()
        }
    }
}
