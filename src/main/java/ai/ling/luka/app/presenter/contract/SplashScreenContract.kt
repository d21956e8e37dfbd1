package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

/**
 * Presenter type of its page; adds nothing to BasePresenter.
 */
interface SplashScreenContract : BasePresenter
