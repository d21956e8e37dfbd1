/*
 * User info view with a LifecycleContract7 presenter: it shows an empty state, a candidate or a
 * child, loading, refreshing, and success or failure.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.CandidateInfo
import ai.ling.luka.app.model.entity.ui.ChildInfo

interface UserInfoView: BaseView<LifecycleContract7>, HintView {
    fun showEmpty()
    fun showCandidate(userInfo: CandidateInfo)
    fun showChild(childInfo: ChildInfo)
    fun showLoading()
    fun showRefreshing()
    fun showSuccess()
    fun showFailure()
}
