/*
 * Album story list contract: show stories, an empty list or an empty album, and play one story
 * within its album.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum

interface StoryListView2 : BaseView<VoiceListView>, HintView, ScreenCallbacks, DownloadView {
    fun showAlbumEmpty()

    /**
     * album is non-null here, unlike StoryPlaylistView.playStoryInAlbum.
     */
    fun playStoryInAlbum(story: Story, album: StoryAlbum)

    fun showStoryList(stories: List<Story>)

    fun showStoryListEmpty()
}
