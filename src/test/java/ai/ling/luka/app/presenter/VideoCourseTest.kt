/*
 * Checks video courses against the server's data, first through their view models and then through
 * the pages that use them. View-model tests call a fetch and use SignedInApp.await to take the
 * first LiveData value their predicate accepts. Usually that is the first value no longer
 * Resource.Loading, whether it holds data or an error. Page tests build activities with
 * Robolectric, find shown texts in the view tree and click them. The adding flow then hands the
 * attach page's result back to the course home by hand, as Android would.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.FeedVideoCourses
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.R
import ai.ling.luka.app.page.activity.AttachVideoCourseToFamilyActivity
import ai.ling.luka.app.page.activity.VideoCourseActivity
import ai.ling.luka.app.page.activity.VideoCourseDetailActivity
import ai.ling.luka.app.page.fragment.VideoCourseLessonDetailFragment
import ai.ling.luka.app.page.fragment.VideoCoursePlayFragment
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Video courses: the course list (VideoCourseListViewModel, VideoCourseListFragment), a course's page
 * (VideoCourseDetailViewModel, VideoCourseDetailFragment) with its lessons played from it, and a course added to a
 * family (AttachCourseToFamilyViewModel) as the course home then shows it.
 */
@RunWith(RobolectricTestRunner::class)
class VideoCourseTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun courseListShowsTheCourses() {
        val viewModel = VideoCourseListViewModel()
        viewModel.fetchVideoCourses()
        // Loading states are skipped; an error would arrive as a message, so the null message is
        // checked before the data.
        val courses = app.await("the courses", viewModel.getVideoCourses()) { it !is Resource.Loading }
        assertEquals(null, courses.message)
        assertEquals(listOf("Phonics Start", "Story Science"), courses.data!!.map { it.courseName })
    }

    @Test
    fun coursePageShowsTheCourse() {
        // Course 601 is expected to hold a single lesson.
        val viewModel = VideoCourseDetailViewModel(RuntimeEnvironment.getApplication())
        viewModel.fetchVideoCourseDetail("601")
        val course = app.await("the course", viewModel.courseDetail) { it !is Resource.Loading }
        assertEquals(null, course.message)
        assertEquals("Story Science", course.data!!.courseName)
        assertEquals(listOf("Why is the sky blue?"), course.data!!.courseLessons.map { it.lessonName })
    }

    @Test
    fun lessonTappedOnTheCoursePageIsPlayedAndLeft() {
        // The phone is online (the page shows its error view otherwise).
        val context = RuntimeEnvironment.getApplication()
        goOnline()
        // This test opens course 600, whose lesson Letter sounds holds the unit Watch the letters.
        val intent = Intent(context, VideoCourseDetailActivity::class.java).putExtra("key_video_course_id", "600")
        val controller = Robolectric.buildActivity(VideoCourseDetailActivity::class.java, intent).setup()
        val page = controller.get()
        // Waits for a visible TextView with exactly this text, then climbs its parents to the
        // first view with a click listener, since a row's listener may sit on a container; view!!
        // throws if no ancestor has one.
        fun tap(text: String) {
            app.waitUntil("$text is shown") { views(page.window.decorView).any { it is TextView && it.isShown && it.text == text } }
            var view: View? = views(page.window.decorView).first { it is TextView && it.isShown && it.text == text }
            while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
            view!!.performClick()
        }
        tap("Letter sounds")
        // The lesson and the player are detected as fragments in the activity's fragment manager,
        // not as new activities.
        app.waitUntil("the lesson page is shown") { page.supportFragmentManager.fragments.any { it is VideoCourseLessonDetailFragment } }
        tap("Watch the letters")
        app.waitUntil("the unit plays") { page.supportFragmentManager.fragments.any { it is VideoCoursePlayFragment } }
        // Leaving the page stops the player (the video library's support-library names are mapped to androidx).
        controller.pause().stop()
    }

    @Test
    fun courseAddedToAFamilyIsBound() {
        // As AttachVideoCourseToFamilyFragment: the families, one chosen, the course added to it.
        val viewModel = AttachCourseToFamilyViewModel().apply { courseId = "600" }
        viewModel.fetchAllFamilyProfiles()
        // Only a Resource.Success value is taken here, so loading and error values leave the wait
        // to time out.
        val families = app.await("the families", viewModel.familyLoops) { it is Resource.Success }.data!!
        assertEquals(listOf("Mia"), families.map { it.childInfo.nickname })
        viewModel.selectFamily(families.single())
        // The wait polls isCurrentSelected on the same family instance that was passed to
        // selectFamily.
        app.waitUntil("the family is chosen") { families.single().isCurrentSelected }
        viewModel.attachCourseToFamily()
        assertEquals(true, app.await("the course is added", viewModel.attachResult) { it !is Resource.Loading }.data)

        // A fresh home view model reads the courses again; of its two course entries, the first
        // should now show as attached and the second not.
        val courses = VideoCourseHomeViewModel().apply { fetchVideoCourses() }
        val home = app.await("the course home", courses.getVideoCourses()) { it !is Resource.Loading }.data!!
        val entrance = home.filterIsInstance<FeedVideoCourses>().single().courses
        assertEquals(listOf(true, false), entrance.map { it.isAttachedToFamily })
    }

    @Test
    fun courseAddedFromTheCourseHomeShowsAddedThere() {
        val context = RuntimeEnvironment.getApplication()
        val home = openPage(VideoCourseActivity::class.java)
        app.waitUntil("the course is offered") { home.window.decorView.shows(context.getString(R.string.check_in_attach_family)) }
        home.tap(context.getString(R.string.check_in_attach_family))
        // The attach page is built from the very intent the home started for result, so it gets
        // the course extras, and receiveResult below can match the request.
        val intent = shadowOf(home).nextStartedActivityForResult.intent
        val attach = Robolectric.buildActivity(AttachVideoCourseToFamilyActivity::class.java, intent).setup().get()
        app.waitUntil("the families show") { attach.window.decorView.shows("Mia") }
        attach.tap("Mia")
        attach.tap(context.getString(R.string.ai_ling_luka_attach_course_to_family_text_attach))
        // The wait ends when the attach page has called finish, after which its result code and
        // intent are read from its shadow.
        app.waitUntil("the page closes") { attach.isFinishing }
        // Back on the home, as Android does: the page's result.
        shadowOf(home).receiveResult(intent, shadowOf(attach).resultCode, shadowOf(attach).resultIntent)
        // The to-be-attached label going away is the sign that the result was taken; the offer to
        // attach must be gone too.
        app.waitUntil("the course shows added") { !home.window.decorView.shows(context.getString(R.string.to_be_attached)) }
        assertEquals(false, home.window.decorView.shows(context.getString(R.string.check_in_attach_family)))
    }

}
