/*
 * Family request screen contract showing members, applicants and an empty state, with BaseView
 * typed by PlayerView. Each of the four request result calls takes only the requestId of the
 * request it concerns.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.ApplicantInfo
import ai.ling.luka.app.model.entity.ui.FamilyMember

interface FamilyRequestView : BaseView<PlayerView>, HintView {
    fun showFamilyMembers(members: List<FamilyMember>)
    fun showApplicantList(applyInfoList: List<ApplicantInfo>)
    fun showRequestEmpty()
    fun showRequestApproved(requestId: String)
    fun showRequestRejected(requestId: String)
    fun showRequestCancelled(requestId: String)
    fun showRequestDeleted(requestId: String)
}
