/*
 * Drives the join-a-family screen: user actions call QuavoVexRepo or AccountRepo, and the results
 * come back as ResponseEvents that are handled on the main thread and sorted by event type.
 * joinFamily and requestFamilyByPhone each show an empty hint, and the matching result handler
 * hides it. subscribe must run before any request so the handlers are registered. It also starts
 * the role fetch that getRoles reads back from AccountRepo.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.ApplyJoinTarget
import ai.ling.luka.app.model.entity.ui.RoleEntity
import ai.ling.luka.app.model.exception.AccountUnregisterException
import ai.ling.luka.app.model.exception.FamilyMemberReachLimitException
import ai.ling.luka.app.model.exception.FamilyNumberReachLimitException
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.presenter.contract.CountdownView
import ai.ling.luka.app.presenter.contract.FamilyJoinContract
import ai.ling.luka.app.presenter.contract.FamilyJoinView
import org.greenrobot.eventbus.ThreadMode

class FamilyJoinPresenter(private val view: FamilyJoinView) : FamilyJoinContract {
    fun joinFamily(familyId: String, role: String) {
        // The hint shown here is hidden only when an APPLY_JOIN_FAMILY event reaches
        // applyJoinResult.
        view.showHint("")
        QuavoVexRepo.applyJoinFamily(familyId, role)
    }

    fun getRoles(): List<RoleEntity> {
        // Reads AccountRepo's list directly, so its contents depend on the fetch started by
        // refreshAccount in subscribe.
        return AccountRepo.roleList
    }

    fun requestFamilyByPhone(phoneNumber: String) {
        view.showHint("")
        QuavoVexRepo.fetchUserFamilyList(phoneNumber)
    }

    fun refreshAccount() {
        AccountRepo.fetchRoleList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun applyJoinResult(responseEvent: ResponseEvent<String>) {
        // Both handlers take ResponseEvent, and its type argument is erased at runtime, so
        // EventBus hands every ResponseEvent to each of them; this event-type check is what keeps
        // them apart.
        if (responseEvent.eventType != EventType.APPLY_JOIN_FAMILY) return

        view.hideHint()

        val error = responseEvent.error
        if (error == null) {
            // A success with null data hides the hint and shows nothing else.
            val data = responseEvent.data ?: return
            view.showFamilyId(data)
            return
        }

        // The member limit and any unrecognised error both lead to showJoinEmpty; only the
        // family-count limit leads to showJoinError.
        when (error) {
            is FamilyMemberReachLimitException -> view.showJoinEmpty()
            is FamilyNumberReachLimitException -> view.showJoinError()
            is NetworkException -> handleNetworkError()
            else -> view.showJoinEmpty()
        }
    }

    private fun handleNetworkError() {
        // A view that doesn't implement CountdownView gets no feedback on a network error beyond
        // the hidden hint.
        if (view is CountdownView) {
            view.onTick()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showUserFamilyList(familyListEvent: ResponseEvent<ApplyJoinTarget>) {
        if (familyListEvent.eventType != EventType.GET_USER_FAMILY_LIST_BY_PHONE) return
        view.hideHint()

        val error = familyListEvent.error
        if (error == null) {
            val data = familyListEvent.data ?: return
            view.showJoinTarget(data)
            return
        }

        // Any other error type leaves the screen with only the hint hidden.
        when (error) {
            is AccountUnregisterException -> view.showJoinStart()
            is NetworkException -> handleNetworkError()
        }
    }

    override fun subscribe() {
        registerEventBus()
        // Loads the roles to choose from
        refreshAccount()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }
}
