/*
 * Shows a book's pictures in the RecyclerView owned by UserGenerateDalteNixImageListLayout and
 * keeps at most one picture highlighted, tracked by layout.selectedPosition and each item's
 * isSelected flag. onStart wires the adapter callbacks and drag helper, then asks the presenter to
 * load pictures. The result comes back through showGeneratedBook, which stores a detached copy in
 * layout.book, fills the adapter, picks the first selection and records the original image URIs in
 * pictureUris. isPictureListChanged later compares the book against that record. addPicture and
 * deletePicture edit layout.book's picture list, persist it, then notify the adapter.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.db.UserGenerateDalteNixDao
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNixImage
import ai.ling.luka.app.page.layout.UserGenerateDalteNixImageListLayout
import ai.ling.luka.app.page.layout.UserGenerateDalteNixImageListLayout.PictureListItem
import ai.ling.luka.app.presenter.UserGenerateDalteNixImageListPresent
import ai.ling.luka.app.presenter.contract.GeneratedBookView
import ai.ling.luka.app.repo.entity.captureStatusAllSet
import ai.ling.luka.app.repo.entity.captureStatusNoRecord
import ai.ling.luka.app.repo.entity.captureStatusPartRecord
import ai.ling.lib.skel.extension.Logger2
import adapter2.ItemViewHolder
import adapter.AdapterWrapper
import androidx.recyclerview.widget.ItemTouchHelper
import android.view.View
import android.view.ViewGroup
import org.jetbrains.anko.matchParent
import java.io.File

class UserGenerateDalteNixImageListFragment : BaseFragment(), GeneratedBookView {

    var presenter =
        UserGenerateDalteNixImageListPresent(this)
        private set

    // 已经保存的图片的uri
    private val pictureUris = mutableListOf<String>()

    private val layoutLazy = lazy {
        UserGenerateDalteNixImageListLayout(this)
    }
    val layout by layoutLazy

    init {
        generateView {
            addView(context?.let { layout.createView(it) }, ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    private fun bindPictureItem(
        holder: ItemViewHolder,
        viewType: Int,
        index: Int,
        item: UserGenerateDalteNixImage
    ) {
        // Position 0 is labelled as the cover and every other row by its index, so the fourth row
        // shows "3"; addPicture assigns titles the same way.
        val title = if (index == 0) getAppString(R.string.book_info_cover) else index.toString()
        val pictureListItem = holder.itemView as PictureListItem
        pictureListItem.bindWithTitle(title, item)
    }

    /**
     * The layout callback runs first and receives the item; selectPicture then moves the
     * highlight, and does nothing if this row is already selected.
     */
    private fun handleItemClick(view: View, viewType: Int, position: Int) {
        layout.onItemClick.invoke(position, layout.pictureListAdapter.getItem(position))
        selectPicture(position)
    }

    private fun handleItemAction(
        view: View,
        viewType: Int,
        position: Int
    ) {
        layout.onItemLongClick.invoke(view, position, layout.pictureListAdapter.getItem(position))
    }

    private fun scrollToLast() {
        layout.recyclerView.smoothScrollToPosition(layout.pictureListAdapter.itemCount - 1)
    }

    fun getPictureAt(position: Int): UserGenerateDalteNixImage? {
        return layout.pictureListAdapter.getItem(position)
    }

    /**
     * The title and insert position both come from the adapter size before the add: an empty list
     * gives the cover title at 0, and three items give "3" at position 3.
     */
    fun addPicture(picture: UserGenerateDalteNixImage) {
        val title =
            if (layout.pictureListAdapter.data.isEmpty()) getAppString(R.string.book_info_cover) else layout.pictureListAdapter.data.size.toString()
        val pos = layout.pictureListAdapter.data.size
        picture.imageTitle = title
        layout.book?.let {
            it.pictures.add(picture)
            // savePicture may return null; the chain is then skipped and the picture stays only in
            // memory.
            presenter.savePicture(it)?.subscribe()
        }
        layout.pictureListAdapter.notifyItemInserted(pos)
        if (!layout.pictureListAdapter.data.isNullOrEmpty()) {
            // Scrolling waits 300 ms after the insert notification, and only when the list has
            // items, so itemCount - 1 is never -1.
            layout.recyclerView.postDelayed({
                scrollToLast()
            }, 300)
        }
    }

    /**
     * Compares the book's current original URIs (null as empty) with the snapshot position by
     * position, so a reorder also counts: snapshot [a, b] against [b, a] returns true, while two
     * empty lists return false.
     */
    fun isPictureListChanged(): Boolean {
        val oldList = layout.book?.pictures?.map { it.originImageUri.orEmpty() } ?: listOf()
        if (oldList.isEmpty() && pictureUris.isEmpty()) return false
        else if (oldList.size != pictureUris.size) return true
        else {
            var changed = false
            pictureUris.forEachIndexed { index, it ->
                if (oldList[index] != it) changed = true
            }
            return changed
        }
    }

    /**
     * copyFromRealm gives an unmanaged copy, so the selection flags and list edits made later
     * happen outside any Realm transaction; the Realm instance is closed right after copying.
     */
    override fun showGeneratedBook(book: UserGenerateDalteNix) {
        val detachBook = UserGenerateDalteNixDao.realm.let {
            val detached = it.copyFromRealm(book)
            it.close()
            return@let detached
        }
        layout.book = detachBook
        layout.book?.let {
            Logger2.log("show Pictures")
            val list = it.pictures
            val size = list.count()
            // The first picture is pre-selected and its cropped image becomes the cover path
            // before the adapter gets its data.
            if (list.isEmpty().not()) {
                layout.selectedPosition = 0
                list.firstOrNull()?.isSelected = true
                layout.coverPath = list.firstOrNull()?.cropImageUri
            }
            layout.onAdapterDataReady(size)
            layout.pictureListAdapter.data = list

            if (size > 0) {
                // For the three listed statuses selectPicture(0) is a no-op because position 0 is
                // already selected. Any other status moves the highlight to the last picture, so
                // with 5 pictures row 4 ends up selected.
                when (it.captureStatus) {
                    // 跳转到封面。
                    captureStatusNoRecord, captureStatusPartRecord, captureStatusAllSet -> {
                        selectPicture(0)
                    }
                    // 跳转到最新录音的图片上。
                    else -> {
                        selectPicture(size - 1)
                    }
                }
            }
        }
        if (pictureUris.isNotEmpty()) {
            pictureUris.clear()
        }
        // The snapshot is taken from the managed book passed in, which has the same URIs as the
        // detached copy at this point.
        pictureUris.addAll(book.pictures.map { it.originImageUri.orEmpty() })
    }

    override fun onPause() {
        super.onPause()
        // Pairs with presenter.subscribe in onStart, so each start/pause cycle subscribes once.
        presenter.unsubscribe()
    }

    override fun onStart() {
        super.onStart()
        with(layout) {
            // Resets the layout's finger tracking values to -1 and 0 each time the fragment
            // starts.
            startFingerX = -1f
            lastFingerX = 0f
        }
        presenter.subscribe()
        layout.pictureListAdapter.setItemBinder { holder, viewType, index, item ->
            bindPictureItem(holder, viewType, index, item)
        }
        layout.pictureListAdapter.setOnItemClickListener { view, viewType, position ->
            handleItemClick(view, viewType, position)
        }
        layout.pictureListAdapter.setOnItemLongClickListener { view, viewType, position ->
            handleItemAction(view, viewType, position)
        }
        layout.recyclerView.adapter = layout.pictureListAdapter
        layout.itemTouchHelperCallback = AdapterWrapper(layout.pictureListAdapter)
        layout.itemTouchHelper = ItemTouchHelper(layout.itemTouchHelperCallback).apply {
            this.attachToRecyclerView(layout.recyclerView)
        }
        // The result arrives asynchronously through showGeneratedBook.
        presenter.loadPictures(layout.title)
    }


    /**
     * Returns when nothing is selected (-1) or the list is empty. Otherwise it scans every row,
     * not just position, clears any set flag, and notifies only the rows it changed.
     */
    fun clearSelection(position: Int) {
        if (position == -1) return
        if (layout.pictureListAdapter.data.isEmpty()) {
            return
        }
        layout.selectedPosition = -1
        layout.pictureListAdapter.data.forEachIndexed { index, it ->
            val item = layout.pictureListAdapter.getItem(index)
            item?.apply {
                if (isSelected) {
                    this.isSelected = false
                    layout.pictureListAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Out-of-range positions are ignored; a valid one updates the flag and redraws that row.
     */
    fun updatePictureAvailability(position: Int, imageIsValid: Boolean) {
        val list = layout.pictureListAdapter.data
        if (list.isNullOrEmpty() || position < 0 || position >= list.size) {
            return
        }
        list[position].isImageAvailable = imageIsValid
        layout.pictureListAdapter.notifyItemChanged(position)
    }


    /**
     * Example: with row 2 selected, selectPicture(5) clears row 2, which resets selectedPosition
     * to -1, then marks row 5 and redraws it.
     */
    fun selectPicture(position: Int) {
        if (layout.selectedPosition == position) return
        val list = layout.pictureListAdapter.data
        if (list.isNullOrEmpty() || position < 0 || position >= list.size) {
            return
        }
        clearSelection(layout.selectedPosition)
        layout.selectedPosition = position
        layout.pictureListAdapter.getItem(position)?.isSelected = true
        layout.pictureListAdapter.notifyItemChanged(position)
    }


    /**
     * Both image files are deleted from disk before the entry is removed. The remaining pages are
     * then renumbered from 0, so removing index 1 of pages 0, 1, 2 leaves 0, 1. The book is saved
     * before the adapter is told about the removal.
     */
    fun deletePicture(position: Int) {
        layout.book?.let {
            it.pictures.get(position)?.originImageUri?.let {
                File(it).delete()
            }
            it.pictures.get(position)?.cropImageUri?.let {
                File(it).delete()
            }
            it.pictures.removeAt(position)

            var pos = 0
            for (page in it.pictures) {
                page.pageNumber = pos++
            }

            UserGenerateDalteNixDao.addOrUpdateBook(it).subscribe()
            layout.pictureListAdapter.notifyItemRemoved(position)
        }
    }
}
