package ai.ling.luka.app.unit.bookcapture

import android.view.View

class PictureItemClickListener(
    private val adapter: PictureListAdapter,
    private val viewHolder: PictureListAdapter.PictureViewHolder
) : View.OnClickListener {


    override fun onClick(v: View) {
        // Nothing happens without an item state; the position is the row's at the time of the tap.
        adapter.itemState?.onItemEvent(viewHolder.view, viewHolder.adapterPosition, viewHolder.getPicture())
    }
}
