/*
 * Schedules an album into the device's class schedule. initData observes the schedule stream from
 * ClassSchedulePresenter. The first Success that has data is copied and handed to showCourse.
 * showCourse takes the slot from the activity intent; if the slot does not already hold the
 * intent's album, it loads the album through StoryRepo to build the course for
 * CourseTimeEditLayout. The layout's save callback sets saving and creates or updates the
 * schedule; the next Success on the same observed stream then hides the loader and finishes the
 * activity.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.ClassSchedule
import ai.ling.luka.app.model.entity.ui.ClassScheduleCourse
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.model.repo.StoryRepo
import ai.ling.luka.app.page.activity.SecondCategoryActivity
import ai.ling.luka.app.page.layout.CourseTimeEditLayout
import ai.ling.luka.app.presenter.ClassSchedulePresenter
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.settings.PreferenceStore
import kotlinx.coroutines.launch
import org.jetbrains.anko.matchParent

/**
 * 把专辑排进设备课表：[CourseTimeEditLayout] 选择星期，保存走 [ClassSchedulePresenter]，保存成功后关闭
 */
class ClassScheduleCourseFragment : BaseFragment() {

    private val layout by lazy { CourseTimeEditLayout() }

    private val presenter by lazy { ClassSchedulePresenter() }

    /**
     * Set once the editor has been filled, so later emissions of the schedule do not overwrite the
     * user's edits.
     */
    private var courseShown = false

    /**
     * Set by save; from then on any Success emission is treated as the result of the save and
     * closes the page.
     */
    private var saving = false

    init {
        generateView {
            context?.run {
                addView(layout.createView(this), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    override fun initData() {
        super.initData()
        layout.onSaveClick = { save(it) }
        presenter.getClassSchedule(PreferenceStore.robotId, false).observe(viewLifecycleOwner) {
            // Only Success emissions matter; other states neither fill the editor nor end a save.
            if (it !is Resource.Success) return@observe
            when {
                // Checked first, so once a save has started, an emission never refills the editor.
                saving -> {
                    hideLoading()
                    requireActivity().finish()
                }
                // A Success with null data is skipped and courseShown stays false, so a later
                // emission can still fill the editor.
                !courseShown -> it.data?.let { schedule ->
                    courseShown = true
                    // 在副本上编辑，未保存的修改不进入缓存的课表
                    showCourse(schedule.copy(courses = schedule.courses.toMutableList()))
                }
            }
        }
    }

    private fun showCourse(schedule: ClassSchedule) {
        val intent = requireActivity().intent
        val albumId = intent.getStringExtra("intent_story_album_id").orEmpty()
        // When the intent carries no slot, ClassScheduleCourse.none is used, so the day and times
        // below still have values.
        val slot = intent.getSerializableExtra(SecondCategoryActivity.extraKey) as? ClassScheduleCourse
            ?: ClassScheduleCourse.none
        // The slot already is this album's course, so no lookup is needed; ClassScheduleFragment
        // opens a filled cell this way, passing the course's own id as the album id.
        if (slot.courseId == albumId) {
            layout.showCourse(schedule, slot)
            return
        }
        lifecycleScope.launch {
            // lifecycleScope ties the lookup to the fragment; a null detail ends the coroutine and
            // leaves the editor unfilled.
            val album = StoryRepo.getStoryAlbumDetail(albumId, PageInfo()) ?: return@launch
            // The new course keeps the slot's day and time range and takes only its name, member
            // flag, cover and shelf state from the album.
            val course = ClassScheduleCourse(
                albumId, album.name, slot.courseDayOfWeek, slot.startTime, slot.endTime, album.isKsMemberRes
            ).apply {
                courseCoverImage = album.coverUrl
                shelfStatus = if (album.isOnShelf) ResourceStatus.NORMAL else ResourceStatus.REAL_OFF_SHELF
            }
            layout.showCourse(schedule, course)
        }
    }

    private fun save(schedule: ClassSchedule) {
        saving = true
        showLoading()
        // A blank id means the device has no saved schedule yet, so one is created under the
        // current robot id; otherwise the existing one is updated.
        if (schedule.id.isBlank()) {
            presenter.saveClassSchedule(PreferenceStore.robotId, schedule)
        } else {
            presenter.updateClassSchedule(schedule)
        }
    }
}
