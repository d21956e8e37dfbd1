/*
 * Loads the albums of one second-level category page by page. onStart and onLoad request them from
 * StoryRepo using currentPage, and showAlbumList handles the result on the main thread.
 * refreshPage keeps currentPage as it was before each request, so a failure can put it back.
 * categoryId is read from the view on each request and used to drop results for a different
 * category. albums caches what has been loaded, so a non-forced onLoad can redraw without a
 * request.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.StoryAlbumWrapper
import ai.ling.luka.app.model.entity.ui.noMore
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.StoryRepo
import ai.ling.luka.app.presenter.contract.ContractEditView
import ai.ling.luka.app.presenter.contract.StoryAlbumListView
import org.greenrobot.eventbus.ThreadMode

class StoryAlbumListPresenter(private val view: StoryAlbumListView) : ContractEditView {

    private val refreshPage = PageInfo()
    private val currentPage = PageInfo()

    private val albums = arrayListOf<StoryAlbum>()

    private fun saveInitialPageState() {
        refreshPage.refreshWith(currentPage)
    }

    private fun hasAlbums(): Boolean {
        return albums.isNotEmpty()
    }

    private fun restorePageState() {
        currentPage.refreshWith(refreshPage)
    }

    private var categoryId = ""

    /**
     * Unlike onLoad, this shows no hint and doesn't reset currentPage; it requests whatever page
     * currentPage already describes.
     */
    override fun onStart() {
        saveInitialPageState()
        categoryId = view.getAlbumId()
        StoryRepo.getStoryAlbumsOfSecondCategory(categoryId, currentPage)
    }

    override fun onLoad(forceUpdate: Boolean) {
        // Example: if albums are cached and forceUpdate is false, the cache is shown with no
        // request; with an empty cache or forceUpdate true, the page is reset and refetched.
        if (hasAlbums() && !forceUpdate) {
            view.showRefreshData(albums)
        } else {
            view.showHint("")

            categoryId = view.getAlbumId()
            // The page is saved before the reset, so a failed forced reload returns to the
            // position held before the reload.
            saveInitialPageState()
            currentPage.reset()
            StoryRepo.getStoryAlbumsOfSecondCategory(categoryId, currentPage)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showAlbumList(responseEvent: ResponseEvent<StoryAlbumWrapper>) {
        if (responseEvent.eventType != EventType.GET_STORY_ALBUM_LIST) return

        if (responseEvent.error == null) {
            responseEvent.data?.let {
                // A result for a category the view no longer shows is ignored; return@let leaves
                // only the lambda, so the page isn't restored either.
                if (it.categoryId != categoryId) return@let

                if (currentPage.isFirstPage()) {
                    albums.clear()

                    // An empty first page leaves albums empty, so the next non-forced onLoad
                    // fetches again instead of using the cache.
                    if (it.storyAlbums.isEmpty()) {
                        view.showEmpty()
                    } else {
                        view.showRefreshData(it.storyAlbums)
                    }

                } else {
                    view.showMoreData(it.storyAlbums)
                }
                albums.addAll(it.storyAlbums)

                if (currentPage.noMore) view.showEnd()
            }
        } else {
            // A NetworkException shows loading on any page; other errors show retry on the first
            // page and only hide loading on later pages.
            when (responseEvent.error) {
                is NetworkException -> view.showLoading()

                else -> if (currentPage.isFirstPage()) {
                    view.showRetry()
                } else {
                    view.hideLoading()
                }
            }

            // Every error rolls currentPage back to the saved page, so the next load asks for the
            // same page again.
            restorePageState()
        }
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }
}
