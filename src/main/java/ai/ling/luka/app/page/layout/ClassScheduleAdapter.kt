/*
 * Feeds a ScrollablePanel grid: the top row shows seven days starting today, the left column shows
 * half-hour times from 06:00, and every other cell shows the course that starts on that day at
 * that time. getItemViewType() picks a cell kind from the row and column, onCreateViewHolder()
 * builds the matching view, and onBindViewHolder() fills it, using row-1 and column-1 to index the
 * time and day lists. The course list is shared with the owner, which reads and edits it directly.
 * updateCourses() and setEditMode() only change state, so the caller must trigger a redraw
 * afterwards.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.ClassScheduleCourse
import ai.ling.luka.app.repo.entity.Empty
import ai.ling.luka.app.widget.item.ClassScheduleCourseView
import ai.ling.luka.app.widget.item.ClassScheduleNoneView
import ai.ling.luka.app.widget.item.ClassScheduleTimeView
import ai.ling.luka.app.widget.item.ClassScheduleWeekView
import android.view.ViewGroup
import com.kelin.scrollablepanel.library.PanelAdapter
import androidx.recyclerview.widget.RecyclerView
import org.joda.time.DateTime

/**
 * @description: 课表适配器
 */
internal class ClassScheduleAdapter(
  val courses: MutableList<ClassScheduleCourse>,
  val onItemClick: (ClassScheduleCourse) -> Unit = {}
) : PanelAdapter() {

  // View types start at 1 so that 0 stays free for the corner cell, which getItemViewType()
  // sends to the else branch and a NoneViewHolder.
  private val weekViewType = 1
  private val timeViewType = weekViewType + 1
  private val courseViewType = timeViewType + 1

  // Number of columns after the header column, one per day.
  private val dayCount = 7
  // Number of rows after the header row, one per half-hour slot, so the start times run from 06:00
  // to 22:30.
  private val slotCount = 34

  // Pushed into each course cell on bind, so a change shows only once the panel rebinds.
  private var editMode = false
  private var cornerViewType = 0

  // 行数
  override fun getRowCount() = slotCount + 1

  // 列数
  override fun getColumnCount() = dayCount + 1

  // 单元格视图类型
  override fun getItemViewType(row: Int, column: Int) = when {
    // Row 0 and column 0 are the headers, and the cell where they cross is the empty corner.
    row == 0 && column == 0 -> cornerViewType
    row == 0 -> weekViewType
    column == 0 -> timeViewType
    else -> courseViewType
  }

  // 创建单元格
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
    weekViewType -> WeekViewHolder(ClassScheduleWeekView(parent.context))
    timeViewType -> TimeViewHolder(ClassScheduleTimeView(parent.context))
    courseViewType -> CourseViewHolder(ClassScheduleCourseView(parent.context))
    else -> NoneViewHolder(ClassScheduleNoneView(parent.context))
  }

  // 绑定单元格
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, row: Int, column: Int) {
    when (getItemViewType(row, column)) {
      // Header cells subtract 1 because grid index 0 is the header: column 1 shows days[0], which
      // is today.
      weekViewType -> {
        (holder.itemView as ClassScheduleWeekView).bindData(days[column - 1])
      }
      timeViewType -> {
        (holder.itemView as ClassScheduleTimeView).bindData(timeSlots[row - 1])
      }
      courseViewType -> {
        (holder.itemView as ClassScheduleCourseView).apply {
          setEditMode(this@ClassScheduleAdapter.editMode)
          // getCourseAt may append a placeholder to courses, so binding can grow the shared list.
          bindData(getCourseAt(row, column))
          onCourseViewClick = { onItemClick(it) }
        }
      }
      else -> {
        (holder.itemView as ClassScheduleNoneView).bindData(Empty())
      }
    }
  }

  /**
   * 更新课程
   */
  fun updateCourses(courses: List<ClassScheduleCourse>) {
    // Clears and refills the list in place so the owner, which holds the same list, sees the new
    // contents; no redraw happens here.
    this.courses.clear()
    this.courses.addAll(courses)
  }

  /**
   * 设置编辑模式
   */
  fun setEditMode(editMode: Boolean) {
    // Only stores the flag, so cells already on screen keep the old mode until the panel rebinds.
    this.editMode = editMode
  }

  /**
   * 根据行列获取课程
   */
  private fun getCourseAt(row: Int, column: Int): ClassScheduleCourse {
    val day = days[column - 1]
    val time = timeSlots[row - 1]
    // Matches on weekday and HH:mm start time only. For example, row 5, column 2 looks for a
    // course on tomorrow's weekday that starts at 08:00. If several courses share the slot, the
    // first one wins.
    val course = courses.firstOrNull {
      it.courseDayOfWeek.dayOfWeek == day.dayOfWeek && it.formattedStartTime == time.toString("HH:mm")
    } ?: ClassScheduleCourse.none.apply {
      courseDayOfWeek = day
      startTime = time
      endTime = time.plusMinutes(30)
      courses.add(this)
    }
    return course
  }

  /**
   * 获取左侧时间轴项目
   */
  private val timeSlots: MutableList<DateTime>
    get() {
      // Rebuilt on every access: entry i is the base time plus i*30 minutes, so entry 3 is 07:30.
      // Only the time of day is compared.
      val time = DateTime.parse("2020-07-03T06:00")
      val timeSlots = mutableListOf<DateTime>()
      return timeSlots.apply {
        (0..slotCount).forEach {
          val minutes = it * 30
          this += time.plusMinutes(minutes)
        }
      }
    }

  /**
   * 获取横向日期项目
   */
  private val days: MutableList<DateTime>
    get() {
      // Rebuilt on every access from the current time, so entry i is i days from now and column 1
      // is always today.
      val sunDay = DateTime.now()
      val days = mutableListOf<DateTime>()
      return days.apply {
        (0..dayCount).forEach {
          add(it, sunDay.plusDays(it))
        }
      }
    }

  /**
   * 周/星期
   */
  class WeekViewHolder(view: ClassScheduleWeekView) : RecyclerView.ViewHolder(view)

  /**
   * 时间
   */
  class TimeViewHolder(view: ClassScheduleTimeView) : RecyclerView.ViewHolder(view)

  /**
   * 课程表
   */
  class CourseViewHolder(view: ClassScheduleCourseView) : RecyclerView.ViewHolder(view)

  /**
   * 空视图
   */
  class NoneViewHolder(view: ClassScheduleNoneView) : RecyclerView.ViewHolder(view)
}
