/*
 * Checks the VIP tab's assessment against the server's data for a parent who is no deep-read
 * member. The entry test reads the view model's LiveData. The other tests open
 * GradingReadingAssessmentsActivity, tap Start and answer on the page. Dialogs are found through
 * ShadowDialog.getLatestDialog, and the result page's intent is read from the activity's shadow.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.page.activity.GradingReadingAssessmentsActivity
import android.content.Intent
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/**
 * The VIP tab (VipHomepageViewModel, VipHomeFragment): a parent who is no deep-read member gets the assessment's entry,
 * and the assessment (GradingReadingAssessmentsActivity, VipAssessmentViewModel) starts with its questions; its quit
 * dialog's Cancel keeps the test and Quit leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class VipHomepageTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun nonMemberGetsTheAssessmentEntry() {
        val viewModel = VipHomepageViewModel(RuntimeEnvironment.getApplication())
        viewModel.refreshFeedsWithChildrenAssessmentCheck()
        val entry = app.await("the assessment's entry", viewModel.getFirstAssessment()) { true }
        assertEquals("luka://native/vip/assessment", entry.firstEntryLink)
        // The image URL is checked by its ending only, so the host that serves it does not matter.
        assertEquals(true, entry.firstEntryImageUrl.endsWith("first_assessment.png?md5=0f3c2a"))
    }

    @Test
    fun assessmentStartsWithItsQuestions() {
        goOnline()
        val intent = Intent(RuntimeEnvironment.getApplication(), GradingReadingAssessmentsActivity::class.java)
            .putExtra("key_is_show_assessments_analysis", false)
        val page = Robolectric.buildActivity(GradingReadingAssessmentsActivity::class.java, intent).setup().get().window.decorView
        app.waitUntil("the assessment's start shows") { page.shows("Start") }
        page.tap("Start")
        app.waitUntil("the first question shows") { page.shows("A Apple") }
    }

    /** The assessment opened from its start, with its first question answered. */
    private fun assessmentWithItsFirstAnswer(): GradingReadingAssessmentsActivity {
        val activity = openPage(GradingReadingAssessmentsActivity::class.java)
        val page = activity.window.decorView
        app.waitUntil("the assessment's start shows") { page.shows("Start") }
        page.tap("Start")
        app.waitUntil("the first question shows") { page.shows("A Apple") }
        page.tap("A Apple")
        return activity
    }

    @Test
    fun quitDialogCancelKeepsTheTestAndQuitLeavesIt() {
        val activity = assessmentWithItsFirstAnswer()
        val page = activity.window.decorView
        activity.onBackPressed()
        // Each back press must show a dialog; the latest one is looked up again after every wait.
        app.waitUntil("the quit dialog shows") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.tap("Cancel")
        // After Cancel the activity keeps running with the first question still shown.
        assertEquals(listOf(false, true), listOf(activity.isFinishing, page.shows("A Apple")))
        activity.onBackPressed()
        app.waitUntil("the quit dialog shows again") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.tap("Quit")
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun answeredAssessmentOpensItsResult() {
        val activity = assessmentWithItsFirstAnswer()
        val page = activity.window.decorView
        // The second question is reached by setting the ViewPager's page directly rather than by a
        // swipe.
        views(page).filterIsInstance<ViewPager>().single().currentItem = 1
        page.tap("B Fish")
        page.tap("Submit")
        app.waitUntil("the submit is confirmed") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.tap("Confirm")
        // peek waits for the intent without consuming it, and the next line then takes it.
        app.waitUntil("the result opens") { shadowOf(activity).peekNextStartedActivity() != null }
        val result = shadowOf(activity).nextStartedActivity.getStringExtra("key_url")!!
        // The result URL carries child 2 and a score of 50 after the two answers.
        assertEquals(true, result.endsWith("/vip/assessment_result?child_id=2&score=50"))
        // The result page shows the child's score.
        assertEquals(true, URL(result).readText().contains("Mia's score: 50"))
    }
}
