/*
 * Presenter that loads a story-more list by id; forceUpdate defaults false.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface ListenMoreView : BasePresenter {
    fun loadListenMore(storyMoreListId: String, forceUpdate: Boolean = false)
}
