/*
 * Init block for a text view in a RelativeLayout. It places the view full width below the owner's
 * cover layout and sets it up as an endlessly scrolling single-line marquee.
 */
package ai.ling.luka.app.page.layout

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.wrapContent

internal class SourceTextConfigurator(
        private val relativeLayout: _RelativeLayout,
        private val owner: StoryPlayDetailLayout
) : (TextView) -> Unit{
    override fun invoke(textView: TextView) {
        with(relativeLayout) {
            textView.lparams(width = wrapContent, height = wrapContent){
                // This replaces the wrapContent width passed to lparams, so the view spans the
                // parent.
                width = matchParent
                below(owner.coverLayout)
            }
        }.let {
            it.horizontalPadding = textView.context.dip(50)
            it.id = View.generateViewId()
            it.textSize = 18f
            // Marquee scrolling only runs while the view has focus or is selected, so it is made
            // focusable and requests focus at the end; a repeat limit of -1 means it scrolls
            // forever.
            it.isFocusable = true
            it.ellipsize = TextUtils.TruncateAt.MARQUEE
            it.marqueeRepeatLimit = -1
            it.isFocusableInTouchMode = true
            it.singleLine = true
            it.requestFocus()
        }
    }

}
