/*
 * Builds a screen with a horizontal lesson list across a constraint layout, a child avatar with a
 * calendar button at the top right, and a marquee strip near the top. createView must run first,
 * because it assigns the lateinit views that every other method touches; calling them earlier
 * throws. The adapter passed in is shared: the layout attaches it to the list and later reads its
 * data to choose a scroll target. Calendar taps go to the replaceable onCalendarClick callback.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.entity.ui.VideoCourseLesson
import ai.ling.luka.app.widget.MarqueeView
import app.settings.PreferenceStore
import decoration.ItemOffsetDecoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.include
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.recyclerview.v7._RecyclerView
import org.jetbrains.anko.recyclerview.v7.recyclerView

class VideoCourseDetailLayout(private val videoCourseDetailsAdapter: ItemAdapter<VideoCourseLesson>)
    : BaseLayout() {

    private lateinit var rvVideoCourse: RecyclerView
    private lateinit var imgAvatar: ImageView
    private lateinit var imgCalendar: ImageView
    private lateinit var marqueeView: MarqueeView

    /**
     * The click listener reads this property at tap time, so assigning it after createView still
     * takes effect; until then taps do nothing.
     */
    var onCalendarClick: () -> Unit = {}

    private lateinit var context: Context

    override fun createView(context: Context): View {
        this.context = context
        return context.constraintLayout {

            rvVideoCourse = recyclerView {
                id = View.generateViewId()
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@VideoCourseDetailLayout.videoCourseDetailsAdapter
                // The decoration receives the list itself so it can convert dp to pixels.
                addItemDecoration(LessonSpacingDecoration(this))
            }.lparams(dip(0),
                wrapContent) {
                // Width 0 with both side constraints stretches the list to the parent's width, and
                // the top and bottom constraints centre it vertically.
                leftToLeft = PARENT_ID
                rightToRight = PARENT_ID
                topToTop = PARENT_ID
                bottomToBottom = PARENT_ID
            }

            imgAvatar = imageView {
                id = View.generateViewId()
                backgroundResource = R.drawable.bg_green_circle_border2
                imageResource = R.drawable.ic_avatar_lovely_girl
                // Prefer the child's avatar URL, otherwise fall back to a default picked by sex
                val avatar = PreferenceStore.childAvatar
                if (avatar.isNotBlank()) {
                    loadRoundedImageUrl(avatar, dip(20))
                } else {
                    imageResource = AvatarResolver.getAvatarResIdByGender(PreferenceStore.childSex)
                }

                // A 2dp inset inside the 40dp box keeps the image inside the circular background
                // drawable.
                val padding = dip(2)
                setPadding(padding, padding, padding, padding)
            }.lparams(dip(40), dip(40)) {
                rightToRight = PARENT_ID
                topToTop = PARENT_ID
                topMargin = dip(21)
                rightMargin = dip(18)
            }

            imgCalendar = imageView {
                id = View.generateViewId()
                imageResource = R.drawable.btn_lesson_calendar
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setOnClickListener { onCalendarClick() }
            }.lparams(dip(40), dip(40)) {
                // Sits left of the avatar with a 26dp gap and is vertically aligned with it
                // through its top and bottom edges.
                rightToLeft = imgAvatar.id
                topToTop = imgAvatar.id
                bottomToBottom = imgAvatar.id
                rightMargin = dip(26)
            }

            // The generated id lets the constraint set below reference the included marquee view.
            marqueeView = include<MarqueeView>(R.layout.layout_marquee) {
                id = View.generateViewId()
            }

            // Pins the marquee 31dp below the parent top and centres it horizontally.
            applyConstraintSet {
                marqueeView {
                    connect(
                        TOP to TOP of PARENT_ID margin dip(31),
                        LEFT to LEFT of PARENT_ID,
                        RIGHT to RIGHT of PARENT_ID
                    )
                }
            }
        }
    }

    fun hideCalendar() {
        imgCalendar.hide()
    }

    fun setMarqueeTexts(texts: List<String>) {
        marqueeView.show()
        marqueeView.setTexts(texts)
    }

    fun hideMarqueeView() {
        marqueeView.hide()
    }

    // Scrolls to the lesson that follows the last learned one
    fun scrollToLatestLearned() {
        // Example: learned flags [true, true, false, false] give index 1, so the list scrolls to
        // position 2. If no lesson is learned, the index is -1 and nothing happens. If the last
        // lesson is learned, there is no following lesson, so there is no scroll.
        val latestLearnedLessonIndex = videoCourseDetailsAdapter.data.indexOfLast { it.isLearned }
        if (latestLearnedLessonIndex == -1) return
        if (latestLearnedLessonIndex != videoCourseDetailsAdapter.data.lastIndex) {
            // The scroll is posted to the view's queue with a 200 ms delay instead of running
            // immediately.
            rvVideoCourse.postDelayed({
                rvVideoCourse.smoothScrollToPosition(latestLearnedLessonIndex + 1)
            }, 200)
        }
    }

    fun showCalendar() {
        imgCalendar.show()
    }

    /**
     * Adds horizontal spacing only: 31dp at the outer ends of the list and 11dp on each side of
     * inner edges, so neighbouring lessons sit 22dp apart.
     */
    class LessonSpacingDecoration(private val recycler: _RecyclerView) : ItemOffsetDecoration() {
        override fun applyItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            with(outRect) {
                val position = parent.getChildAdapterPosition(view)
                // Position 0 is matched first, so a single-item list gets the first-item offsets
                // of 31dp left and 11dp right. With 5 items, position 4 gets 11dp left and 31dp
                // right. A view with no adapter position falls to the else branch.
                when (position) {
                    0 -> set(recycler.dip(31), recycler.dip(0), recycler.dip(11), recycler.dip(0))
                    state.itemCount - 1 -> set(
                        recycler.dip(11),
                        recycler.dip(0),
                        recycler.dip(31),
                        recycler.dip(0)
                    )
                    else -> set(recycler.dip(11), recycler.dip(0), recycler.dip(11), recycler.dip(0))
                }
            }
        }
    }
}
