/*
 * Topic screen contract typed with AlbumListContract: a SynoLor list, one DalteNixSynoLor book,
 * and error, empty and retry states.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.DalteNixSynoLor
import ai.ling.luka.app.model.entity.ui.SynoLor

interface SynoLorView : BaseView<AlbumListContract> {
    fun showTopicList(bookList: List<SynoLor>)
    fun showTopicBook(dalteNixAlbum: DalteNixSynoLor)
    fun showTopicError(error: String)
    fun showTopicEmpty()
    fun showTopicRetry()
}
