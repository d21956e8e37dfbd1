/*
 * Sets a TextView to large text in ResourceManager's SIMILAR_WHITE color.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import android.widget.TextView

internal object LargeTextStyler : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        // The float textSize setter reads 48 as sp, so the text scales with the user's font
        // setting.
        textView.textSize = 48f
        textView.setTextColor(ResourceManager.color(AppColor.SIMILAR_WHITE))
    }
}
