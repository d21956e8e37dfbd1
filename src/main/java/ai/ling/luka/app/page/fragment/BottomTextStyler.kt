/*
 * Styles a caption TextView inside a vertical Anko layout. It is centered horizontally with a 5dp
 * top gap and 12sp text, and its text color is a state-based list from StateDrawableFactory.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.StateDrawableFactory
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip

internal class BottomTextStyler(private val verticalLayout: _LinearLayout, private val hostContext: Context) : Function1<TextView, Unit> {
    override fun invoke(textView: TextView) {
        with(verticalLayout) {
            // lparams is only reachable inside the layout's scope, so these params are the
            // vertical layout's LinearLayout params.
            textView.lparams {
                with(textView.context){
                    topMargin = dip(5)
                }
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
        textView.textSize = 12f
        // The view starts disabled, so the color list set below shows the entry that matches the
        // disabled state until something enables it.
        textView.isEnabled = false
        textView.setTextColor(StateDrawableFactory.createTextColorList(hostContext))
    }
}
