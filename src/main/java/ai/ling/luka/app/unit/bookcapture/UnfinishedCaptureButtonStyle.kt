/*
 * Styles a TextView as a fixed-size single-line button in a linear layout and sends its click to
 * the item's onLeftButtonClick with the bound book. It is 67dp by 22dp, with a 10dp left margin
 * and a 5dp bottom margin. It also has 6dp side padding and 2dp top and bottom padding, plus its
 * own background drawable, applied before the common style.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.R
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.applyCommonStyle
import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.onClick
import org.jetbrains.anko.verticalPadding

class UnfinishedCaptureButtonStyle(private val layout: _LinearLayout, private val item: CaptureListFragment.CaptureBookListItem, private val context: Context) : (TextView) -> Unit {
    override fun invoke(button: TextView) {
        button.apply {
            with(layout) {
                button.lparams {
                    width = button.dip(67)
                    height = button.dip(22)
                    leftMargin = button.dip(10)
                    bottomMargin = button.dip(5)
                    button.horizontalPadding = button.dip(6)
                    button.verticalPadding = button.dip(2)
                }
            }
            // With 6dp of padding on each side, the fixed 67dp width leaves 55dp for text, and
            // anything longer ends in an ellipsis.
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            textSize = TextSizes.mediumTextSize
            setBackgroundResource(R.drawable.bg_book_capture_unfinished_capture)
            applyCommonStyle()
            onClick {
                // The bound book is read on every click, and the call is skipped while boundBook
                // is null.
                item.boundBook?.let { item.onLeftButtonClick(it) }
            }
        }
    }
}
