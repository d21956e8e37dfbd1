package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import android.widget.TextView

/**
 * Large white text at 48sp; setting textSize with a float uses sp units.
 */
internal object LargeTextStyler : (TextView) -> Unit {
    override fun invoke(p1: TextView) {
        p1.textSize = 48f
        p1.setTextColor(ResourceManager.color(AppColor.SIMILAR_WHITE))
    }
}
