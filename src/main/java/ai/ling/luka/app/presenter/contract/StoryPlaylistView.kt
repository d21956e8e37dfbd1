/*
 * Playlist screen contract showing stories as StoryBaseInfoModel entries, an empty state and a
 * RobotStatus, with BaseView typed by ViewBaseContract.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.StoryBaseInfoModel

interface StoryPlaylistView : BaseView<ViewBaseContract>, HintView, ScreenCallbacks {
    fun showStoryEmpty()
    /**
     * album is nullable here, unlike StoryListView2.playStoryInAlbum, so a story may be passed
     * without one.
     */
    fun playStoryInAlbum(story: Story, album: StoryAlbum?)
    fun showStoryBaseList(ids: ArrayList<StoryBaseInfoModel>)
    fun showRobotStatus(state: RobotStatus)
}
