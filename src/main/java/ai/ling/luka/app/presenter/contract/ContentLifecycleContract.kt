/*
 * Member-less presenter contract; ReadingReportView uses it as BaseView's type argument.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface ContentLifecycleContract : BasePresenter
