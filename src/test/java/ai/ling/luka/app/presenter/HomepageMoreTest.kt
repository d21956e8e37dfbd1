/*
 * Drives two section "more" pages through their presenters against stub views and checks the
 * titles they are handed. Each stub writes the delivered list into a local `listed` that starts as
 * null, and `app.waitUntil` polls until it is set, so the assertion reads only a list that has
 * arrived. Each presenter is subscribed before it is asked to load.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.DalteNixBlock
import ai.ling.luka.app.model.entity.ui.SkillBlock
import ai.ling.luka.app.presenter.contract.DalteNixBlockView
import ai.ling.luka.app.presenter.contract.SkillListDataView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A homepage section's "more" page (DalteNixMorePresenter, DalteNixHomepageMoreListFragment): all the section's picture books. */
@RunWith(RobolectricTestRunner::class)
class HomepageMoreTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun moreListShowsTheSectionsBooks() {
        // Stays null until a list is delivered; `showEmpty` stores an empty list, so an empty
        // answer also ends the wait and then fails the title comparison instead of waiting on.
        var listed: List<DalteNixBlock>? = null
        val morePage = object : DalteNixBlockView {
            override fun getBookTitle() = "711"
            override fun showRefreshData(refreshData: List<DalteNixBlock>) { listed = refreshData }
            override fun showEmpty() { listed = emptyList() }
            override fun showLoading() { listed = emptyList() }
            override fun hideLoading() {}
            override fun showRetry() {}
            override fun showEnd() {}
            override fun showMoreData(moreData: List<DalteNixBlock>) {}
        }
        // `subscribe()` runs before `onStart()` so the presenter is wired to the view before it
        // loads.
        DalteNixMorePresenter(morePage).apply { subscribe() }.onStart()
        app.waitUntil("the books are listed") { listed != null }
        // The order matters: the four titles must come back in exactly this sequence.
        assertEquals(
            listOf("Where Is Little Bear?", "The Very Busy Ant", "Goodnight Forest", "My First Colors"),
            listed!!.map { it.title }
        )
    }

    /** The course home's skills section "more" page (SkillCardPresenter, SkillCardListActivity): its skill cards, not its other blocks. */
    @Test
    fun skillListShowsTheSectionsSkills() {
        var listed: List<SkillBlock>? = null
        val skillPage = object : SkillListDataView {
            // Only this callback records; if `loadSkills("718", true)` answered through
            // `showSkills` instead, `listed` would stay null and the wait would not end.
            override fun showMoreSkills(skills: List<SkillBlock>) { listed = skills }
            override fun showSkills(skills: List<SkillBlock>) {}
            // Throwing turns a load error into a test failure that carries the server's message.
            override fun showError(errorMsg: String) = throw AssertionError(errorMsg)
            override fun showLoading() {}
        }
        SkillCardPresenter(skillPage).apply { subscribe() }.loadSkills("718", true)
        app.waitUntil("the skills are listed") { listed != null }
        assertEquals(listOf("Chat with Luka", "Reading clock-in"), listed!!.map { it.title })
    }
}
