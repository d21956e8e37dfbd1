/*
 * Marker presenter contract with no members beyond those inherited from BasePresenter.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface LifecycleContract5: BasePresenter {

}
