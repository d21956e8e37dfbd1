/*
 * Adds the available stories of the fragment's album to favorites. When none are available, it
 * shows an empty-playlist toast instead.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.model.entity.ui.isAvailable
import ai.ling.luka.app.view.ToastUtils
import android.content.Context

internal class CollectAlbumAction(
    private val fragment: ListenSpecialFragment,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Only stories that are still available are passed on
        val storyList = fragment.storyAlbum?.let { album ->
            album.storyList?.let { list ->
                list.filter { it.isAvailable() }
            }
        } ?: emptyList()

        // A null album, a null story list and a list with no available story all end here, so
        // addFav never receives an empty list.
        if (storyList.isEmpty()) {
            ToastUtils.showDefault(context.getString(R.string.story_album_playlist_empty_prompt))
            return
        }

        fragment.resetPlayState()
        fragment.collectPresenter.addFav(storyList)
    }
}
