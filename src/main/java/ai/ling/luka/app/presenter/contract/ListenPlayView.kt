package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

/**
 * ListenDalteNixView uses this as its presenter type. It adds nothing beyond BasePresenter.
 */
interface ListenPlayView: BasePresenter {
}
