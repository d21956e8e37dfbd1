package ai.ling.luka.app.page.fragment

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.AnkoException
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.textColor
import app.ui.theme.ThemeColors

internal class MultiChoiceTextStyler(private val relativeLayout: _RelativeLayout, private val outer: PlayFootprintFragment) : Function1<TextView, Unit> {
    override fun invoke(it: TextView) { val v = outer

    with(relativeLayout) {
        it.lparams {
            if (v.txtMultiChoice.id != View.NO_ID) {
                addRule(RelativeLayout.RIGHT_OF, v.txtMultiChoice.id)
            } else throw AnkoException("Id is not set for ${v.txtMultiChoice}")
            addRule(RelativeLayout.CENTER_VERTICAL)
        }
    }
    it.apply {
        textColor = ThemeColors.parseColor("#333333")
        textSize = 15f
    }
 }
}
