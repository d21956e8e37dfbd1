/*
 * Adapts a four-argument lambda to AdapterView.OnItemClickListener, forwarding the parent, the
 * clicked view, the position and the row id unchanged.
 */
package ai.ling.luka.app.page.layout

import android.view.View
import android.widget.AdapterView

class FunctionItemClickListener(private val action: (
    parent: AdapterView<*>,
    view: View,
    position: Int,
    id: Long
) -> Unit) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        this.action(parent, view, position, id)
    }
}
