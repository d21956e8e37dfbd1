package ai.ling.luka.app.page.layout

import android.widget.TextView
import org.jetbrains.anko.singleLine

internal object TabTextStyle : ((TextView) -> Unit) {
    override fun invoke(view: TextView) {
        view.id = android.R.id.text1
        view.textSize = 17f
        view.singleLine = true
    }
}
