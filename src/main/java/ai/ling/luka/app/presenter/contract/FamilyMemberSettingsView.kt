/*
 * Member settings screen contract: show members, one member's detail by userId, an empty state and
 * a page title. Its BaseView argument is ReadingReportBaseContract.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.FamilyMember

interface FamilyMemberSettingsView : BaseView<ReadingReportBaseContract>, HintView {
    fun showMemberList(familyMembers: List<FamilyMember>)
    fun showMemberDetail(userId: String)
    fun showMemberEmpty()
    fun setPageTitle(title: String)
}
