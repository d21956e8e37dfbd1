/*
 * Builds a page for choosing on which week days one course of a class schedule runs: a title, a
 * row showing the current time range, a seven-column grid of days and a save bar pinned to the
 * bottom. Callers start with showCourse, which stores the schedule and the course and then has
 * updateTimeRange rebuild the day list, marking each day where the course already runs at exactly
 * that start and end. Tapping the time row or an unselected day hands the current state to a
 * listener, while tapping a selected day removes the course from that day directly.
 * updateCourseTime moves the course from old to new times on the selected days, and the save bar
 * strips duplicate entries before passing the schedule on. WeekView draws one day and flags
 * clashes with other courses, and WeekData carries one day's selected and clash flags.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.setInvisible
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.ClassSchedule
import ai.ling.luka.app.model.entity.ui.ClassScheduleCourse
import ai.ling.luka.app.widget.item.SettingItemWithLineView

import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import app.ui.theme.ThemeColors

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

import org.joda.time.DateTime

class CourseTimeEditLayout: PageLayoutBase() {
    /**
     * Gets the range held at tap time; the layout's own range changes only through showCourse or
     * updateTimeRange.
     */
    var onTimeSettingClick: (startTime: DateTime, endTime: DateTime)-> Unit =
            {startTime: DateTime, endTime: DateTime ->}

    /**
     * Receives the same schedule object this layout holds, already edited in place by
     * removeDuplicateCourses, not a copy.
     */
    var onSaveClick: (classSchedule: ClassSchedule)-> Unit = {}

    /**
     * Fired only for a day that is not yet selected; it gets the live schedule and course, so
     * changes the listener makes to them show after refreshWeekList.
     */
    var onAddWeekDayClick:
            (startTime: DateTime, endTime: DateTime, weekData: WeekData, classSchedule: ClassSchedule, selectedCourse: ClassScheduleCourse) -> Unit =
            {startTime: DateTime, endTime: DateTime, weekData: WeekData, classSchedule: ClassSchedule, selectedCourse: ClassScheduleCourse ->}

    private lateinit var currentCourseTimeView: SettingItemWithLineView
    private lateinit var txtSaveChange: TextView
    private lateinit var recyclerView: RecyclerView

    /**
     * Both times are the construction moment until showCourse replaces them with the course's own
     * times; the private setters leave updateTimeRange as the only writer.
     */
    var startTime: DateTime = DateTime.now()
        private set
    var endTime: DateTime = DateTime.now()
        private set
    /**
     * Empty schedule until showCourse swaps in the real one; grid binding, day removal and save
     * all read and change whichever object is held here.
     */
    var classSchedule = ClassSchedule("")
        private set
    /**
     * Its courseId decides which schedule entries count as this course when matching, removing and
     * de-duplicating.
     */
    private var selectedCourse = ClassScheduleCourse.none

    override fun createView(context: Context): View = context.relativeLayout {
        setBackgroundColor(ThemeColors.mainColor)

        verticalLayout {
            addText(getContextString(context, R.string.classroom_class_time_setting)) {
                horizontalPadding = context.dip(20)
                textSize = 26f
                gravity = Gravity.START
            }

            currentCourseTimeView = customView<SettingItemWithLineView> {
                id = View.generateViewId()
                title = getContextString(context, R.string.classroom_current_class_time)
            }.lparams(wrapContent, wrapContent) { topMargin = dip(28) }

            // startTime and endTime are read when the click happens, so the listener always gets
            // the latest range.
            currentCourseTimeView.setOnClickListener {
                onTimeSettingClick.invoke(startTime, endTime)
            }

            addText(getContextString(context, R.string.classroom_on_this_day)) {
                horizontalPadding = context.dip(20)
                textSize = 15f
                setTextColor(ThemeColors.toColorInt("#333333"))
                gravity = Gravity.START
            }.lparams(wrapContent, wrapContent) { topMargin = dip(30) }

            addText(getContextString(context, R.string.classroom_choose_day_of_week)) {
                horizontalPadding = context.dip(20)
                textSize = 12f
                setTextColor(ThemeColors.toColorInt("#333333"))
                gravity = Gravity.START
            }.lparams(wrapContent, wrapContent) { topMargin = dip(11) }

            recyclerView = recyclerView {
                horizontalPadding = context.dip(20)
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                // Seven columns, so the seven entries of allWeekDays fill exactly one row.
                layoutManager = GridLayoutManager(context, 7)
                // Items start empty and are filled by updateTimeRange; every cell is built as a
                // WeekView regardless of item type.
                adapter = ItemAdapter<WeekData>(emptyList()) { itemType -> createWeekView(context, itemType) }.apply {
                    setItemBinder { itemHolder, adapterPosition, itemType, itemData ->
                        bindWeekView(itemHolder, adapterPosition, itemType, itemData)
                    }
                    setOnItemClickListener { itemView, adapterPosition, position ->
                        onWeekItemClick(this, itemView, adapterPosition, position)
                    }
                }
            }.lparams(width = matchParent, height = wrapContent) { topMargin = dip(11) }
        }.lparams(matchParent, matchParent)

        // A 4 dp gradient strip above the 56 dp save text adds up to the 60 dp height given to
        // this bar.
        verticalLayout {
            view {
                id = View.generateViewId()

                backgroundDrawable = GradientDrawable().apply {
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP
                    colors = intArrayOf(ThemeColors.toColorInt("#5AA0FF"), ThemeColors.toColorInt("#2F80ED"))
                }
            }.lparams(matchParent, dip(4))

            txtSaveChange = addText(getContextString(context, R.string.classroom_save_change)) {
                textSize = 16f
                setTextColor(ThemeColors.toColorInt("#FFFFFF"))
                setSingleLine()
                paint.isFakeBoldText = true

                setOnClickListener {
                    // The local name shadows the property, but the returned value is the same
                    // object, edited in place.
                    val classSchedule = removeDuplicateCourses(classSchedule)
                    onSaveClick.invoke(classSchedule)
                }
            }.lparams(matchParent, dip(56)) {}
        }.lparams(matchParent, dip(60)) {
            alignParentBottom()
        }
    }

    /**
     * Cells read the layout's current schedule and time range, not values stored on the item, so
     * notifyDataSetChanged redraws every cell after either changes; selfCourse is reset here so
     * recycled cells follow a later showCourse. itemData must be non-null or the !! throws.
     */
    private fun bindWeekView(holder: ItemViewHolder, adapterPosition: Int, itemType: Int, itemData: WeekData?) {
        val view = holder.itemView

        if (view is WeekView) {
            view.selfCourse = selectedCourse
            view.bindWeekData(classSchedule, startTime, endTime, itemData!!)
        }
    }

    private fun onWeekItemClick(adapter: ItemAdapter<WeekData>, itemHolder: View, adapterPosition: Int, position: Int) {
        // An unselected day is handed to the listener; a selected day is deselected and its course taken out
        val weekData = adapter.getItem(position)

        if (!weekData.isSelected) {
            onAddWeekDayClick.invoke(startTime, endTime, weekData, classSchedule, selectedCourse)
        } else {
            weekData.isSelected = false
            // Matches on courseId and day of week only, so every entry of this course on that day
            // leaves, whatever its start and end time.
            classSchedule.courses.removeAll { it.courseId == selectedCourse.courseId && it.courseDayOfWeek.dayOfWeek == weekData.weekDay.dayOfWeek }
            refreshWeekList()
        }
    }

    private fun createWeekView(context: Context, itemType: Int): View {
        return WeekView(selectedCourse, context)
    }

    private fun removeDuplicateCourses(localClassSchedule: ClassSchedule): ClassSchedule {
        // 去除相同时间内的课程 dayOfWeek
        val courses = localClassSchedule.courses
        val removedList = mutableListOf<ClassScheduleCourse>()

        // Each pair is compared once, since index2 starts after index1; a pair counts as a
        // duplicate when day of week, startTime and endTime are all equal. If the earlier entry
        // belongs to the selected course the later one goes, else the earlier one goes: another
        // course at index 0 and the selected course at index 1 in the same slot drops index 0 and
        // keeps the selected course.
        courses.forEachIndexed{ index1, course1 ->
            for (index2 in index1 + 1 until courses.size) {
                val course2 = courses[index2]
                when {
                    course1.courseDayOfWeek.dayOfWeek == course2.courseDayOfWeek.dayOfWeek &&
                            course1.startTime == course2.startTime &&
                            course1.endTime == course2.endTime -> {
                        removedList += when(course1.courseId) {
                            selectedCourse.courseId -> course2
                            else -> course1
                        }
                    }
                }
            }
        }

        // Entries are collected first and removed only after the scan, so the indexes used in the
        // loop stay valid while it runs.
        localClassSchedule.courses.removeAll(removedList)

        return localClassSchedule
    }

    /**
     * Builds fresh WeekData objects, so any selection set only on the old items is dropped and
     * recomputed from the schedule; the save button state is not updated here.
     */
    fun updateTimeRange(startTime: DateTime, endTime: DateTime) {
        this.startTime = startTime
        this.endTime = endTime

        // A day is selected when the selected course already runs on it in this time range
        (recyclerView.adapter as? ItemAdapter<WeekData>)?.items = allWeekDays.map { weekDay ->
            WeekData(weekDay).apply {
                isSelected = classSchedule.getMergedCourses()
                        .filter { it.courseId == selectedCourse.courseId }
                        .filter { it.courseDayOfWeek.dayOfWeek == weekDay.dayOfWeek }
                        .any {
                            // Times are compared as timePattern strings, so only the parts of a
                            // time that the pattern prints take part in the match.
                            it.formattedStartTime == startTime.toString(ClassScheduleCourse.timePattern) &&
                                    it.formattedEndTime == endTime.toString(ClassScheduleCourse.timePattern)
                        }
            }
        }

        currentCourseTimeView.rightContent = startTime.toString(ClassScheduleCourse.timePattern) + " ~ " + endTime.toString(ClassScheduleCourse.timePattern)

        recyclerView.adapter?.notifyDataSetChanged()
    }

    fun showCourse(classSchedule: ClassSchedule, selectedCourse: ClassScheduleCourse) {
        this.selectedCourse = selectedCourse
        this.classSchedule = classSchedule

        // The course's own times become the range, so days where it already runs come up selected.
        updateTimeRange(selectedCourse.startTime, selectedCourse.endTime)

        updateSaveButton()
    }

    private fun updateSaveButton() {
        // Save is enabled as soon as at least one day in the grid is selected.
        if (selectedWeekDays.isNotEmpty()) {
            txtSaveChange.isEnabled = true
            txtSaveChange.setTextColor(ThemeColors.toColorInt("#AAAAAA"))
        } else {
            txtSaveChange.isEnabled = false
            txtSaveChange.setTextColor(ThemeColors.themeTextColor)
        }
    }

    private val selectedWeekDays: List<DateTime>
        get() =
            ((recyclerView.adapter as? ItemAdapter<WeekData>)?.items)?.filter { it.isSelected }?.map { it.weekDay } ?: emptyList()

    private val allWeekDays: List<DateTime>
        get() {
            // Seven consecutive days from today cover each day of the week once; sorting by Joda
            // dayOfWeek (Monday 1 to Sunday 7) always puts Monday first. If today is Wednesday,
            // the list runs Monday (today plus 5), Tuesday (plus 6), then Wednesday (today)
            // through Sunday.
            val today = DateTime.now()
            return (0..6).map {
                today.plusDays(it)
            }.sortedBy { it.dayOfWeek }
        }

    fun updateCourseTime(oldStartTime: DateTime, oldEndTime: DateTime, newStartTime: DateTime, newEndTime: DateTime) {
        // The old range is removed from all seven days, but the new one is added only on selected
        // days. If updateTimeRange with the new range ran first, the rebuilt items would mark only
        // days where the course already sits at the new times, so days that held it at the old
        // times would not get it back.
        allWeekDays.forEach{ removeCourseFromDay(it, oldStartTime, oldEndTime) }
        selectedWeekDays.forEach{ addCourseOnDay(it, newStartTime, newEndTime) }
    }

    private fun addCourseOnDay(weekDay: DateTime, startTime: DateTime, endTime: DateTime) {
        // The copy keeps the course's other fields and takes only this day and range; the pieces
        // from splitCourseIfPossible are each marked selected before being added.
        val courseOnDay = selectedCourse.copy(courseDayOfWeek = weekDay, startTime = startTime, endTime = endTime)

        classSchedule.addCourses(courseOnDay.splitCourseIfPossible().apply {
            forEach {
                it.isSelected = true
            }
        })

        recyclerView.adapter?.notifyDataSetChanged()
        updateSaveButton()
    }

    private fun removeCourseFromDay(weekDay: DateTime, startTime: DateTime, endTime: DateTime) {
        val courseOnDay = selectedCourse.copy(courseDayOfWeek = weekDay, startTime = startTime, endTime = endTime)
        // Matching uses merged courses and formatted times, but removal works on the pieces
        // splitCourseIfPossible returns, so only stored entries equal to those pieces leave
        // courses.
        val targetMergedCourses =
                classSchedule.getMergedCourses().filter {
                    it.courseId == selectedCourse.courseId &&
                    it.courseDayOfWeek.dayOfWeek == courseOnDay.courseDayOfWeek.dayOfWeek &&
                    it.formattedStartTime == courseOnDay.formattedStartTime &&
                    it.formattedEndTime == courseOnDay.formattedEndTime
                }

        targetMergedCourses.forEach { targetMergedCourse ->
            classSchedule.courses.removeAll(targetMergedCourse.splitCourseIfPossible())
        }

        recyclerView.adapter?.notifyDataSetChanged()
        updateSaveButton()
    }

    fun refreshWeekList() {
        // Cells rebind from the current schedule, and the save button follows the new selection.
        recyclerView.adapter?.notifyDataSetChanged()
        updateSaveButton()
    }

    /**
     * selfCourse is mutable so bindWeekView in the layout can point a reused cell at the current
     * course.
     */
    class WeekView(var selfCourse: ClassScheduleCourse, ctx: Context) : BaseItemView<WeekData>(ctx) {
        /**
         * Used as both width and height of the day label, with half of it as corner radius, which
         * makes the label round.
         */
        private val dotSize = dpToPx(36)

        private val selectedTextColor = ThemeColors.toColorInt("#2F80ED")
        private val unselectedTextColor = ThemeColors.toColorInt("#999999")
        private val selectedBackground =
                createGradientDrawable(listOf(ThemeColors.toColorInt("#E53935"), ThemeColors.toColorInt("#FF7B7B")), cornerRadius = dotSize.toFloat() / 2)
        private val unselectedBackground =
                createGradientDrawable(listOf(ThemeColors.toColorInt("#E53935"), ThemeColors.toColorInt("#FF7B7B")), cornerRadius = dotSize.toFloat() / 2)
        private lateinit var txtWeekView: TextView
        private lateinit var dotView: View

        init {
            relativeLayout {
                // A 6 dp dot with a 3 dp corner radius is round; it is shown only when the day
                // clashes with another course.
                dotView = view {
                    id = View.generateViewId()

                    backgroundDrawable =
                            createGradientDrawable(listOf(ThemeColors.toColorInt("#E53935"), ThemeColors.toColorInt("#FF7B7B")), cornerRadius = dip(3).toFloat())
                }.lparams(dip(6), dip(6)) {
                    centerHorizontally()
                }

                txtWeekView = addTextDefaults {
                    textSize = 14f
                    setTextColor(unselectedTextColor)
                    backgroundDrawable = unselectedBackground
                }.lparams(dotSize, dotSize) {
                    topMargin = dip(4)
                    centerHorizontally()
                    below(dotView)
                }
            }
        }

        /**
         * Only courses with a different courseId on the same week day are checked, comparing
         * timePattern strings. A clash is either starting before the other course and ending after
         * its start, or starting at or after its start and before its end. With strings like
         * 09:00, editing 09:00–10:00 against 09:30–10:30 clashes, while 10:00–11:00 against
         * 09:00–10:00 does not, since the ranges only touch.
         */
        private fun hasConflict(classSchedule: ClassSchedule, course: ClassScheduleCourse, startTime: DateTime, endTime: DateTime, weekStartDays: List<DateTime>): Boolean {
            // 遍历选中日期的所有课程是否跟修改中的课程时间进行冲突校验
            return weekStartDays.any { dayOfWeek ->
                classSchedule.getMergedCourses().filter { it.courseDayOfWeek.dayOfWeek == dayOfWeek.dayOfWeek && it.courseId != course.courseId }.any {
                    startTime.toString(ClassScheduleCourse.timePattern).compareTo(it.formattedStartTime) < 0 && endTime.toString(ClassScheduleCourse.timePattern).compareTo(it.formattedStartTime) > 0 ||
                            startTime.toString(ClassScheduleCourse.timePattern).compareTo(it.formattedStartTime) >= 0 && startTime.toString(ClassScheduleCourse.timePattern).compareTo(it.formattedEndTime) < 0
                }
            }
        }

        override fun bind(data: WeekData) {
        }

        fun bindWeekData(classSchedule: ClassSchedule, startTime: DateTime, endTime: DateTime, weekData: WeekData) {
            val weekDay = weekData.weekDay

            // The flag is recomputed on every bind and written back onto the item.
            weekData.isOccupied = hasConflict(classSchedule, selfCourse, startTime, endTime, listOf(weekDay))

            if (weekData.isOccupied) {
                dotView.show()
            } else {
                dotView.setInvisible()
            }

            // Joda gives the short day name for the default locale.
            txtWeekView.text = weekDay.toLocalDate().dayOfWeek().getAsShortText()

            if (weekData.isSelected) {
                txtWeekView.setTextColor(selectedTextColor)
                txtWeekView.backgroundDrawable = selectedBackground
            } else {
                txtWeekView.setTextColor(unselectedTextColor)
                txtWeekView.backgroundDrawable = unselectedBackground
            }
        }

    }

    /**
     * Equality and hash include isSelected, so the same day compares unequal once its selection
     * flips.
     */
    class WeekData(val weekDay: DateTime, var isSelected: Boolean = false) {
        /**
         * Not part of equals or hashCode; set only when a WeekView binds this item.
         */
        var isOccupied = false

        override fun equals(other: Any?): Boolean {
            return when(other) {
                is WeekData -> this.weekDay == other.weekDay && this.isSelected == other.isSelected
                else -> false
            }
        }

        override fun hashCode(): Int {
            return weekDay.hashCode() * 31 + if (isSelected) 1 else 0
        }

        override fun toString(): String {
            return "" + weekDay + ", isSelected=" + isSelected + ")"
        }
    }
}
