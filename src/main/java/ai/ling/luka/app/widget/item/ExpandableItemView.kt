/*
 * Base item view for expandable rows that lets subclasses resize a child view.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.base.BaseItemView
import android.content.Context
import android.view.View

abstract class ExpandableItemView<T : Any>(context: Context) : BaseItemView<T>(context) {

    /**
     * The params are reassigned so the view requests a new layout.
     */
    protected fun resize(width: Int, height: Int, target: View) {
        val layoutParams = target.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        target.layoutParams = layoutParams
    }

}
