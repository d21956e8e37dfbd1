/*
 * Drives a family-invite screen: it looks up a user by phone number, invites that user with a
 * role, and turns the results into view calls. Requests go out through QuavoVexRepo and
 * AccountRepo, and results come back as ResponseEvent objects to two main-thread handlers, each
 * filtering by event type. subscribe must run first so the handlers are registered, and it also
 * requests the role list that getRoleList later reads.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.CandidateInfo
import ai.ling.luka.app.model.entity.ui.RoleEntity
import ai.ling.luka.app.model.exception.AccountUnregisterException
import ai.ling.luka.app.model.exception.FamilyMemberReachLimitException
import ai.ling.luka.app.model.exception.FamilyNumberReachLimitException
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.presenter.contract.CountdownView
import ai.ling.luka.app.presenter.contract.LifecycleContract7
import ai.ling.luka.app.presenter.contract.UserInfoView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyInvitePresenter(private val view: UserInfoView) : LifecycleContract7 {
    override fun subscribe() {
        registerEventBus()
        // Loads the roles to choose from
        refreshAccountInfo()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }

    fun showFamilyList() {
        view.showChild(QuavoVexRepo.getChildInfo())
    }

    /**
     * Returns a new list, so edits by the caller leave AccountRepo.roleList unchanged.
     */
    fun getRoleList(): MutableList<RoleEntity> = AccountRepo.roleList.toMutableList()

    fun inviteMemberByPhone(phoneNumber: String) {
        // A blank number, empty or only whitespace, returns with no view call and no request.
        if (phoneNumber.isBlank()) {
            return
        } else {
            view.showHint("")
            QuavoVexRepo.fetchUserInfo(phoneNumber)
            view.hideHint()
        }
    }

    fun updateMemberRole(userId: String, familyId: String, role: String) {
        // The hint shown here is hidden by showInviteMemberResult once an INVITE_MEMBER event
        // arrives, whatever its outcome.
        view.showHint("")
        QuavoVexRepo.inviteFamilyMember(userId, familyId, role)
    }

    fun refreshAccountInfo() {
        AccountRepo.fetchRoleList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showInviteMemberResult(responseEvent: ResponseEvent<String>) {
        if (responseEvent.eventType != EventType.INVITE_MEMBER) return

        view.hideHint()

        if (responseEvent.error == null) {
            view.showEmpty()
        } else {
            // Each listed error class maps to one view call, and any other error reaches
            // showSuccess.
            if (responseEvent.error is FamilyNumberReachLimitException) {
                view.showFailure()
            } else if (responseEvent.error is FamilyMemberReachLimitException) {
                view.showRefreshing()
            } else if (responseEvent.error is NetworkException) {
                handleNetworkError()
            } else {
                view.showSuccess()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showTargetUserInfo(responseEvent: ResponseEvent<CandidateInfo>) {
        if (responseEvent.eventType != EventType.GET_USER_INFO_BY_PHONE) return
        // A success with null data makes no view call, and errors other than the two checked are
        // dropped.
        if (responseEvent.error == null) {
            responseEvent.data?.let { view.showCandidate(it) }
        } else {
            if (responseEvent.error is AccountUnregisterException) view.showLoading()
            else if (responseEvent.error is NetworkException) {
                handleNetworkError()
            }
        }
    }

    private fun handleNetworkError() {
        // Only a view that also implements CountdownView gets onTick; the smart cast works because
        // view is a val.
        if (view is CountdownView) view.onTick()
    }
}
