/*
 * Presenter contract for loading a book's content; callers pass all three arguments.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface BookContentContract : BasePresenter {
    fun loadBookContent(isSentence: Boolean, bookId: String, forceUpdate: Boolean)
}
