/*
 * Supplies the picture list's item views: every item reports the fragment's single ItemType, and
 * each view is a new PictureListItem built in the fragment's context.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.repo.entity.BookCapturePicture
import ai.ling.skel.adapter.ItemFactory
import android.view.View
import org.jetbrains.anko.ctx

class PictureItemFactory(private val fragment: PictureListFragment): ItemFactory<BookCapturePicture> {
    override fun getLayoutView(viewType: Int): View {
        return newPictureItem(viewType)
    }

    override fun getItemViewType(position: Int, item: BookCapturePicture): Int {
        return PictureListFragment.ItemType
    }

    /**
     * viewType is not used; every call returns a fresh item view.
     */
    fun newPictureItem(viewType: Int): PictureListFragment.PictureListItem {
        return fragment.PictureListItem(fragment.ctx)
    }
}
