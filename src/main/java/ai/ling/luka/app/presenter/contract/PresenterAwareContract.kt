package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

/**
 * This adds no members. It is the type argument of DalteNixBlockView, so a presenter for that
 * view must implement this interface.
 */
interface PresenterAwareContract : BasePresenter, LoadCallback
