/*
 * Adds nothing to BasePresenter; CountDownView uses it as its presenter type.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface EmptyContract: BasePresenter {

}
