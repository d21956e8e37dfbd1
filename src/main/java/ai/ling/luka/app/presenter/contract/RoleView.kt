/*
 * Presenter type for EyesSettingView; declares no members of its own.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface RoleView: BasePresenter {

}
