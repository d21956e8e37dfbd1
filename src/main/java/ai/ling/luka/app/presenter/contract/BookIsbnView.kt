/*
 * Presenter contract for StoryListView3 that loads data from one ISBN string.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface BookIsbnView : BasePresenter {

    fun loadByIsbn(isbn: String)
}
