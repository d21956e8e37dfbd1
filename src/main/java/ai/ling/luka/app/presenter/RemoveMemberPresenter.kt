package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.FamilyMember
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.presenter.contract.CountdownView
import ai.ling.luka.app.presenter.contract.FamilyMemberSettingsView
import ai.ling.luka.app.presenter.contract.ReadingReportBaseContract
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter of manage family member.
 */
class RemoveMemberPresenter(
    removeView: FamilyMemberSettingsView
) : ReadingReportBaseContract {

    private val view: FamilyMemberSettingsView = removeView

    override fun subscribe() {
        registerEventBus()
    }

    fun onDestroy() {
        unregisterEventBus()
        // loadMembers marks non-admins removable; clearing the flag on every current member here
        // means later users of these members see removable as false.
        QuavoVexRepo.getCurrentFamilyMembers().forEach {
            it.removable = false
        }
    }

    /**
     * Load all family members to display.
     */
    fun loadMembers() {
        val members = QuavoVexRepo.getCurrentFamilyMembers()
        members.forEach {
            // Admins are never removable; every other member is.
            it.removable = !it.isAdmin
        }
        view.showMemberList(members)
        view.setPageTitle(QuavoVexRepo.getChildInfo().nickname)
    }

    /**
     * Try to remove a family member with given id.
     *
     * @param userId User id of family member being removed.
     * @param familyId Id of the family the member is removed from.
     */
    fun removeMember(userId: String, familyId: String) {
        // The empty hint stays up while the removal runs, and removeMemberResult hides it.
        view.showHint("")
        QuavoVexRepo.removeFamilyMember(userId, familyId)
    }

    /**
     * Handle remove family member result event.
     *
     * @param responseEvent Remove family member result event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removeMemberResult(responseEvent: ResponseEvent<String>) {
        // Every ResponseEvent<String> reaches this handler, so events other than REMOVE_MEMBER are
        // ignored.
        if (responseEvent.eventType  != EventType.REMOVE_MEMBER) {
            return
        }

        // The hint is hidden before branching so it clears on error, success and null data alike.
        view.hideHint()
        when {
            responseEvent.error != null -> when {
                // onTick only runs when the view also implements CountdownView; otherwise a
                // network error does nothing.
                responseEvent.error is NetworkException -> handleNetworkError()
                else -> view.showMemberEmpty()
            }
            else -> responseEvent.data?.let {
                view.showMemberDetail(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showFamilyMembers(familyMembers: List<FamilyMember>) {
        view.showMemberList(familyMembers)
    }

    private fun handleNetworkError() {
        (view as? CountdownView)?.onTick()
    }
}
