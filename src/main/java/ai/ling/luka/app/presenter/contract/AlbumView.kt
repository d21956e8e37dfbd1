/*
 * Screen contract driven by an AlbumListView presenter: loading toggles, an error message, book
 * groups and one album's detail.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.DalteNixAlbum
import ai.ling.luka.app.model.entity.ui.DalteNixGroup

interface AlbumView : BaseView<AlbumListView> {

    fun showLoading()

    fun hideLoading()

    fun showError(error: String)

    fun showBookGroups(bookList: List<DalteNixGroup>)

    fun showAlbumDetail(dalteNixAlbum: DalteNixAlbum)
}
