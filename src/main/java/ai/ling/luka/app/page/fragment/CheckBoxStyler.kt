/*
 * Places a label TextView to the right of the fragment's cbSelectButton, centered vertically, with
 * a 10dp left margin and a 4dp right margin. It also gives the label a newly generated view id and
 * dark 15sp text.
 */
package ai.ling.luka.app.page.fragment

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.AnkoException
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor
import app.ui.theme.ThemeColors

internal class CheckBoxStyler(private val relativeLayout: _RelativeLayout, private val outer: PlayFootprintFragment) : Function1<TextView, Unit> {
    override fun invoke(textView: TextView) { val v = outer

    with(relativeLayout) {
        textView.lparams {
            leftMargin = textView.dip(10)

            rightMargin = textView.dip(4)

            // RIGHT_OF needs the anchor's id, so cbSelectButton must already have an id when this
            // runs. If it does not, AnkoException is thrown while the params are built.
            if (v.cbSelectButton.id != View.NO_ID) {
                addRule(RelativeLayout.RIGHT_OF, v.cbSelectButton.id)
            } else throw AnkoException("Id is not set for ${v.cbSelectButton}")
            addRule(RelativeLayout.CENTER_VERTICAL)
        }
    }
    textView.apply {
        id = View.generateViewId()
        textColor = ThemeColors.parseColor("#333333")
        textSize = 15f
    }
 }
}
