/*
 * Sets a TextView to 20 sp text in the same SIMILAR_WHITE color that LargeTextStyler uses, at a
 * smaller size.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import android.widget.TextView

internal object SmallTextStyler : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.textSize = 20f
        textView.setTextColor(ResourceManager.color(AppColor.SIMILAR_WHITE))

    }
}
