/*
 * Class-schedule flows run against SignedInApp's server, partly through presenters with small
 * views and partly through real activities driven by tapping on-screen text. Presenter results are
 * read with app.await and a predicate that latches on Loading and then takes the next Success. The
 * activity tests chain pages through nextStartedActivity. The tap helpers wait for a shown
 * TextView with the exact text, then click its nearest ancestor that has a click listener.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.R
import ai.ling.luka.app.model.entity.ui.ClassSchedule
import ai.ling.luka.app.model.entity.ui.ClassScheduleCourse
import ai.ling.luka.app.model.entity.ui.OfficialClassSchedule
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.activity.ClassScheduleActivity
import ai.ling.luka.app.page.activity.ClassScheduleCourseActivity
import ai.ling.luka.app.page.activity.OfficialClassScheduleDetailActivity
import ai.ling.luka.app.presenter.contract.OfficialClassScheduleView
import ai.ling.luka.app.presenter.contract.StoryAlbumView
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.settings.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.joda.time.DateTime
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Class schedule square (ClassScheduleSquareFragment): an official schedule chosen from ClassScheduleSquarePresenter's
 * list becomes the device's schedule, which ClassSchedulePresenter then reads; a schedule of the parent's own, saved
 * through ClassSchedulePresenter, is read back the same way; an official schedule's detail (ClassScheduleDetailPresenter,
 * OfficialClassScheduleDetailFragment), imported on its page, then the course's slot tapped on the schedule page;
 * a day tapped off on the course's time page (CourseTimeEditLayout) is saved without that day's course.
 */
