/*
 * Presenter contract for loading an album list; forceUpdate defaults to false.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface AlbumListContract : BasePresenter {
    fun getAlbumList(albumId: String, forceUpdate: Boolean = false)
}
