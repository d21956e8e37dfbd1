/*
 * Builds a class-schedule detail page: a three-column grid of course albums, with a profile block
 * attached as the grid's scrolling header. Callers run createView first, then push data in through
 * showClassSchedule, setTotalCount, appendCourses and showNoMore, which fill the profile and the
 * shared course adapter. Reaching the end of the grid asks the presenter for more courses by the
 * schedule id, and the loaded pages come back through appendCourses or showNoMore. Taps on a
 * course or on the grade row go out through the replaceable callbacks onCourseDetailClick and
 * onCheckOutClassScheduleClick.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.model.entity.ui.OfficialClassSchedule
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.presenter.ClassScheduleDetailPresenter
import ai.ling.luka.app.widget.ExpandableTextViewLayout
import ai.ling.luka.app.widget.item.SettingItemWithLineView
import ai.ling.luka.app.widget.item.StoryItemView
import app.ui.theme.ThemeColors as Palette
import decoration.ItemOffsetDecoration

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView

/**
 * Takes the presenter that serves further course pages and the schedule id passed with each of
 * those requests.
 */
class OfficialClassScheduleDetailLayout(
        private val presenter: ClassScheduleDetailPresenter,
        private val classScheduleId: String
) : PageLayoutBase() {
    override fun createView(ctx: Context): View {
        // The profile view is created before the recycler so it can be added as its header inside
        // the builder block. As a header it sits inside the recycler's 13 dp horizontal padding.
        profileView = ClassScheduleProfileView(ctx)
        val view =
                ctx.relativeLayout {
                    rvClassScheduleCourses = customView<XRecyclerView> {
                        id = View.generateViewId()
                        overScrollMode = View.OVER_SCROLL_NEVER
                        setupXRecycler()
                        // Only loading more at the end of the list is used; pulling down to
                        // refresh is turned off.
                        setPullRefreshEnabled(false)

                        horizontalPadding = dip(13)
                        // Three courses per row; the decoration adds 13 dp above each item it
                        // applies to, which forms the gap between rows.
                        layoutManager = GridLayoutManager(ctx, 3)
                        addItemDecoration(CourseItemDecoration(this))
                        setLoadingListener(
                                object : XRecyclerView.LoadingListener {
                                    override fun onRefresh() {

                                    }

                                    override fun onLoadMore() {
                                        // Each end-of-list load asks for the next page by this
                                        // schedule's id; appendCourses ends the loading state
                                        // again.
                                        presenter.fetchMoreCourses(classScheduleId)
                                    }

                                }
                        )

                        // the profile sits above the course grid as a header
                        addHeaderView(profileView)

                    }.lparams(matchParent, matchParent) {
                        // The list stops 56 dp above the bottom of the page's relative layout.
                        bottomMargin = dip(56)
                    }
                }
        return view
    }

    /**
     * Both views exist only after createView has run; every public method below touches one of
     * them, directly or through courseAdapter, so calling it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rvClassScheduleCourses: XRecyclerView
    private lateinit var profileView: ClassScheduleProfileView
    /**
     * Lazy because its item factory reads rvClassScheduleCourses.context, which is only set in
     * createView. One adapter instance is kept, so setItems and addItems act on the same list.
     */
    private val courseAdapter: ItemAdapter<StoryAlbum> by lazy {
        ItemAdapter<StoryAlbum>(ArrayList(), { StoryItemView(rvClassScheduleCourses.context) }).also {
            it.setItemBinder { holder, _, _, item ->
                val itemView = holder.itemView
                when (itemView) {
                    is StoryItemView -> {
                        itemView.bind(item)
                    }
                    else -> {

                    }
                }

            }
            // Click positions also count the header rows, so the header count the recycler reports
            // is subtracted: with two header rows, position 2 maps to the first album.
            it.setOnItemClickListener { _, _, position ->
                it.items?.get(position - rvClassScheduleCourses.headersCountWithRefreshHeader)?.let { album ->
                    onCourseDetailClick(album)
                }
            }
        }
    }
    /**
     * Both callbacks do nothing until the host assigns its own handler.
     */
    var onCourseDetailClick: (StoryAlbum) -> Unit = {

    }
    var onCheckOutClassScheduleClick: (OfficialClassSchedule) -> Unit = {

    }

    /**
     * Fills the header and replaces the course list. The grade row's tap handler is reassigned on
     * each call, so it always reports the schedule from the latest call.
     */
    fun showClassSchedule(officialClassSchedule: OfficialClassSchedule) {
        bindProfile(officialClassSchedule)
        bindCourses(officialClassSchedule.albums)
        profileView.onCheckOutClick = {
            onCheckOutClassScheduleClick(officialClassSchedule)
        }
    }


    private fun bindProfile(classSchedule: OfficialClassSchedule) {
        profileView.bind(classSchedule)
    }

    private fun bindCourses(courses: List<StoryAlbum>) {
        // The adapter is attached on the first call only; later calls just swap its items.
        if (rvClassScheduleCourses.adapter == null) {
            rvClassScheduleCourses.adapter = courseAdapter
        }
        courseAdapter.setItems(courses)
    }

    /**
     * Header block with a grade row that fires the checkout callback, an ages row, a chip list of
     * category tags, an expandable editor introduction and a courses heading with a total count.
     */
    private class ClassScheduleProfileView(ctx: Context) : BaseItemView<OfficialClassSchedule>(ctx) {
        var onCheckOutClick: () -> Unit = {

        }
        private lateinit var agesTagView: SettingItemWithLineView
        private lateinit var txtTotalCount: TextView
        private lateinit var rvClassScheduleTags: RecyclerView
        private lateinit var editorRecommendView: ExpandableTextViewLayout

        init {
            verticalLayout {
                customView<SettingItemWithLineView> {
                    title = context.getContextString(R.string.ai_ling_luka_official_class_schedule_text_grade)
                    setOnClickListener {
                        onCheckOutClick()
                    }
                }.lparams(wrapContent, wrapContent) {
                    // Negative 13 dp cancels the course recycler's horizontal padding, so the
                    // setting rows reach its edges.
                    horizontalMargin = dip(-13)
                }
                agesTagView = customView<SettingItemWithLineView> {
                    title = context.getContextString(R.string.ai_ling_luka_official_class_schedule_text_ages)
                    updateJumpIndicator(true)
                }.lparams(wrapContent, wrapContent) {
                    horizontalMargin = dip(-13)
                }

                linearLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    addText(context.getContextString(R.string.ai_ling_luka_official_class_schedule_text_details)) {
                        textColor = Palette.parseColor("#333333")
                        textSize = 15f
                    }
                    rvClassScheduleTags = recyclerView {
                        overScrollMode = View.OVER_SCROLL_NEVER
                        ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_RTL)
                        layoutManager = ChipsLayoutManager.newBuilder(context).build()
                        addItemDecoration(object : ItemOffsetDecoration() {
                            override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                                // Leaves 5 dp after each chip as the gap between tags.
                                outRect.set(dp(0), dp(0), dp(5), dp(0))
                            }
                        })
                    }
                    // The chip strip is 18 dp tall inside the 61 dp details row.
                    rvClassScheduleTags.lparams(matchParent, dip(18)) {
                        rightMargin = dip(7)
                        leftMargin = dip(10)
                    }
                }.lparams(matchParent, dip(61)) {
                    leftMargin = dip(7)
                }
                view {
                    backgroundColor = Palette.parseColor("#EEEEEE")
                }.lparams(matchParent, dip(1)) {
                    horizontalMargin = dip(7)
                }
                relativeLayout {
                    horizontalPadding = dip(7)
                    val descLayout = linearLayout {
                        id = View.generateViewId()
                        gravity = Gravity.CENTER_VERTICAL
                        view {
                            backgroundColor = Palette.parseColor("#EEEEEE")
                        }.lparams(dip(2), dip(10))
                        addText(context.getContextString(R.string.ai_ling_luka_official_class_schedule_text_introduction)) {
                            textSize = 14f
                            textColor = Palette.parseColor("#333333")
                            paint.isFakeBoldText = true
                            singleLine = true
                        }.lparams(wrapContent, wrapContent) {
                            horizontalMargin = dip(4)
                        }
                    }
                    customView<ExpandableTextViewLayout> {
                        editorRecommendView=this
                        txtSize=15f
                        // The introduction collapses to three lines, with expand and collapse
                        // labels taken from app strings.
                        mMaxCollapsedLines=3
                        moreIndicatorPosition=0
                        txtColor = Palette.parseColor("#2F80ED")
                        gravity=Gravity.START
                        expandText=getAppString(R.string.ai_ling_luka_book_detail_text_expand_text)
                        collapseText=getAppString(R.string.ai_ling_luka_book_detail_text_collapse_text)
                    }.lparams(wrapContent, wrapContent) {
                        below(descLayout)
                        topMargin= dip(14)
                    }

                }.lparams(wrapContent,wrapContent){
                    // 35 dp above and below separates the introduction from the divider and from
                    // the courses heading.
                    verticalMargin= dip(35)
                }
                linearLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    horizontalPadding = dip(7)
                    view {
                        backgroundColor = Palette.parseColor("#EEEEEE")
                    }.lparams(dip(2), dip(10))
                    addText(context.getContextString(R.string.ai_ling_luka_official_class_schedule_text_courses)) {
                        textSize = 14f
                        textColor = Palette.parseColor("#333333")
                        paint.isFakeBoldText = true
                        singleLine = true
                    }.lparams(wrapContent, wrapContent) {
                        horizontalMargin = dip(4)
                    }
                    txtTotalCount = addTextDefaults {
                        textSize = 15f
                        textColor = Palette.parseColor("#888888")
                        singleLine = true
                    }

                }

            }
        }


        /**
         * Each tag is a centered single-line text that fills the height of the 18 dp chip strip.
         */
        private fun createTagView(position: Int): View {
            return TextView(rvClassScheduleTags.context).apply {
                textColor = Palette.parseColor("#333333")
                textSize = 15f
                singleLine = true
                layoutParams = ViewGroup.LayoutParams(wrapContent, matchParent)
                gravity = Gravity.CENTER
            }
        }

        override fun bind(data: OfficialClassSchedule) {
            val txtAgeTags =
                    if (data.ageTags.isNotEmpty()) {
                        // Shows at most two age tags joined by a space, e.g. ["3-4", "5-6", "7"]
                        // gives "3-4 5-6". The emptiness check is needed because reduce throws on
                        // an empty list.
                        data.ageTags.take(2).reduce { s, s2 -> "$s $s2" }
                    } else {
                        ""
                    }
            agesTagView.setRightContent(txtAgeTags)


            // A fresh tag adapter is attached on each bind. Its binder reads the text from
            // data.categoryTags by position rather than from the passed item.
            ItemAdapter(data.categoryTags, { createTagView(it) }).also {
                it.setItemBinder { holder, _, position, _ ->
                    (holder.itemView as TextView).text = data.categoryTags[position]
                }
                rvClassScheduleTags.adapter = it
            }

            editorRecommendView.setText(data.editorRecommend)

        }

        fun updateTotalCount(totalCount: Int) {
            // The string resource acts as a format pattern, and totalCount fills its placeholder.
            txtTotalCount.text = String.format(txtTotalCount.context.getContextString(R.string.ai_ling_luka_official_class_schedule_text_total_count), totalCount)
        }
    }

    /**
     * Needs createView to have run, since the header view is created there.
     */
    fun setTotalCount(totalCount: Int) {
        profileView.updateTotalCount(totalCount)
    }

    fun appendCourses(courses: List<StoryAlbum>) {
        courseAdapter.addItems(courses)
        // Ends the recycler's loading state after the items are added, so the next scroll to the
        // end can trigger onLoadMore again.
        rvClassScheduleCourses.loadMoreComplete()
    }

    fun showNoMore() {
        // Marks the list as exhausted, so the end of the grid stops asking for more courses.
        rvClassScheduleCourses.setNoMore(true)
    }
}
