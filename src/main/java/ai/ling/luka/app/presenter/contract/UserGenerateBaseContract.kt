/*
 * Presenter contract with no members beyond BasePresenter; UserGenerateView types BaseView with
 * Any? instead.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface UserGenerateBaseContract : BasePresenter
