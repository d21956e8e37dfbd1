/*
 * Sizes a LinearLayout child to a 30dp square with a 14dp right margin, converting dp to pixels
 * through the button's context.
 */
package ai.ling.luka.app.view.item

import android.widget.ImageButton
import android.widget.LinearLayout

import org.jetbrains.anko.dip

internal class StoryItemViewButtonParams3(private val button: ImageButton) :  (LinearLayout.LayoutParams) -> Unit {
    override fun invoke(params: LinearLayout.LayoutParams) {
        params.apply {
            // At a density of 2.0, dip(30) gives 60 pixels.
            width = button.context.dip(30)
            height = button.context.dip(30)
            rightMargin= button.context.dip(14)
        }
    }
}
