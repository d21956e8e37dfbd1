/*
 * Album view with presenter type ContractStatusView: shows a StoryAlbum and its stories, or empty,
 * error and loading states.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum

interface StoryAlbumView2: BaseView<ContractStatusView>, HintView {
    fun showAlbum(storyAlbum: StoryAlbum)
    fun showAlbumEmpty()
    fun showAlbumError(errorMsg: String)
    fun showAlbumLoading()
    fun showStories(story: List<Story>)
}
