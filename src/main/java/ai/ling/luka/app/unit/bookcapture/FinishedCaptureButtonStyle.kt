/*
 * Styles a TextView as a compact single-line button in a linear layout and ties its click to the
 * given list item. The layout params give it wrap-content width, 22dp height and an 8dp left
 * margin, and then the label settings, background drawable and shared common style are applied. A
 * click passes the item's boundBook to onRightButtonClick.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.R
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.applyCommonStyle
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.onClick

class FinishedCaptureButtonStyle(private val layout: _LinearLayout, private val item: CaptureListFragment.CaptureBookListItem, private val context: Context) : (TextView) -> Unit {
    override fun invoke(button: TextView) {
        button.apply {
            with(layout) {
                button.lparams {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = button.dip(22)
                    leftMargin = button.dip(8)
                    // Padding is set on the button itself, even though the line sits inside the
                    // lparams block.
                    button.horizontalPadding = button.dip(10)
                }
            }
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            textSize = TextSizes.mediumTextSize
            setBackgroundResource(R.drawable.bg_book_capture_finished)
            applyCommonStyle()
            onClick {
                // boundBook is read on each click, not at styling time, so a later rebinding takes
                // effect, and a click does nothing while no book is bound.
                item.boundBook?.let { item.onRightButtonClick(it) }
            }
        }
    }
}
