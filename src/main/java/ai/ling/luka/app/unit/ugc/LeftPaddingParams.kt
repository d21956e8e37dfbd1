package ai.ling.luka.app.unit.ugc

import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding

/**
 * Runs as a layout-params init but leaves the params unchanged and only adds 5 dp of left padding
 * to the text view.
 */
class LeftPaddingParams(private val textView: TextView): (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        textView.leftPadding = textView.context.dip(5)
    }
}