@RunWith(RobolectricTestRunner::class)
class ClassScheduleTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun officialScheduleChosenBecomesTheDevicesSchedule() {
        // listed and added stay null until a callback fires. showRetry sets an empty list so that
        // a failed load also ends the wait.
        var listed: List<OfficialClassSchedule>? = null
        var added: Boolean? = null
        val squarePage = object : OfficialClassScheduleView {
            override fun showRefreshData(refreshData: List<OfficialClassSchedule>) { listed = refreshData }
            override fun showScheduleList() { added = true }
            override fun showScheduleError() { added = false }
            override fun showRetry() { listed = emptyList() }
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun showEmpty() {}
            override fun showEnd() {}
            override fun showMoreData(moreData: List<OfficialClassSchedule>) {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        val square = ClassScheduleSquarePresenter(squarePage).apply { subscribe() }
        square.onLoad(true)
        app.waitUntil("the official schedules are listed") { listed != null }
        assertEquals(listOf("Evening stories"), listed!!.map { it.name })

        // Sets the first listed schedule on the device PreferenceStore.robotId names.
        // showScheduleList reports success and showScheduleError failure.
        square.setCurrentClassSchedule(PreferenceStore.robotId, listed!![0])
        app.waitUntil("the schedule is set") { added != null }
        assertEquals(true, added)

        // What the server answers, after the reload it starts (Loading), not what the change left in the cache.
        var reloading = false
        val schedule = app.await("the device's schedule", ClassSchedulePresenter().getClassSchedule(PreferenceStore.robotId, true)) {
            // The flag latches: once any Loading is seen, the first Success ends the wait.
            reloading = reloading || it is Resource.Loading
            reloading && it is Resource.Success
        }
        assertEquals("Evening stories", (schedule.data as ClassSchedule).name)
    }

    @Test
    fun ownScheduleSavedIsTheDevicesSchedule() {
        // Monday of the current week. The course runs from 19:30 to 20:00 that day.
        val monday = DateTime.now().withDayOfWeek(1)
        val course = ClassScheduleCourse("320", "Bedtime Stories", monday, monday.withTime(19, 30, 0, 0), monday.withTime(20, 0, 0, 0))
        val presenter = ClassSchedulePresenter()
        var saving = false
        // A schedule with an empty name and this one course, awaited with the same
        // Loading-then-Success rule.
        val saved = app.await("the schedule is saved", presenter.saveClassSchedule(PreferenceStore.robotId, ClassSchedule("", courses = mutableListOf(course)))) {
            saving = saving || it is Resource.Loading
            saving && it is Resource.Success
        }
        // formattedStartTime renders the 19:30 start as "19:30".
        assertEquals(listOf("320" to "19:30"), saved.data!!.courses.map { it.courseId to it.formattedStartTime })

        var reloading = false
        val schedule = app.await("the device's schedule", presenter.getClassSchedule(PreferenceStore.robotId, true)) {
            reloading = reloading || it is Resource.Loading
            reloading && it is Resource.Success
        }
        assertEquals(listOf("Bedtime Stories"), schedule.data!!.courses.map { it.courseName })
    }

    @Test
    fun officialScheduleDetailShowsItsAlbums() {
        var shown: OfficialClassSchedule? = null
        val detailPage = object : StoryAlbumView {
            override fun showSchedule(officialClassSchedule: OfficialClassSchedule) { shown = officialClassSchedule }
            // Throwing here makes any hideLoading call fail the test at once.
            override fun hideLoading() { throw AssertionError("no schedule") }
            override fun showCourses(courses: List<StoryAlbum>) {}
            override fun showEmpty() {}
            override fun showLoadingMore() {}
            override fun showRefreshing() {}
            override fun showTotalCount(totalCount: Int) {}
            override fun showHint(extraHint: String) {}
            override fun hideHint() {}
        }
        // 620 is the same official schedule id the detail activity test opens.
        ClassScheduleDetailPresenter(detailPage).apply { subscribe() }.fetchClassScheduleDetail("620")
        app.waitUntil("the schedule is shown") { shown != null }
        assertEquals("Evening stories" to listOf("Bedtime Stories", "Little Scientists"), shown!!.name to shown!!.albums.map { it.name })
    }

    @Test
    fun officialScheduleImportedOnItsPageIsShownAndItsCourseOpens() {
        // The phone is online (the pages show their error view otherwise).
        val context = RuntimeEnvironment.getApplication()
        goOnline()
        val detail = Robolectric.buildActivity(OfficialClassScheduleDetailActivity::class.java, Intent(context, OfficialClassScheduleDetailActivity::class.java)
            .putExtra("key_official_class_schedule_id", "620").putExtra("key_official_class_schedule_name", "Evening stories")).setup().get()
        // With click = false this only waits until the course title is shown.
        tap(detail, "Bedtime Stories", click = false)
        tap(detail, context.getString(R.string.title_save_to_my_schedule))
        // The device's schedule an earlier test left in the app's cache is replaced when the user confirms it.
        app.waitUntil("the import is told") {
            // Each poll taps the confirm button of an open CenterCommonDialog, if there is one,
            // then checks for a toast. The wait ends on the first toast.
            detail.supportFragmentManager.fragments.filterIsInstance<CenterCommonDialog>().firstOrNull()?.let { tap(it.requireView(), context.getString(R.string.title_schedule_import_title)) }
            ShadowToast.getTextOfLatestToast() != null
        }
        // The latest toast must be the "added" message.
        assertEquals(context.getString(R.string.ai_ling_luka_class_schedule_toast_added), ShadowToast.getTextOfLatestToast())

        // The schedule page it opens shows the course; its 19:30-19:50 slot opens the course's time page.
        val schedule = Robolectric.buildActivity(ClassScheduleActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        tap(schedule, "Bedtime Stories")
        // Each page is built from the intent the previous page started.
        val course = Robolectric.buildActivity(ClassScheduleCourseActivity::class.java, shadowOf(schedule).nextStartedActivity).setup().get()
        // Only checks that the slot's text is shown.
        tap(course, "19:30 ~ 19:50", click = false)
    }

    @Test
    fun dayTakenOffACourseOnItsTimePageIsSavedWithoutIt() {
        val context = RuntimeEnvironment.getApplication()
        goOnline()
        val presenter = ClassSchedulePresenter()
        // Joda day numbers run from Monday = 1, so the same course is saved for day 1 and day 3.
        val courses = listOf(1, 3).map { DateTime.now().withDayOfWeek(it) }
            .map { ClassScheduleCourse("320", "Bedtime Stories", it, it.withTime(19, 30, 0, 0), it.withTime(20, 0, 0, 0)) }
        var saving = false
        app.await("the schedule is saved", presenter.saveClassSchedule(PreferenceStore.robotId, ClassSchedule("", courses = courses.toMutableList()))) {
            saving = saving || it is Resource.Loading
            saving && it is Resource.Success
        }

        // The course's time page shows it on Monday and Wednesday; Monday is tapped off and the change saved.
        val schedule = Robolectric.buildActivity(ClassScheduleActivity::class.java).setup().get()
        tap(schedule, "Bedtime Stories")
        val course = Robolectric.buildActivity(ClassScheduleCourseActivity::class.java, shadowOf(schedule).nextStartedActivity).setup().get()
        tap(course, "19:30 ~ 20:00", click = false)
        // Taps Monday's label, built as Joda's short day text in the default locale.
        tap(course, DateTime.now().withDayOfWeek(1).dayOfWeek().asShortText)
        tap(course, context.getString(R.string.classroom_save_change))
        // Saving closes the course page, and its finishing is the sign the save was sent.
        app.waitUntil("the page closes") { course.isFinishing }

        var reloading = false
        val saved = app.await("the device's schedule", presenter.getClassSchedule(PreferenceStore.robotId, true)) {
            reloading = reloading || it is Resource.Loading
            reloading && it is Resource.Success
        }
        // Only Wednesday (3) remains after Monday is tapped off.
        assertEquals(listOf(3), saved.data!!.courses.map { it.courseDayOfWeek.dayOfWeek })
    }

    /**
     * Waits until a shown TextView holds exactly the text. With click false it stops there, which
     * the tests use to check that a text is on screen.
     */
    private fun tap(page: Activity, text: String, click: Boolean = true) {
        app.waitUntil("$text is shown") { views(page.window.decorView).any { it is TextView && it.isShown && it.text.toString() == text } }
        if (click) tap(page.window.decorView, text)
    }

    /** Taps the text: the first view holding it that takes taps. */
    private fun tap(root: View, text: String) {
        // first throws NoSuchElementException if no shown TextView holds the text.
        var view: View? = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs the parents to the nearest view with a click listener, since the text may sit
        // inside a clickable row. If no such view is found, the !! below throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

}
