/*
 * Loads the albums bound to the device in one category, and removes albums from it, both over
 * GraphQL through ApiTaskExecutorManager. Each request's callback posts a ResponseEvent through
 * ResponseEventPoster. The @Subscribe handlers here, active between subscribe and onDestroyView,
 * hide the hint and pass successful data on to BindAlbumView.
 */
package ai.ling.luka.app.presenter

import ai.ling.api.type.ShelfStatusEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.StoryAlbumWrapper
import ai.ling.luka.app.model.repo.ResponseEventPoster
import ai.ling.luka.app.presenter.contract.BindAlbumView
import ai.ling.luka.app.presenter.contract.ListPageView
import app.albums.BoundAlbumsQuery
import app.albums.DeleteFromBoundAlbumMutation
import app.convert.StoryMapper
import com.apollographql.apollo.api.Input
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The albums bound to the device in one category: loads them and takes albums off the device.
 */
class DeviceAlbumCategoryPresenter(private val view: BindAlbumView) : ListPageView {

    override fun subscribe() {
        registerEventBus()
    }

    fun onDestroyView() {
        unregisterEventBus()
    }

    fun refresh(categoryId: String) {
        view.showHint("")
        ApiTaskExecutorManager.createExecutor<BoundAlbumsQuery.Data> { data, e, _ ->
            val wrapper = StoryAlbumWrapper(categoryId).apply {
                // Null data gives an empty list. Nodes the mapper cannot turn into an album are
                // dropped, and each kept album gets its shelf status and its track count.
                storyAlbums = data?.boundAlbums()?.nodes()?.mapNotNull {
                    val album = it.fragments().albumProfileFragment()
                    StoryMapper.albumFromDetailFragment(album)?.apply {
                        isOnShelf = album.status == ShelfStatusEnum.ON_SHELF
                        totalCount = album.fragments().albumBaseInfoFragment().trackCount()
                    }
                }.orEmpty()
            }
            // The wrapper is posted even on failure, with e attached, so the handler decides by
            // the error.
            ResponseEventPoster.postResult(wrapper, EventType.BOUND_ALBUM_DATA_OF_CATEGORY, e)
        }?.updateData(BoundAlbumsQuery(categoryId, Input.fromNullable(100), Input.absent(), Input.absent(), Input.absent()))
    }

    fun deleteAlbums(albums: List<StoryAlbum>) {
        val ids = albums.map { it.albumId }
        view.showHint("")
        // The mutation's data is not used; the requested ids are posted back so the view can drop
        // exactly those albums once the delete succeeds.
        ApiTaskExecutorManager.createExecutor<DeleteFromBoundAlbumMutation.Data> { _, e, _ ->
            ResponseEventPoster.postResult(ids, EventType.BOUND_ALBUM_DELETE_MULTI_BY_IDS, e)
        }?.updateData(DeleteFromBoundAlbumMutation(ids))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoundAlbums(event: ResponseEvent<StoryAlbumWrapper>) {
        if (event.eventType != EventType.BOUND_ALBUM_DATA_OF_CATEGORY) return
        view.hideHint()
        // Data is passed on only when there is no error; on failure the hint is hidden and nothing
        // else changes.
        event.data?.takeIf { event.error == null }?.let { view.showBoundAlbums(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlbumsDeleted(event: ResponseEvent<List<String>>) {
        if (event.eventType != EventType.BOUND_ALBUM_DELETE_MULTI_BY_IDS) return
        view.hideHint()
        event.data?.takeIf { event.error == null }?.let { view.updateIds(it) }
    }
}
