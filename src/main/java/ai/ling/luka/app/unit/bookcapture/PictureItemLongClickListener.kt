/*
 * Passes a long press to the adapter's selection state, using the row's position at the moment of
 * the press.
 */
package ai.ling.luka.app.unit.bookcapture

import android.view.View

class PictureItemLongClickListener(
    private val adapter: PictureListAdapter,
    private val viewHolder: PictureListAdapter.PictureViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // Returns true only when a selection state exists and returns non-null; otherwise false,
        // so the press is left unconsumed.
        adapter.itemSelectionState?.onItemEvent(v, viewHolder.adapterPosition, viewHolder.getPicture())?.also {
            return true
        } ?: return false
    }
}
