/*
 * Gives the LukaView a fixed 375 by 370 dp box, centered horizontally in its relative-layout
 * parent.
 */
package ai.ling.luka.app.unit.home

import ai.ling.luka.app.view.LukaView
import android.widget.RelativeLayout
import org.jetbrains.anko.dip

class LukaViewLayout(private val view: LukaView) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(view: RelativeLayout.LayoutParams) {
        view.width = this.view.context.dip(375)
        view.height = this.view.context.dip(370)
        view.addRule(RelativeLayout.CENTER_HORIZONTAL)
    }
}
