package ai.ling.luka.app.widget

import android.widget.TextView
import org.jetbrains.anko.dip

object ResolutionItemPaddingStyle : Function1<TextView, Unit> {
    override fun invoke(text: TextView) {
        val dipInt = text.dip(10)
        text.setPadding(dipInt, dipInt, dipInt, dipInt)
        text.textSize = 18f
    }
}
