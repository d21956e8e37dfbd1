package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.ApplicantInfo
import ai.ling.luka.app.model.entity.ui.ApplyJoinFamilyNotification
import ai.ling.luka.app.model.entity.ui.ApplyJoinTarget
import ai.ling.luka.app.model.entity.ui.FamilyMember
import ai.ling.luka.app.model.entity.ui.Notification
import ai.ling.luka.app.model.entity.ui.QuavoVex
import ai.ling.luka.app.presenter.contract.FamilyJoinView
import ai.ling.luka.app.presenter.contract.FamilyMemberSettingsView
import ai.ling.luka.app.presenter.contract.FamilyRequestView
import ai.ling.luka.app.presenter.contract.NotificationView
import ai.ling.luka.app.presenter.contract.QuavoVexListView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Family pages: the family home (FamilyHomePresenter, as QuavoVexFragment starts it) and a join request made
 * on ApplyJoinFamilyFragment's presenter, approved or rejected on the family manage page (QuavoVexPresenter2) and notified to the
 * admin through every activity's NotificationPresenter; a member removed on RemoveFamilyMemberFragment (RemoveMemberPresenter).
 */
@RunWith(RobolectricTestRunner::class)
class FamilyTest {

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
        FamilyHomePresenter(homePage).apply {
            subscribe()
            loadFamilyHome()
            restoreQuavoVex()
        }
        app.waitUntil("the family is shown") { shown != null }
        assertEquals("Mia", shown!!.childInfo.nickname)
        assertEquals("1", shown!!.familyMembers.first().userId)
    }

    /** Park (user 7) asks on ApplyJoinFamilyFragment's presenter to join Lin's family, then Lin signs in again. */
    private fun parkAsksToJoin() {
        app.signIn("13800000003", "secret3")
        var requested: String? = null
        val joinPage = object : FamilyJoinView {
            override fun showFamilyId(familyId: String) { requested = familyId }
            override fun showJoinStart() {}
            override fun showJoinTarget(familyList: ApplyJoinTarget) {}
            override fun showJoinEmpty() { requested = "" }
            override fun showJoinError() { requested = "" }
            override fun showJoinSuccess() {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        FamilyJoinPresenter(joinPage).apply { subscribe() }.joinFamily("3", "father")
        app.waitUntil("the request is sent") { requested != null }
        assertEquals("3", requested)
        app.signIn("13800000001", "secret1")
    }

    @Test
    fun approvedJoinRequestAddsTheMember() {
        parkAsksToJoin()
        val managePage = ManagePage()
        val presenter = QuavoVexPresenter2(managePage).apply { subscribe() }
        presenter.fetchCurrentFamilyMembers()
        app.waitUntil("the applicants are shown") { managePage.applicants != null }
        val applicants = managePage.applicants!!
        assertEquals(listOf("Park"), applicants.map { it.applicant.nickname })

        presenter.approveJoinApply(applicants[0].applyId)
        app.waitUntil("the members are shown again") { managePage.members != null }
        assertEquals(applicants[0].applyId, managePage.approved)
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

        presenter.fetchApplyList(request)
        app.waitUntil("the request is rejected") { managePage.rejected != null }
        assertEquals(request, managePage.rejected)
        managePage.applicants = null
        presenter.fetchCurrentFamilyMembers()
        app.waitUntil("the applicants are shown again") { managePage.applicants != null }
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
        presenter.clearNotifications()
        app.waitUntil("the notifications are shown") { shown != null }
        val notice = shown!!.single() as ApplyJoinFamilyNotification
        assertEquals("Park" to "Mia", notice.applicant.applicant.nickname to notice.childName)

        presenter.setNotificationProcessed(notice.id)
        app.waitUntil("the notification is processed") { processed }
        shown = null
        presenter.clearNotifications()
        app.waitUntil("the notifications are shown again") { shown != null }
        assertEquals(emptyList<Notification>(), shown)
    }

    @Test
    fun removedMemberLeavesTheFamily() {
        synchronized(app.server) {
            @Suppress("UNCHECKED_CAST")
            (app.server.store["3"]!!["members"] as MutableList<Any?>).add(mutableMapOf("__typename" to "Member", "isAdmin" to false, "role" to "@12", "user" to "@7", "createdAt" to "2024-03-01T08:00:00Z"))
        }
        val managePage = ManagePage()
        val manage = QuavoVexPresenter2(managePage).apply { subscribe() }
        manage.reloadFamilyMembers()
        app.waitUntil("the members are shown") { managePage.members != null }

        var listed: List<FamilyMember>? = null
        var removed: String? = null
        val removePage = object : FamilyMemberSettingsView {
            override fun showMemberList(familyMembers: List<FamilyMember>) { listed = familyMembers }
            override fun showMemberDetail(userId: String) { removed = userId }
            override fun showMemberEmpty() { removed = "" }
            override fun setPageTitle(title: String) {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        val presenter = RemoveMemberPresenter(removePage).apply { subscribe() }
        presenter.loadMembers()
        assertEquals(listOf("1" to false, "7" to true), listed!!.map { it.userId to it.removable })
        presenter.removeMember("7", "3")
        app.waitUntil("the member is removed") { removed != null }
        assertEquals("7", removed)

        managePage.members = null
        manage.reloadFamilyMembers()
        app.waitUntil("the members are shown again") { managePage.members != null }
        assertEquals(listOf("1", "-1", "-2"), managePage.members!!.map { it.userId })
    }

    /** The family manage page (QuavoVexPresenter2's): what it was last shown. */
    private class ManagePage : FamilyRequestView {
        var applicants: List<ApplicantInfo>? = null
        var members: List<FamilyMember>? = null
        var approved: String? = null
        var rejected: String? = null
        override fun showApplicantList(applyInfoList: List<ApplicantInfo>) { applicants = applyInfoList }
        override fun showFamilyMembers(members: List<FamilyMember>) { this.members = members }
        override fun showRequestApproved(requestId: String) { approved = requestId }
        override fun showRequestCancelled(requestId: String) { rejected = requestId }
        override fun showRequestEmpty() {}
        override fun showRequestRejected(requestId: String) {}
        override fun showRequestDeleted(requestId: String) {}
        override fun showHint(extraHint: String) {}
        override fun hideHint() {}
    }
}
