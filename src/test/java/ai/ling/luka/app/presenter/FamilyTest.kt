/*
 * Robolectric tests of the family flows, each driving a presenter through a recording view or
 * opening an activity and tapping its text. Several tests begin with parkAsksToJoin, which signs
 * in as the applicant (user 7), sends a join request for family "3" and signs the admin back in,
 * so the manage, notification and push tests all start from one pending request. ManagePage keeps
 * what QuavoVexPresenter2 last showed, and a test sets a field back to null before reloading so
 * the next wait only passes on the fresh answer. Tests that read or edit app.server.store do so
 * inside synchronized(app.server). The tap helper climbs from a matching text view to the first
 * ancestor with a click listener and clicks it.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.model.entity.event.FamilyNotification
import ai.ling.luka.app.model.entity.ui.ApplicantInfo
import ai.ling.luka.app.model.entity.ui.ApplyJoinFamilyNotification
import ai.ling.luka.app.model.entity.ui.ApplyJoinTarget
import ai.ling.luka.app.model.entity.ui.CandidateInfo
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.model.entity.ui.FamilyMember
import ai.ling.luka.app.model.entity.ui.Notification
import ai.ling.luka.app.model.entity.ui.QuavoVex
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.page.activity.FamilyManageActivity
import ai.ling.luka.app.page.activity.InviteFamilyMemberActivity
import ai.ling.luka.app.presenter.contract.FamilyJoinView
import ai.ling.luka.app.presenter.contract.FamilyMemberSettingsView
import ai.ling.luka.app.presenter.contract.FamilyRequestView
import ai.ling.luka.app.presenter.contract.NotificationView
import ai.ling.luka.app.presenter.contract.QuavoVexListView
import ai.ling.luka.app.presenter.contract.UserInfoView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Family pages: the family home (FamilyHomePresenter, as QuavoVexFragment starts it) and a join request made
 * on ApplyJoinFamilyFragment's presenter, approved or rejected on the family manage page (QuavoVexPresenter2) and notified to the
 * admin through every activity's NotificationPresenter, and accepted on the notice every page shows, after which the
 * applicant makes that family current on the family manage page; a parent invited on InviteFamilyMemberFragment's presenter
 * (FamilyInvitePresenter); a member removed on RemoveFamilyMemberFragment (RemoveMemberPresenter).
 */
@RunWith(RobolectricTestRunner::class)
class FamilyTest {

    /**
     * Shared by every test for signing in, reaching the server's store and waiting on conditions.
     */
    @get:Rule
    val app = SignedInApp()

    @Test
    fun familyHomeShowsTheChildAndTheMembers() {
        var shown: QuavoVex? = null
        val homePage = object : QuavoVexListView {
            override fun showQuavoVexData(familyData: QuavoVex) { shown = familyData }
            override fun showQuavoVexEmpty() {}
            override fun showRequestCount(requestCount: Int) {}
            override fun showQuavoVexError() {}
            override fun showQuavoVexLoading() {}
        }
        // The family home is loaded and then restored, in that order, once the presenter is
        // subscribed, and the view only keeps the data it is shown.
        FamilyHomePresenter(homePage).apply {
            subscribe()
            loadFamilyHome()
            restoreQuavoVex()
        }
        app.waitUntil("the family is shown") { shown != null }
        // The shown family must carry the child's nickname, with the signed-in user "1" first
        // among its members.
        assertEquals("Mia", shown!!.childInfo.nickname)
        assertEquals("1", shown!!.familyMembers.first().userId)
    }

