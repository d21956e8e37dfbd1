/*
 * Starts device playback of one album. It first marks the album as loading and stops the
 * container's refresh, then sends a single-item list to the play presenter.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.widget.animation.PlayAnimationView

class PlayAlbumAction(private val album: StoryAlbum, private val fragment: BoundAlbumContainerFragment) : () -> Unit {
    override fun invoke() {
        album.playStatus = PlayAnimationView.PlayStatus.LOADING
        fragment.stopRefresh()
        fragment.playWithDevicePresenter.playAlbumsWithDevice(listOf(album))
    }
}
