/*
 * Styles a caption TextView as the edit-picture button: centered horizontally with an 11 dp bottom
 * margin, 10 sp white text under an edit icon, and a click that calls showEditPicture on the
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

internal class EditPictureLabel(private val layout: _LinearLayout, private val owner: BookCaptureFragment) :
    (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        with(layout) {
            // Running inside with(layout) puts the layout's lparams helper in scope, so
            // LinearLayout params are built here.
            textView.lparams {
                bottomMargin = textView.context.dip(11)
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
        textView.textSize = 10f
        textView.textColor = Color.WHITE
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_book_capture_edit, 0, 0)
        textView.onClick {
            owner.showEditPicture()
        }
    }
}
