/*
 * Album screen contract combining download and paged list members for Story items, with album,
 * total count, no-more and network or load-more error calls.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum

interface StoryAlbumView3 : BaseView<LifecycleAwareContract>, DownloadView, PagedListView<Story> {
    fun showStoryTotal(totalCount: Int)
    fun showAlbum(album: StoryAlbum)
    fun showNoMore()
    fun showNetworkError()
    fun showLoadMoreError()
}
