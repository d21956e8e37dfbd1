/*
 * Builds a full-screen ScrollablePanel and drives a ClassScheduleAdapter that owns the course
 * list. setClassSchedule(), deleteCourse() and toggleEditMode() all touch rvClassSchedule, so they
 * must run after createView() has set it. The find and selection queries read the adapter's list
 * directly, and that list can include placeholder cells the adapter added while binding.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.ClassSchedule
import ai.ling.luka.app.model.entity.ui.ClassScheduleCourse
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.kelin.scrollablepanel.library.ScrollablePanel
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent

/**
 * @description: 课表布局
 */
class ClassScheduleLayout : PageLayoutBase() {

  // 滚动控件
  private lateinit var rvClassSchedule: ScrollablePanel

  /**
   * Lazy, so the current onItemViewClick is captured on first use; assigning a new handler after
   * that does not reach the adapter.
   */
  private val classScheduleAdapter by lazy {
    ClassScheduleAdapter(mutableListOf(),onItemViewClick)
  }

  private var editMode: Boolean = false

  /**
   * 创建页面布局
   */
  override fun createView(ctx: Context): View {
    return ctx.run {
      AnkoInternals.initiateView(AnkoInternals.wrapContextIfNeeded(this, 0), ScrollablePanel::class.java).apply {
        layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
      }.also {
        AnkoInternals.addView(this, it)
        rvClassSchedule = it
      }
    }
  }

  /**
   * 删除课程
   */
  fun deleteCourse(course: ClassScheduleCourse) {
    // Removes every entry with this id, such as each weekly slot of one course, then redraws the
    // panel.
    classScheduleAdapter.courses.removeAll { it.courseId == course.courseId }
    rvClassSchedule.notifyDataSetChanged()
  }

  /**
   * 根据Id找Course
   */
  fun findCoursesById(courseId: String): List<ClassScheduleCourse> =
    mutableListOf<ClassScheduleCourse>().apply {
      classScheduleAdapter.courses.forEach {
        if (it.courseId == courseId) {
          add(it)
        }
      }
    }

  /**
   * 获取已选中的课程
   */
  fun getSelectedCourses(): List<ClassScheduleCourse> =
    mutableListOf<ClassScheduleCourse>().apply {
      classScheduleAdapter.courses.forEach {
        if (it.isSelected) {
          add(it)
        }
      }
    }

  /**
   * 绑定课表表格数据
   */
  fun setClassSchedule(classSchedule: ClassSchedule) {
    classScheduleAdapter.updateCourses(classSchedule.courses)
    // The adapter is attached here rather than in createView, so the panel stays empty until the
    // first call.
    rvClassSchedule.setPanelAdapter(classScheduleAdapter)
  }

  /**
   * 项目点击
   */
  var onItemViewClick: (ClassScheduleCourse) -> Unit = {}

  /**
   * 切入和退出课程编辑模式
   */
  fun toggleEditMode() {
    // Keeps its own copy of the flag and pushes it down, then redraws so every course cell rebinds
    // in the new mode.
    editMode = !editMode
    classScheduleAdapter.setEditMode(editMode)
    rvClassSchedule.notifyDataSetChanged()
  }

}
