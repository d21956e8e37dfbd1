/*
 * Shows BookCapturePicture items as picture views and reorders its data when the item-touch
 * callback reports a move. Each holder gets its view from the item factory, a select-change
 * listener, a click listener on the root view and a long-click listener on the item view.
 * onItemClicked puts the view into drag state and tells the fragment a drag began.
 * onItemLongClicked leaves drag state, syncs the fragment's selectedPosition with the data, runs
 * the select-change listener and tells the fragment the drag finished.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.repo.entity.BookCapturePicture
import ai.ling.luka.app.view.recycler.ItemTouchHelperCallback
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ItemFactory
import ai.ling.skel.adapter.ViewHolder
import ai.ling.lib.skel.extension.Logger2 as Logger
import android.view.View
import android.view.ViewGroup
import java.util.Collections

class PictureListAdapter(private val fragment: PictureListFragment, list: List<BookCapturePicture>,
                         itemFactory: ItemFactory<BookCapturePicture>): ItemAdapter<BookCapturePicture>(list, itemFactory), ItemTouchHelperCallback.ItemEventListener {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        val layout = mMultipleView.getLayoutView(viewType)
        val pictureHolder =  PictureViewHolder(layout)
        pictureHolder.setOnSelectChanged(PictureSelectChangeListener(pictureHolder, this))
        pictureHolder.itemView.rootView.setOnClickListener(PictureItemClickListener(this, pictureHolder))
        pictureHolder.itemView.setOnLongClickListener(PictureItemLongClickListener(this, pictureHolder))
        return pictureHolder
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Logger.debug("move from $fromPosition to $toPosition")
        // Only the two given entries trade places, so a move from 2 to 0 swaps items 2 and 0 and
        // leaves item 1 where it was.
        Collections.swap(data, fromPosition, toPosition)
        c(fromPosition, toPosition)
        return true
    }

    override fun onItemClear(fromPosition: Int) {
    }

    inner class PictureViewHolder(view: View): ViewHolder<BookCapturePicture>(view), ItemTouchHelperCallback.SelectableHolder {
        /**
         * Starts as a no-op, so onItemLongClicked can call it even when no listener was set.
         */
        private var onSelectChanged: ()->Unit = {}

        fun setOnSelectChanged(action: ()->Unit) {
            onSelectChanged = action
        }

        override fun onItemClicked() {
            (itemView as PictureListFragment.PictureListItem).enterDragState()
            fragment.onDragDropStart(g())
        }

        override fun onItemLongClicked() {
            (itemView as PictureListFragment.PictureListItem).exitDragState()

            // notify adapter and fragment that selection is changed
            notifySelectionChanged()
            // This runs before onSelectChanged, so the listener sees the fragment's
            // selectedPosition already updated.
            updateSelectedIndex()
            onSelectChanged()

            fragment.onDragDropFinish()
        }

        /**
         * Does nothing while the fragment's selectedPosition is -1. Otherwise it stores the index
         * of the first selected item, or -1 if none is selected. With four items where only item 2
         * is selected and selectedPosition 0, it becomes 2. Once it is -1, later calls leave it at
         * -1.
         */
        private fun updateSelectedIndex() {
            if (fragment.selectedPosition == -1)
                return

            var idx = -1
            for ((i, item) in data.withIndex())
                if (item.isSelected) {
                    idx = i
                    break
                }

            if (idx != fragment.selectedPosition)
                fragment.selectedPosition = idx
        }
    }
}
