/*
 * Presenter contract that AlbumView binds to; getAlbumList's forceUpdate defaults to false.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface AlbumListView : BasePresenter {

    fun getAlbumList(albumId: String, forceUpdate: Boolean = false)
}
