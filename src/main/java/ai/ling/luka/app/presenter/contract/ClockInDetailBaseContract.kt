/*
 * Adds no members to BasePresenter; ClockInDetailView names it as BaseView's type argument.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface ClockInDetailBaseContract : BasePresenter
