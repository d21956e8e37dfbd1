package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.ClassSchedule
import ai.ling.luka.app.model.entity.ui.OfficialClassSchedule
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.presenter.contract.OfficialClassScheduleView
import app.settings.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Class schedule square (ClassScheduleSquareFragment): an official schedule chosen from ClassSchedulePresenter2's
 * list becomes the device's schedule, which ClassSchedulePresenter then reads.
 */
@RunWith(RobolectricTestRunner::class)
class ClassScheduleTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun officialScheduleChosenBecomesTheDevicesSchedule() {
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
        val square = ClassSchedulePresenter2(squarePage).apply { subscribe() }
        square.onLoad(true)
        app.waitUntil("the official schedules are listed") { listed != null }
        assertEquals(listOf("Evening stories"), listed!!.map { it.name })

        square.setCurrentClassSchedule(PreferenceStore.robotId, listed!![0])
        app.waitUntil("the schedule is set") { added != null }
        assertEquals(true, added)

        // What the server answers, after the reload it starts (Loading), not what the change left in the cache.
        var reloading = false
        val schedule = app.await("the device's schedule", ClassSchedulePresenter().getClassSchedule(PreferenceStore.robotId, true)) {
            reloading = reloading || it is Resource.Loading
            reloading && it is Resource.Success
        }
        assertEquals("Evening stories", (schedule.data as ClassSchedule).name)
    }
}
