/*
 * Loads an album's stories page by page for a view that may be detached at any time. loadSynoLor
 * saves the page state and asks ListenRepo for a page. The STORY_SPECIAL_TOPIC event that follows
 * shows or appends the stories, or restores the saved page on error. detachView clears the
 * nullable view, so results that arrive later are dropped.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.ListenRepo
import ai.ling.luka.app.presenter.contract.ContractStatusView
import ai.ling.luka.app.presenter.contract.StoryAlbumView2
import org.greenrobot.eventbus.ThreadMode

class SynoLorPresenter(
    private var view: StoryAlbumView2?
) : ContractStatusView {

    private val previousPage = PageInfo()
    private val pageInfo = PageInfo()
    /**
     * Holds every story received since the last reset, in load order.
     */
    private var stories: MutableList<Story> = arrayListOf()

    override fun detachView() {
        view = null
    }

    fun loadSynoLor(albumId: String, isUpdate: Boolean) {
        // keep the current page so it can be restored if the request fails
        previousPage.refreshWith(pageInfo)
        // A full update starts again from an empty list and a reset page.
        if (isUpdate) {
            stories.clear()
            pageInfo.reset()
        }
        ListenRepo.getStorySynoLorCollection(pageInfo, albumId)
    }

    override fun subscribe() {
        onViewAttached()
    }

    override fun unregisterEventBus() {
        onViewDetached()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getListenSpecialDataResult(responseEvent: ResponseEvent<StoryAlbum>) {
        if (responseEvent.eventType != EventType.STORY_SPECIAL_TOPIC) {
            return
        }
        val error = responseEvent.error
        if (error == null) {
            (responseEvent.data as StoryAlbum).let {
                // On shelf only when the status is NORMAL; playable unless it is SKU_NOT_SUPPORT.
                it.storyList.forEach { story ->
                    story.isOnShelf = story.status === ResourceStatus.NORMAL
                    story.isSupportPlay = story.status != ResourceStatus.SKU_NOT_SUPPORT
                }
                // With no previous page the result is the first page, so it replaces the list and
                // the whole album is shown. Later pages are appended, and only their new stories
                // reach the view.
                if (!pageInfo.hasPreviousPage) {
                    stories.clear()
                    stories.addAll(it.storyList)
                    view?.showAlbum(it)
                } else {
                    stories.addAll(it.storyList)
                    view?.showStories(it.storyList)
                }
                if (!pageInfo.hasNextPage) {
                    view?.showAlbumEmpty()
                }
            }
        } else {
            // Rolls back to the page saved in loadSynoLor. A network error shows the loading
            // state instead of an error message.
            pageInfo.refreshWith(previousPage)
            if (error is NetworkException) {
                view?.showAlbumLoading()
            } else {
                view?.showAlbumError(error.message ?: "")
            }
        }
    }

}
