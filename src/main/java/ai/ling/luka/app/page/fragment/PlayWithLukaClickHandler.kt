/*
 * Handles the play button on a bound album. After logging a click event, it compares the album
 * with the story the device currently reports as playing. It pauses the device if that story is
 * this album, ignores unavailable albums, and otherwise asks the container to play the album.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.isAvailable
import analytics.AnalysisManager

class PlayWithLukaClickHandler(private val fragment : BoundAlbumContainerFragment) : (StoryAlbum) -> Unit {

    override fun invoke(album: StoryAlbum) {
        //  绑定页播放按钮点击
        AnalysisManager.logEvent(AnalysisEventPool2.BindAlbumAction)

        //设备当前的播放状态
        val stateValue = RobotManager.instance.robotPlayerObserver.playingStory.value

        // The observed value may be null, leaving nothing to compare, so the album counts as not
        // playing.
        val playStoryAlbumId = stateValue?.peekContent()
        val isAlbumPlaying = (album.albumId == playStoryAlbumId?.albumId && playStoryAlbumId!!.isPlaying())

        when {
            // This branch is checked first, so a playing album is paused even if it is no longer
            // available.
            isAlbumPlaying -> {
                fragment.playWithDevicePresenter.pauseDevice(true)
            }
            !album.isAvailable -> {
                // 下架页面点击播放不做任何回应
            }
            else -> {
                fragment.playAlbum(album)
            }
        }
    }

}