    /** Park (user 7) asks on ApplyJoinFamilyFragment's presenter to join Lin's family, then Lin signs in again. */
    private fun parkAsksToJoin() {
        // Signs in with the applicant's number, so the request below is sent as user 7.
        app.signIn("13800000003", "secret3")
        var requested: String? = null
        val joinPage = object : FamilyJoinView {
            override fun showFamilyId(familyId: String) { requested = familyId }
            override fun showJoinStart() {}
            override fun showJoinTarget(familyList: ApplyJoinTarget) {}
            // An empty answer and an error both set an empty string, so the wait ends and the
            // check for "3" fails with a value rather than a timeout.
            override fun showJoinEmpty() { requested = "" }
            override fun showJoinError() { requested = "" }
            override fun showJoinSuccess() {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        // The roles the page offers, as its presenter loads them in a new session.
        AccountRepo.roleList.clear()
        // The role list was just cleared, so the wait below only passes once this presenter has
        // fetched the roles again.
        val presenter = FamilyJoinPresenter(joinPage).apply { subscribe() }
        app.waitUntil("the roles are loaded") { presenter.getRoles().isNotEmpty() }
        // The role is picked by its localized name but sent by its name, and "3" is the family
        // asked to join.
        presenter.joinFamily("3", presenter.getRoles().single { it.localizedName == "Father" }.name)
        // Only the family id in showFamilyId counts as success.
        app.waitUntil("the request is sent") { requested != null }
        assertEquals("3", requested)
        // Signs the admin back in, so the calling test acts as the family admin.
        app.signIn("13800000001", "secret1")
    }

    @Test
    fun approvedJoinRequestAddsTheMember() {
        parkAsksToJoin()
        val managePage = ManagePage()
        val presenter = QuavoVexPresenter2(managePage).apply { subscribe() }
        // One fetch fills both the members and the applicants of ManagePage.
        presenter.fetchCurrentFamilyMembers()
        app.waitUntil("the applicants are shown") { managePage.applicants != null }
        val applicants = managePage.applicants!!
        // Exactly one applicant is expected: the request made above.
        assertEquals(listOf("Park"), applicants.map { it.applicant.nickname })

        // Approving by applyId leads the presenter to show the members again, which ends the next
        // wait.
        presenter.approveJoinApply(applicants[0].applyId)
        app.waitUntil("the members are shown again") { managePage.members != null }
        assertEquals(applicants[0].applyId, managePage.approved)
        // The approved applicant, id 7, is expected right after the admin and before the two other
        // entries.
        assertEquals(listOf("1", "7", "-1", "-2"), managePage.members!!.map { it.userId })
    }

    @Test
    fun rejectedJoinRequestIsNoLongerListed() {
        parkAsksToJoin()
        val managePage = ManagePage()
        val presenter = QuavoVexPresenter2(managePage).apply { subscribe() }
        presenter.fetchCurrentFamilyMembers()
        app.waitUntil("the applicants are shown") { managePage.applicants != null }
        val request = managePage.applicants!!.single().applyId

        // Passing the request id to fetchApplyList rejects it, and that is reported through
        // showRequestCancelled, which ManagePage records as rejected.
        presenter.fetchApplyList(request)
        app.waitUntil("the request is rejected") { managePage.rejected != null }
        assertEquals(request, managePage.rejected)
        // Cleared so the wait below only passes on a list fetched after the rejection.
        managePage.applicants = null
        presenter.fetchCurrentFamilyMembers()
        app.waitUntil("the applicants are shown again") { managePage.applicants != null }
        // An empty list, not null, shows the fetch succeeded and the rejected request is gone.
        assertEquals(emptyList<ApplicantInfo>(), managePage.applicants)
    }

    @Test
    fun joinRequestIsNotifiedUntilProcessed() {
        parkAsksToJoin()
        var shown: List<Notification>? = null
        var processed = false
        val activity = object : NotificationView {
            override fun showNotifications(notifications: List<Notification>) { shown = notifications }
            override fun onRefreshed() { processed = true }
            override fun clearNotifications() {}
            override fun showLoading() {}
        }
        val presenter = NotificationPresenter(activity).apply { subscribe() }
        // clearNotifications is the call that gets the notifications shown, and the wait is on
        // that list.
        presenter.clearNotifications()
        app.waitUntil("the notifications are shown") { shown != null }
        // The cast throws if the only notification is not a join request.
        val notice = shown!!.single() as ApplyJoinFamilyNotification
        // The notice carries both the applicant and the child of the family asked about.
        assertEquals("Park" to "Mia", notice.applicant.applicant.nickname to notice.childName)

        // Marking the notice processed is confirmed through onRefreshed.
        presenter.setNotificationProcessed(notice.id)
        app.waitUntil("the notification is processed") { processed }
        // Cleared so the next wait only passes on a fresh list, which must now be empty.
        shown = null
        presenter.clearNotifications()
        app.waitUntil("the notifications are shown again") { shown != null }
        assertEquals(emptyList<Notification>(), shown)
    }

    @Test
    fun removedMemberLeavesTheFamily() {
        synchronized(app.server) {
            // A non-admin member record for user 7 is added straight into family 3's members, so
            // no join flow is needed; the server is locked while its store is changed.
            @Suppress("UNCHECKED_CAST")
            (app.server.store["3"]!!["members"] as MutableList<Any?>).add(mutableMapOf("__typename" to "Member", "isAdmin" to false, "role" to "@12", "user" to "@7", "createdAt" to "2024-03-01T08:00:00Z"))
        }
        val managePage = ManagePage()
        val manage = QuavoVexPresenter2(managePage).apply { subscribe() }
        // The remove page's list is checked right after loadMembers with no wait, which relies on
        // this reload having finished first.
        manage.reloadFamilyMembers()
        app.waitUntil("the members are shown") { managePage.members != null }

        var listed: List<FamilyMember>? = null
        var removed: String? = null
        val removePage = object : FamilyMemberSettingsView {
            override fun showMemberList(familyMembers: List<FamilyMember>) { listed = familyMembers }
            // A successful removal reports the removed user's id here, while an empty member list
            // records an empty string so the wait still ends.
            override fun showMemberDetail(userId: String) { removed = userId }
            override fun showMemberEmpty() { removed = "" }
            override fun setPageTitle(title: String) {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        val presenter = RemoveMemberPresenter(removePage).apply { subscribe() }
        presenter.loadMembers()
        // The admin, "1", cannot be removed and user 7 can.
        assertEquals(listOf("1" to false, "7" to true), listed!!.map { it.userId to it.removable })
        // Takes the user id first and the family id second.
        presenter.removeMember("7", "3")
        app.waitUntil("the member is removed") { removed != null }
        assertEquals("7", removed)

        // Cleared so the next wait only passes on the members reloaded after the removal.
        managePage.members = null
        manage.reloadFamilyMembers()
        app.waitUntil("the members are shown again") { managePage.members != null }
        // User 7 is gone and the other entries keep their order.
        assertEquals(listOf("1", "-1", "-2"), managePage.members!!.map { it.userId })
    }

    @Test
    fun inviteOffersTheRolesAndAddsTheParent() {
        // Cleared so the presenter has to load the roles, which the wait below checks.
        AccountRepo.roleList.clear()
        var candidate: CandidateInfo? = null
        var unregistered = false
        var invited = false
        val invitePage = object : UserInfoView {
            override fun showCandidate(userInfo: CandidateInfo) { candidate = userInfo }
            // The view callbacks record different cases: showLoading marks an unregistered number,
            // showEmpty marks a sent invite, and the three that throw name the case they would
            // mean.
            override fun showLoading() { unregistered = true }
            override fun showEmpty() { invited = true }
            override fun showChild(childInfo: ChildInfo) {}
            override fun showRefreshing() = throw AssertionError("the family is full")
            override fun showSuccess() = throw AssertionError("not invited")
            override fun showFailure() = throw AssertionError("in too many families")
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        val presenter = FamilyInvitePresenter(invitePage).apply { subscribe() }
        app.waitUntil("the roles are loaded") { presenter.getRoleList().isNotEmpty() }
        // An unregistered number comes first, then a registered one, and the presenter is expected
        // to report each through its own callback.
        presenter.inviteMemberByPhone("13900000009")
        app.waitUntil("the number is found unregistered") { unregistered }
        presenter.inviteMemberByPhone("13800000003")
        app.waitUntil("Park is found") { candidate != null }
        assertEquals("Park", candidate!!.nickname)
        // Choosing a role for the found candidate sends the invite, using the family id the
        // candidate carries.
        presenter.updateMemberRole(candidate!!.userId, candidate!!.targetFamilyId, presenter.getRoleList().single { it.localizedName == "Father" }.name)
        app.waitUntil("the invite is sent") { invited }
        // The repository's current family must then list user 7 after the admin.
        assertEquals(listOf("1", "7"), QuavoVexRepo.currentQuavoVex!!.familyMembers.map { it.userId })
    }

    @Test
    fun parentFoundOnTheInvitePageIsInvitedWithTheInviteButton() {
        val page = openPage(InviteFamilyMemberActivity::class.java)
        // The first EditText on the page is taken as the phone field.
        views(page.window.decorView).filterIsInstance<EditText>().first().setText("13800000003")
        page.tap(page.getString(R.string.search))
        val invite = page.getString(R.string.invite)
        // The wait needs the invite text to be shown and clickable, not merely present.
        app.waitUntil("Park is offered the invite") { views(page.window.decorView).any { it is TextView && it.isShown && it.text == invite && it.hasOnClickListeners() } }
        page.tap(invite)
        // Tapping invite is expected to show a dialog.
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
    }

    @Test
    fun requestAcceptedOnTheNoticeLetsTheApplicantSwitchToTheFamily() {
        parkAsksToJoin()
        // The phone is online (the family manage page shows its error view otherwise).
        val context = RuntimeEnvironment.getApplication()
        goOnline()
        // A family push (JPushReceiver) on any page: the request shows, and Accept approves it.
        val page = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Posting the family event stands for the push, and the page answers by opening its dialog
        // with the request.
        FamilyNotification().post()
        app.waitUntil("the request is shown") { page.multiLoginDialog.isAdded }
        assertEquals(page.getString(R.string.ai_ling_luka_global_notification_apply_join_family_title), page.multiLoginDialog.title)
        // Tapping the dialog's confirm text approves the request, which is then checked in the
        // server's store.
        tap(page.multiLoginDialog.requireView(), page.getString(R.string.ai_ling_luka_global_notification_apply_join_family_confirm))
        // Store member records point to their user as "@" plus the id, so "@7" is the applicant.
        app.waitUntil("Park is a member") { synchronized(app.server) { (app.server.store["3"]!!["members"] as List<*>).any { (it as Map<*, *>)["user"] == "@7" } } }

        // Park, now in two families, makes Mia's the current one on the family manage page.
        app.signIn("13800000003", "secret3")
        // The applicant, now in two families, is signed in and opens the family manage page.
        val manage = Robolectric.buildActivity(FamilyManageActivity::class.java).setup().get()
        val setAsCurrent = manage.getString(R.string.family_manage_activity_set_as_current_hint)
        app.waitUntil("the families are shown") { views(manage.window.decorView).any { it is TextView && it.isShown && it.text == setAsCurrent } }
        tap(manage.window.decorView, setAsCurrent)
        // The applicant's record must now point to family 3 as current.
        app.waitUntil("Mia's family is current") { synchronized(app.server) { app.server.store["7"]!!["currentQuavoVex"] == "@3" } }
    }


    /** Taps the text: the first view holding it that takes taps. */
    private fun tap(root: View, text: String) {
        // first throws NoSuchElementException if no shown TextView holds exactly the text.
        var view: View? = views(root).first { it is TextView && it.isShown && it.text == text }
        // Climbs to the nearest ancestor with a click listener, since the text view itself often
        // takes no taps.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        // Throws NullPointerException when no view up to the root takes taps.
        view!!.performClick()
    }

    /** The family manage page (QuavoVexPresenter2's): what it was last shown. */
    private class ManagePage : FamilyRequestView {
        /**
         * Each field stays null until the presenter shows that kind of answer, so tests wait on it
         * against null.
         */
        var applicants: List<ApplicantInfo>? = null
        var members: List<FamilyMember>? = null
        var approved: String? = null
        var rejected: String? = null
        override fun showApplicantList(applyInfoList: List<ApplicantInfo>) { applicants = applyInfoList }
        override fun showFamilyMembers(members: List<FamilyMember>) { this.members = members }
        override fun showRequestApproved(requestId: String) { approved = requestId }
        /**
         * Cancelled requests are the ones recorded as rejected, and showRequestRejected below is
         * ignored.
         */
        override fun showRequestCancelled(requestId: String) { rejected = requestId }
        override fun showRequestEmpty() {}
        override fun showRequestRejected(requestId: String) {}
        override fun showRequestDeleted(requestId: String) {}
        override fun showHint(extraHint: String) {}
        override fun hideHint() {}
    }
}
