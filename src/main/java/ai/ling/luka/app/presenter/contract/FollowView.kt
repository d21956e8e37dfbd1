package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

/**
 * QuavoVexListView uses this as its presenter type. It declares nothing beyond BasePresenter.
 */
interface FollowView : BasePresenter {

}
