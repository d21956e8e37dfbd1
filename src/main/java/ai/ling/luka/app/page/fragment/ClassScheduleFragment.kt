/*
 * Shows a week of courses in ClassScheduleLayout, drawn from one of two sources. If the intent
 * carries an OfficialClassSchedule, it is wrapped in a ClassSchedule and shown read-only.
 * Otherwise the device's schedule is observed from ClassSchedulePresenter and redrawn on every
 * Success that has data. onCourseClick routes each click by source and by whether the cell is
 * empty: official cells open the album, empty device cells open the class-schedule search, and
 * filled device cells open the course time editor.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.ClassSchedule
import ai.ling.luka.app.model.entity.ui.ClassScheduleCourse
import ai.ling.luka.app.model.entity.ui.OfficialClassSchedule
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.activity.AlbumDetailActivity
import ai.ling.luka.app.page.activity.ClassScheduleCourseActivity
import ai.ling.luka.app.page.activity.SearchSecondActivity
import ai.ling.luka.app.page.activity.SecondCategoryActivity
import ai.ling.luka.app.page.layout.ClassScheduleLayout
import ai.ling.luka.app.presenter.ClassSchedulePresenter
import android.view.ViewGroup
import app.settings.PreferenceStore
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.startActivity

/**
 * 课表周视图：设备课表来自 [ClassSchedulePresenter]；点空格子搜索专辑排课，点课程设置上课时间。
 * 预览官方课表时只看，点课程进入专辑
 */
class ClassScheduleFragment : BaseFragment() {

    /**
     * Null when the extra is missing or is not an OfficialClassSchedule; this null selects device
     * mode in both initData and onCourseClick.
     */
    private val official by lazy {
        requireActivity().intent.getSerializableExtra("key_official_class_schedule") as? OfficialClassSchedule
    }

    private val layout by lazy {
        ClassScheduleLayout().apply { onItemViewClick = { onCourseClick(it) } }
    }

    private val presenter by lazy { ClassSchedulePresenter() }

    init {
        generateView {
            context?.run {
                addView(layout.createView(this), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    override fun initData() {
        super.initData()
        // A local copy lets the lazy property smart-cast to non-null.
        val official = official
        if (official != null) {
            layout.setClassSchedule(ClassSchedule(official.id, official.name, courses = official.courses))
            // Returns before observing, so in preview mode the device schedule is never requested.
            return
        }
        presenter.getClassSchedule(PreferenceStore.robotId, true).observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                it.data?.let { schedule -> layout.setClassSchedule(schedule) }
            }
        }
    }

    private fun onCourseClick(course: ClassScheduleCourse) {
        // Empty cells are recognised by carrying the courseId of ClassScheduleCourse.none, the
        // same placeholder ClassScheduleCourseFragment falls back to.
        val isEmptySlot = course.courseId == ClassScheduleCourse.none.courseId
        when {
            // In preview mode a click on an empty cell does nothing.
            official != null -> if (!isEmptySlot) {
                startActivity<AlbumDetailActivity>("intent_story_album_id" to course.courseId)
            }
            // The cell is passed under SecondCategoryActivity.extraKey, the key
            // ClassScheduleCourseFragment reads its slot from. A filled cell also passes its own
            // courseId as the album id, so the editor matches them and skips the album lookup.
            isEmptySlot -> startActivity<SearchSecondActivity>(
                "key_search_type" to SearchTypeEnum.CLASS_SCHEDULE,
                SecondCategoryActivity.extraKey to course
            )
            else -> startActivity<ClassScheduleCourseActivity>(
                "intent_story_album_id" to course.courseId,
                SecondCategoryActivity.extraKey to course,
                "key_course_source" to "class_schedule"
            )
        }
    }
}
