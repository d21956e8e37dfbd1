/*
 * Defines how the album detail screen and its presenter talk. The presenter loads one album with
 * its tracks and adds chosen tracks to favourites. The view gets the album, a load error, and the
 * favourite outcome. attach registers the presenter on the event bus.
 */
package ai.ling.luka.app.unit.storyalbum

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.StoryAlbumDetailEntity

interface StoryAlbumContract {

    interface View : BaseView<Presenter> {
        fun showStoryAlbum(albumDetail: StoryAlbumDetailEntity)
        fun onError(errorMsg: ErrorEntity)
        fun onFavoriteSucceed()
        fun onFavoriteFailed(error: ErrorEntity)
        fun onFavSelected()
        fun onFavCancelled()
    }

    interface Presenter : BasePresenter {
        fun loadAlbum(albumId: String)
        fun favoriteTracks(ids: List<String>)
        /**
         * Registering is needed for favourite results, which arrive as events. Loading an album
         * does not depend on it.
         */
        fun attach() = registerEventBus()
    }
}
