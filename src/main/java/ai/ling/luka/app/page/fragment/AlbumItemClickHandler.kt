/*
 * Handles a tap on an album row in the bound album list. Taps are ignored while the container is
 * in select mode. Otherwise it looks up the album at the tapped position and either opens that
 * album's detail screen or shows a toast saying why it can't.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.isAvailable
import ai.ling.luka.app.page.activity.AlbumDetailActivity
import ai.ling.luka.app.view.ToastUtils
import android.view.View
import org.jetbrains.anko.internals.AnkoInternals

class AlbumItemClickHandler(private val fragment: BoundAlbumContainerFragment, private val listFragment : BoundAlbumListFragment) : (View, Int, Int) -> Unit {
    override fun invoke(itemView: View, itemType: Int, position: Int) {
        if (fragment.isSelectMode) return
        // If no album exists at the position, the tap does nothing.
        listFragment.layoutView.getAlbum(position)?.let {
            album: StoryAlbum ->
            if (album.isAvailable) {
                // If the list fragment has no activity, no screen is opened.
                listFragment.activity?.let { activity ->
                    AnkoInternals.internalStartActivity(activity, AlbumDetailActivity::class.java, arrayOf(
                            "intent_story_album_id" to album.albumId
                    ))
                }
            } else if (!album.isOnShelf) {
                ToastUtils.showDefault(listFragment.getAppString( R.string.album_off_shelf))
            } else {
                // An album that is unavailable but still on the shelf gets the "removed" message.
                ToastUtils.showDefault(listFragment.getAppString(R.string.album_removed))
            }
        }
    }
}
