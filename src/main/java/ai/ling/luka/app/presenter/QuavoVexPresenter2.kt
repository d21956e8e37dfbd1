/*
 * Drives a family request screen. The public methods send requests through QuavoVexRepo, and
 * results return as ResponseEvents on the EventBus; four handlers filter these by EventType.
 * pendingRequestId holds the id from the last deny or approve call, so the approve-failure branch
 * can tell the view which request failed. familyMembersLoaded becomes true at the first
 * family-member result, and from then on the applicant-list handler also hides the hint. Handlers
 * run only between subscribe() and unsubscribe().
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.ApplicantInfo
import ai.ling.luka.app.model.entity.ui.FamilyMember
import ai.ling.luka.app.model.entity.ui.addMember
import ai.ling.luka.app.model.entity.ui.removeMember
import ai.ling.luka.app.model.exception.FamilyMemberReachLimitException
import ai.ling.luka.app.model.exception.FamilyNumberReachLimitException
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.presenter.contract.CountdownView
import ai.ling.luka.app.presenter.contract.FamilyRequestView
import ai.ling.luka.app.presenter.contract.PlayerView
import org.greenrobot.eventbus.ThreadMode

class QuavoVexPresenter2(private val view: FamilyRequestView) : PlayerView {

    /**
     * Set on the first family-member result, even a failed one, and never cleared afterwards.
     */
    private var familyMembersLoaded = false
    private var pendingRequestId = ""

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getFamilyMemberResult(familyMemberResult: ResponseEvent<MutableList<FamilyMember>>) {
        if (familyMemberResult.eventType != EventType.GET_CURRENT_FAMILY_MEMBER) return
        familyMembersLoaded = true
        view.hideHint()

        if (familyMemberResult.error == null) {
            familyMemberResult.data?.let {
                // Adds the action entries to the event's own list before that same list is given
                // to the view.
                addActionMembers(it)
                view.showRequestEmpty()
                view.showFamilyMembers(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showApplyInfo(applyListEvent: ResponseEvent<List<ApplicantInfo>>) {
        if (applyListEvent.eventType != EventType.GET_FAMILY_APPLICANT) return

        // Before the member list has loaded, the hint stays up here, so the member result is what
        // hides it.
        if (familyMembersLoaded) {
            view.hideHint()
        }

        if (applyListEvent.error == null) {
            applyListEvent.data?.let(view::showApplicantList)
        } else if (applyListEvent.error is NetworkException) {
            retryLoad()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showDenyApplyResult(responseEvent: ResponseEvent<String>) {
        if (responseEvent.eventType != EventType.DENY_JOIN_FAMILY_APPLY) return
        view.hideHint()

        if (responseEvent.error == null) {
            responseEvent.data?.let(view::showRequestCancelled)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showGrantApplyResult(responseEvent: ResponseEvent<String>) {
        if (responseEvent.eventType != EventType.APPROVE_JOIN_FAMILY_APPLY) return

        if (responseEvent.error == null) {
            responseEvent.data?.let {
                // The reload shows the hint again, and getFamilyMemberResult hides it, so hideHint
                // is not called on this path.
                reloadFamilyMembers()
                view.showRequestApproved(it)
            }
        } else {
            view.hideHint()
            // Only the two limit exceptions reach the view; any other error just hides the hint.
            when (responseEvent.error) {
                is FamilyMemberReachLimitException -> {
                    view.showRequestDeleted(pendingRequestId)
                }
                is FamilyNumberReachLimitException -> {
                    view.showRequestRejected(pendingRequestId)
                }
            }
        }
    }

    fun fetchCurrentFamilyMembers() {
        QuavoVexRepo.fetchCurrentFamilyApplicants()
    }

    fun fetchApplyList(requestId: String) {
        view.showHint("")
        // The deny handler uses the id carried in its event, so on this path the stored id is only
        // read if an approve result fails.
        pendingRequestId = requestId
        QuavoVexRepo.denyApply(requestId)
    }

    fun removeQuavoVex(quavoVexId: String) {
        // Only calls updateQuavoVexViewDateTime; nothing is removed from the view here.
        QuavoVexRepo.updateQuavoVexViewDateTime(quavoVexId)
    }

    fun reloadFamilyMembers() {
        view.showHint("")
        QuavoVexRepo.fetchCurrentFamilyMembers()
    }

    fun approveJoinApply(requestId: String) {
        view.showHint("")
        pendingRequestId = requestId
        QuavoVexRepo.grantApply(requestId)
    }

    /**
     * Appends addMember if it is absent, and removeMember only when the self user's id equals the
     * admin's id. Both contains checks stop repeated results from adding duplicates. If no member
     * is marked self or admin, both ids are null and compare equal, so removeMember is added as
     * well.
     */
    private fun addActionMembers(members: MutableList<FamilyMember>) {
        if (!members.contains(addMember)) {
            members.add(addMember)
        }
        val selfId = members.find { it.isSelf }?.userId
        val adminId = members.find { it.isAdmin }?.userId

        if (selfId == adminId && !members.contains(removeMember)) {
            members.add(removeMember)
        }
    }

    private fun retryLoad() {
        // Only a view that also implements CountdownView gets onTick; for any other view a network
        // failure does nothing.
        if (view is CountdownView) {
            view.onTick()
        }
    }
}
