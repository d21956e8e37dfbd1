package ai.ling.luka.app.unit.ugc

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import android.widget.TextView
import org.jetbrains.anko.textColor

/**
 * Sets text to 20 sp in near-white, the smaller counterpart of the 48 sp large white style.
 */
object SmallWhiteTextStyle: (TextView)-> Unit {
    override fun invoke(text: TextView) {
        text.textSize = 20.0f
        text.textColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
    }
}
