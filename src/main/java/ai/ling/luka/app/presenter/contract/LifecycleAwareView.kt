/*
 * Presenter contract that declares nothing beyond BasePresenter.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface LifecycleAwareView : BasePresenter
