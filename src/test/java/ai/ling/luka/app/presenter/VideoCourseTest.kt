package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.repo.Resource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Video courses: the course list (VideoCourseListViewModel, VideoCourseListFragment) and a course's page
 * (VideoCourseDetailViewModel, VideoCourseDetailFragment).
 */
@RunWith(RobolectricTestRunner::class)
class VideoCourseTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun courseListShowsTheCourses() {
        val viewModel = VideoCourseListViewModel()
        viewModel.fetchVideoCourses()
        val courses = app.await("the courses", viewModel.getVideoCourses()) { it !is Resource.Loading }
        assertEquals(null, courses.message)
        assertEquals(listOf("Phonics Start", "Story Science"), courses.data!!.map { it.courseName })
    }

    @Test
    fun coursePageShowsTheCourse() {
        val viewModel = VideoCourseDetailViewModel(RuntimeEnvironment.getApplication())
        viewModel.fetchVideoCourseDetail("601")
        val course = app.await("the course", viewModel.courseDetail) { it !is Resource.Loading }
        assertEquals(null, course.message)
        assertEquals("Story Science", course.data!!.courseName)
    }
}
