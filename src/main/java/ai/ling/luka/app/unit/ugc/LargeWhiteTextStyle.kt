package ai.ling.luka.app.unit.ugc

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import android.widget.TextView
import org.jetbrains.anko.textColor

/**
 * Sets text to 48 in near-white color. TextView's textSize setter reads the float as sp.
 */
object LargeWhiteTextStyle : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.textSize = 48.0f
        textView.textColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
    }
}
