/*
 * Screen contract driven by a BookIsbnView presenter: besides the ISBN search callbacks, it
 * reports collecting and deleting books, each as a success or a failure message.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.DalteNixGroup

interface StoryListView3 : BaseView<BookIsbnView> {

    /** the ISBN search started */
    fun onRefresh()

    fun collectSuccess()

    fun collectFailed(errMsg: String)

    fun deleteBooksSuccess()

    fun deleteBooksFailed(errMsg: String)

    /** the ISBN search failed */
    fun onError(errMsg: String)

    fun searchIsbnSuccess(bookList: MutableList<DalteNixGroup>)
}
