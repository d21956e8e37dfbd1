/*
 * Shows one album with its tracks and adds selected tracks to favourites. Loading uses a coroutine
 * that calls StoryRepo directly and sends the result straight to the view. Favouriting goes the
 * other way: the request returns at once and its FAV_STORY ResponseEvent reaches onResponse on the
 * main thread. The favourite outcome is only received after attach.
 */
package ai.ling.luka.app.unit.storyalbum

import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.repo.StoryRepo
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.StoryAlbumDetailEntity
import ai.ling.luka.app.unit.toAlbumEntity
import ai.ling.luka.app.unit.toStoryEntity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * An album with its tracks; chosen tracks go to the child's favourites
 */
class StoryAlbumPresenter(private val view: StoryAlbumContract.View) : StoryAlbumContract.Presenter {

    /**
     * MainScope runs on the main dispatcher, so the view calls inside loadAlbum happen on the main
     * thread.
     */
    private val scope = MainScope()

    override fun loadAlbum(albumId: String) {
        scope.launch {
            val album = try {
                // A new PageInfo is used on every call, so each load asks for the album from its
                // first page.
                StoryRepo.getStoryAlbumDetail(albumId, PageInfo())
            } catch (e: Exception) {
                // Any exception from the repository becomes a view error that carries its message.
                view.onError(ErrorEntity(ErrorCodes.serverMessageCode(), e.message ?: ""))
                return@launch
            }
            if (album == null) {
                // A null album is reported with the error code alone.
                view.onError(ErrorEntity(ErrorCodes.serverMessageCode()))
                return@launch
            }
            // The album and its story list are converted separately and combined into one detail
            // entity.
            view.showStoryAlbum(StoryAlbumDetailEntity(album.toAlbumEntity(), album.storyList.map { it.toStoryEntity() }))
        }
    }

    /**
     * The outcome arrives later as a FAV_STORY event.
     */
    override fun favoriteTracks(ids: List<String>) = StoryRepo.addVoicesToFav(ids)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(event: ResponseEvent<*>) {
        if (event.eventType != EventType.FAV_STORY) {
            return
        }
        if (event.error == null) {
            view.onFavoriteSucceed()
        } else {
            view.onFavoriteFailed(ErrorEntity(ErrorCodes.serverMessageCode(), event.error?.message ?: ""))
        }
    }
}
