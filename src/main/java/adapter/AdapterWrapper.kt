package adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the rows of a list be dragged to another place after a long press, in any direction: the
 * adapter moves them, and the dragged row hears when its drag starts and ends. Rows are not swiped.
 */
class AdapterWrapper(private val adapter: ItemTouchAdapter) : ItemTouchHelper.Callback() {

    interface ItemTouchAdapter {
        fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

        fun onItemDismiss(position: Int)
    }

    interface ItemTouchViewHolder {
        fun onDragStart()

        fun onDragFinish()
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)

    private var itemMoveEnabled = true

    /**
     * While false a dragged row no longer swaps places with the rows it passes (e.g. while it is
     * held over a delete area)
     */
    fun setItemMoveEnabled(enabled: Boolean) {
        itemMoveEnabled = enabled
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        itemMoveEnabled && adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = adapter.onItemDismiss(viewHolder.adapterPosition)

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) (viewHolder as? ItemTouchViewHolder)?.onDragStart()
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? ItemTouchViewHolder)?.onDragFinish()
    }
}
