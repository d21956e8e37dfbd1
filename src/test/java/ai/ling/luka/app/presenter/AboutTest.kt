/*
 * Two presenter checks against SignedInApp's server. OnlineFeedbackPresenter's categories are
 * read, feedback is sent under the second category, and the server's store is read back to see
 * what was saved. AboutWuLingPresenter hands its view the contact entity, whose fields are then
 * compared. Each step waits through the rule's await or waitUntil rather than sleeping.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.AboutWuLingEntity
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.presenter.contract.AboutWuLingView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * About pages: the company's contacts (AboutWuLingPresenter, AboutWuLingFragment), feedback (OnlineFeedbackPresenter,
 * as OnlineFeedbackFragment observes it: a category chosen, the text sent).
 */
@RunWith(RobolectricTestRunner::class)
class AboutTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun feedbackOfAChosenCategoryReachesTheServer() {
        val presenter = OnlineFeedbackPresenter()
        // The predicate skips Loading, so data holds the finished category list.
        val categories = app.await("the categories", presenter.getCategories()) { it !is Resource.Loading }.data!!
        assertEquals(listOf("Device", "App", "Content", "Other"), categories.map { it.name })

        val sent = app.await("the feedback is sent", presenter.getCategoryWordFeedback(categories[1].id, "The app stops at start")) { true }
        assertEquals(true, sent)
        // Reads the feedback list while holding app.server's monitor. Its entries are references
        // that deref turns into the stored records.
        val stored = synchronized(app.server) { app.server.store["1"]!!["feedbacks"] as List<*> }
            .map { app.server.store.deref(it) as Map<*, *> }
        // categories[1] is App, and the server is expected to store its id as "831" next to the
        // text sent.
        assertEquals(listOf("831" to "The app stops at start"), stored.map { it["feedbackCategoryId"] to it["content"] })
    }

    @Test
    fun aboutPageShowsTheContacts() {
        var shown: AboutWuLingEntity? = null
        val aboutPage = object : AboutWuLingView {
            override fun showAboutInfo(data: AboutWuLingEntity) { shown = data }
            override fun showError(error: String) {}
        }
        // subscribe() comes before finishView(), and the entity arrives asynchronously, hence the
        // waitUntil.
        AboutWuLingPresenter(aboutPage).apply { subscribe() }.finishView()
        app.waitUntil("the contacts are shown") { shown != null }
        assertEquals("400-000-0000" to true, shown!!.hotLineNumber to shown!!.officialWebsite.endsWith("/website"))
        // the user agreement and privacy policy rows open these
        assertEquals(listOf(true, true), listOf(shown!!.serviceAgreement, shown!!.privacyAgreement).map { it.startsWith("http") })
    }
}
