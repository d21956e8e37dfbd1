package ai.ling.luka.app.unit.bookcapture

import android.view.View

class PictureItemClickListener(
    private val adapter: PictureListAdapter,
    private val viewHolder: PictureListAdapter.PictureViewHolder,
    private val position: Int
) : View.OnClickListener {


    override fun onClick(v: View) {
        // Nothing happens without an item state; the position is the one given at construction.
        adapter.itemState?.onItemEvent(viewHolder.view, position, viewHolder.getPicture())
    }
}
