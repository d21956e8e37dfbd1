package ai.ling.luka.app.presenter

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The VIP tab (VipHomepageViewModel, VipHomeFragment): a parent who is no deep-read member gets the assessment's entry. */
@RunWith(RobolectricTestRunner::class)
class VipHomepageTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun nonMemberGetsTheAssessmentEntry() {
        val viewModel = VipHomepageViewModel(RuntimeEnvironment.getApplication())
        viewModel.refreshFeedsWithChildrenAssessmentCheck()
        val entry = app.await("the assessment's entry", viewModel.getFirstAssessment()) { true }
        assertEquals("luka://assessment", entry.firstEntryLink)
        assertEquals(true, entry.firstEntryImageUrl.endsWith("first_assessment.png?md5=0f3c2a"))
    }
}
