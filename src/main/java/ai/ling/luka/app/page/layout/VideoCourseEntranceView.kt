/*
 * Renders a feed item of video courses. With no courses it shows a rounded placeholder image with
 * a caption. Otherwise it shows a horizontally paged ViewPager2 of course cards with a dot
 * indicator beneath. The outer bindData switches between those two states, rebuilds the dots and
 * installs a new ItemAdapter: its factory creates inner card views and its binder fills each card.
 * Each card's bindData sets texts, visibility and click handlers from the course flags. It then
 * asks the companion helper for the tag and button labels, and the helper also restyles those
 * views. Clicks flow from a card to the outer callback properties, which the host assigns.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addLabel
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageRes
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.FeedVideoCourses
import ai.ling.luka.app.model.entity.ui.VideoCourse
import ai.ling.luka.app.view.ShadowLayout
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.forEachIndexed
import androidx.viewpager2.widget.ViewPager2
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class VideoCourseEntranceView(ctx: Context): BaseItemView<FeedVideoCourses>(ctx) {
    /**
     * Four callbacks that the host assigns, and each card forwards its own clicks to them. The
     * defaults do nothing, so an unassigned callback swallows the click.
     */
    var onDeviceNotSupportClick: (VideoCourse) -> Unit = {}
    var onCourseClick: (VideoCourse) -> Unit = {}
    var onAttachFamilyClick: (VideoCourse) -> Unit = {}
    var onCheckoutClick: (VideoCourse) -> Unit = {}

    /**
     * Colors for the indicator dots: normalColor for unselected pages and selectedColor for the
     * current one. Each is passed as a two-stop gradient of the same color, so the dot is solid.
     */
    private val normalColor = ThemeColors.instance.toColorInt("#CCCCCC")
    private val selectedColor = ThemeColors.instance.toColorInt("#2F80ED")

    /// 空状态
    private var emptyCourseView: RelativeLayout = relativeLayout {
        // Placeholder shown only when there are no courses. Its height adds dip(40) to the card
        // height to cover the 20dp top and bottom padding set below. It starts hidden and bindData
        // toggles it. As a property initializer it runs before the init block, so it becomes a
        // child ahead of the course list.
        layoutParams = LinearLayout.LayoutParams(matchParent, scaledHeight(177) + dip(40))
        horizontalPadding = dip(20)
        verticalPadding = dip(20)
        hide()

        imageView {
            id = View.generateViewId()
            loadRoundedImageRes(R.drawable.bg_course_list_empty_state, dip(12))
        }.lparams(matchParent, matchParent)
        // The caption overlays the placeholder image, centred horizontally and 13dp above the
        // bottom of the padded area.
        addLabel(context.getContextString(R.string.no_lesson_empty_state_description)) {
            textColor = ThemeColors.instance.colorSecondary
            textSize = 15f
            singleLine = true
        }.lparams(wrapContent, wrapContent) {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            bottomMargin = dip(13)
        }
    }

    /**
     * Both are assigned in init. The indicator is positioned with below(vpVideoCourses), so the
     * pager needs the generated id given to it inside customView.
     */
    private lateinit var vpVideoCourses: ViewPager2
    private lateinit var llPointIndicator: LinearLayout

    init {
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        gravity = Gravity.CENTER_HORIZONTAL

        /// 课程列表
        relativeLayout {
            vpVideoCourses = customView<ViewPager2> {
                id = View.generateViewId()
            }

            llPointIndicator = linearLayout().lparams(wrapContent, wrapContent) {
                below(vpVideoCourses)
                // The negative top margin pulls the dots 7dp up into the bottom of the pager's
                // area.
                topMargin = -dip(7)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
    }

    /**
     * Rebuilds one dot per course and hooks page changes to recolor the dots. With 0 or 1 course
     * it only hides the indicator and returns, leaving any earlier dots in place but invisible.
     * Example: size 3 creates three 4x4dp dots, each followed by a 6dp gap. The 2dp corner radius
     * is half the side, so each dot is round.
     */
    private fun updatePointIndicators(size: Int) {
        if (size <= 1) {
            llPointIndicator.hide()
            return
        }

        llPointIndicator.removeAllViews()
        for (index in 0 until size) {
            llPointIndicator.addView(View(context), LinearLayout.LayoutParams(dip(4), dip(4)).apply {
                rightMargin = dip(6)
            })
        }

        // When a page is selected, the dot whose index equals the position gets selectedColor and
        // every other dot gets normalColor. For example, position 1 of 3 colors dot 1 with
        // selectedColor and dots 0 and 2 with normalColor.
        vpVideoCourses.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                llPointIndicator.forEachIndexed { index, view ->
                    if (index == position) {
                        view.backgroundDrawable = createGradientDrawable(listOf(selectedColor, selectedColor), dip(2))
                    } else {
                        view.backgroundDrawable = createGradientDrawable(listOf(normalColor, normalColor), dip(2))
                    }
                }
            }
        })
    }

    /**
     * Chooses between the empty state and the list state. In the list state the pager gets a new
     * adapter on every call, so the cards are rebuilt from the given courses rather than patched.
     */
    override fun bindData(data: FeedVideoCourses) {
        if (data.courses.isEmpty()) {
            // 设置空状态
            vpVideoCourses.hide()
            llPointIndicator.hide()
            emptyCourseView.show()
        } else {
            vpVideoCourses.show()
            llPointIndicator.show()
            emptyCourseView.hide()

            // The indicator was just shown, and this call hides it again when there is at most one
            // course.
            updatePointIndicators(data.courses.size)

            // The factory ignores the index and creates a fresh card that fills the page. The
            // card's callbacks are lambdas that read the outer properties at click time, so the
            // host can reassign onCourseClick and the others after binding and still receive the
            // clicks.
            vpVideoCourses.adapter = ItemAdapter(data.courses, { index ->
                VideoCourseView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)

                    onDeviceNotSupportClick = { course ->  this@VideoCourseEntranceView.onDeviceNotSupportClick(course) }
                    onCourseClick = { course ->  this@VideoCourseEntranceView.onCourseClick(course) }
                    onCheckoutClick = { course ->  this@VideoCourseEntranceView.onCheckoutClick(course) }
                    onAttachFamilyClick = { course -> this@VideoCourseEntranceView.onAttachFamilyClick(course) }
                }
            }).apply {
                // The binder fills a card from its course. An item view that is not a
                // VideoCourseView is left untouched.
                this.setItemBinder(ItemAdapter.ItemBinder<VideoCourse> { holder: ItemViewHolder, section: Int, adapterPosition: Int, itemData: VideoCourse ->
                    val itemView = holder.itemView
                    if (itemView is VideoCourseView) {
                        itemView.bindData(itemData)
                    }
                })
            }
        }
    }

    /**
     * One course card: a rounded, shadowed box with the cover image above a bar holding the name,
     * the progress and an action button.
     */
    private inner class VideoCourseView(ctx: Context): BaseItemView<VideoCourse>(
        ctx
    ) {
        var onDeviceNotSupportClick: (VideoCourse) -> Unit = {}
        var onCourseClick: (VideoCourse) -> Unit = {}
        var onAttachFamilyClick: (VideoCourse) -> Unit = {}
        var onCheckoutClick: (VideoCourse) -> Unit = {}

        /**
         * Background of the status tag, created on first use and shared with getCheckoutTagText,
         * which sets its gradient colors for each state. The eight radii are x/y pairs for
         * top-left, top-right, bottom-right and bottom-left, so only the top-right and bottom-left
         * corners are rounded by 12dp. LEFT_RIGHT makes those colors run horizontally.
         */
        private val checkoutStatusTagBg: GradientDrawable by lazy {
            GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                cornerRadii = floatArrayOf(0f, 0f, ctx.dip(12).toFloat(), ctx.dip(12).toFloat(),
                    0f, 0f, ctx.dip(12).toFloat(), ctx.dip(12).toFloat())
            }
        }

        private lateinit var imgCourseCover: ImageView
        private lateinit var txtCheckoutStatusTag: TextView
        private lateinit var txtCourseName: TextView
        private lateinit var txtCourseProgress: TextView
        private lateinit var btnCheckout: TextView

        init {
            customView<ShadowLayout> {
                // All four shadow values copy shadowLeft, so changing that one value changes every
                // side.
                shadowLeft = dip(20)
                shadowRight = shadowLeft
                shadowTop = shadowLeft
                shadowBottom = shadowLeft
                radius = dip(12)

                // The card box is scaledWidth(335) by scaledHeight(177). Its two rows split that
                // height by weights 122 and 55, which sum to 177, so the cover takes 122/177 and
                // the info bar 55/177.
                verticalLayout {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        width = scaledWidth(335)
                        height = scaledHeight(177)
                    }

                    relativeLayout {
                        imgCourseCover = imageView().lparams(matchParent, matchParent)

                        txtCheckoutStatusTag = addText {
                            horizontalPadding = dip(10)
                            verticalPadding = dip(2)
                            textColor = ThemeColors.instance.colorSecondary
                            textSize = 8f
                            singleLine = true
                            backgroundDrawable = checkoutStatusTagBg
                        }.lparams(wrapContent, wrapContent) {
                            // The tag sits at the top end corner of the cover, which matches the
                            // corners its background rounds.
                            addRule(RelativeLayout.ALIGN_PARENT_END)
                        }
                    }.lparams(matchParent, 0) {
                        weight = 122f
                    }

                    relativeLayout {
                        horizontalPadding = dip(18)

                        // The id is generated before the text column so that LEFT_OF can refer to
                        // the button added after it. RelativeLayout resolves the rule by id at
                        // layout time.
                        val btnId = View.generateViewId()

                        verticalLayout {
                            txtCourseName = addText {
                                textColor = ThemeColors.instance.colorPrimary
                                textSize = 16f
                                singleLine = true
                                gravity = Gravity.START
                            }

                            txtCourseProgress = addText {
                                gravity = Gravity.START
                                textColor = ThemeColors.instance.toColorInt("#333333")
                                textSize = 10f
                                singleLine = true
                            }
                        }.lparams(matchParent, wrapContent) {
                            addRule(RelativeLayout.LEFT_OF, btnId)
                            addRule(RelativeLayout.CENTER_VERTICAL)
                            rightMargin = dip(18)
                        }

                        btnCheckout = addText {
                            id = btnId
                            horizontalPadding = dip(14)
                            // minWidth holds short labels at 94dp. The 28dp height combined with
                            // the helper's 14dp corner radius gives fully rounded ends.
                            minWidth = dip(94)
                            textColor = ThemeColors.instance.colorSecondary
                            textSize = 14f
                            singleLine = true
                        }.lparams(wrapContent, dip(28)) {
                            addRule(RelativeLayout.CENTER_VERTICAL)
                            addRule(RelativeLayout.ALIGN_PARENT_END)
                        }
                    }.lparams(matchParent, 0) {
                        weight = 55f
                    }
                }
            }
        }

        /**
         * Fills the card from one course. Texts and visibility come straight from the flags, while
         * the click targets depend on state. An unsupported device routes only the button, to
         * onDeviceNotSupportClick. An unattached course routes only the button, to
         * onAttachFamilyClick. Otherwise the card goes to onCourseClick and the button to
         * onCheckoutClick.
         */
        override fun bindData(data: VideoCourse) {
            // Only the top corners are rounded, so the cover's bottom edge meets the info bar
            // squarely.
            imgCourseCover.loadRoundedImageUrl(data.courseCover, dip(12), RoundedCornersTransformation.CornerType.TOP)

            txtCourseName.text = data.courseName

            // The format string receives the completed lesson count first and the total second.
            txtCourseProgress.text = String.format(context.getContextString(R.string.course_lessons_state), data.completedLessonNum, data.totalLessonNum)

            if (data.shouldShowCheckoutStatusTag) {
                txtCheckoutStatusTag.show()
            } else {
                txtCheckoutStatusTag.hide()
            }

            if (data.shouldShowCheckoutBtn) {
                btnCheckout.show()
            } else {
                btnCheckout.hide()
            }

            if (data.isDeviceNotSupport) {
                // only the checkout button reacts in this state
                onClick { }
                btnCheckout.onClick {
                    onDeviceNotSupportClick.invoke(data)
                }
            } else if (!data.isAttachedToFamily) {
                // only the checkout button reacts in this state
                onClick { }
                btnCheckout.onClick {
                    onAttachFamilyClick.invoke(data)
                }
            } else {
                onClick {
                    onCourseClick.invoke(data)
                }
                btnCheckout.onClick {
                    onCheckoutClick.invoke(data)
                }
            }

            // Both helpers return a label and also restyle the view passed in. The tag helper
            // recolors checkoutStatusTagBg, the drawable the tag already uses, so the change shows
            // without reassigning the background.
            txtCheckoutStatusTag.text = CourseStatusHelper.getCheckoutTagText(data, txtCheckoutStatusTag, checkoutStatusTagBg)

            btnCheckout.text = CourseStatusHelper.getCheckoutButtonText(data, btnCheckout)
        }
    }

    /**
     * 在立即打卡、打卡状态 上的刷新逻辑不一样
     */
    companion object CourseStatusHelper {
        /**
         * Picks the button label from the first matching case: unsupported device, then not
         * attached, then today's lesson not completed, otherwise an empty string. The first two
         * cases produce an outlined pill and the third a filled gradient pill. The empty case
         * changes only the text, so the style from the previous bind remains. Running on the view
         * lets dip and context resolve against it.
         */
        fun getCheckoutButtonText(course: VideoCourse, checkoutView: TextView): String {
            return checkoutView.run {
                when {
                    course.isDeviceNotSupport -> {
                        ThemeColors.instance.run {
                            checkoutView.textColor = toColorInt("#5AA0FF")
                            backgroundDrawable = createGradientDrawable(listOf(colorSecondary, colorSecondary), dip(14)).apply {
                                setStroke(dip(1), toColorInt("#5AA0FF"))
                            }
                        }

                        context.getContextString(R.string.check_in_bind_device)
                    }
                    !course.isAttachedToFamily -> {
                        ThemeColors.instance.run {
                            checkoutView.textColor = toColorInt("#5AA0FF")
                            backgroundDrawable = createGradientDrawable(listOf(colorSecondary, colorSecondary), dip(14)).apply {
                                setStroke(dip(1), toColorInt("#5AA0FF"))
                            }
                        }

                        context.getContextString(R.string.check_in_attach_family)
                    }
                    !course.isTodayLessonCompleted -> {
                        ThemeColors.instance.run {
                            checkoutView.textColor = colorSecondary
                            backgroundDrawable = createGradientDrawable(listOf(toColorInt("#5AA0FF"), toColorInt("#2F80ED")), dip(14))
                        }

                        context.getContextString(R.string.check_in_go_right_now)
                    }
                    else -> {
                        ""
                    }
                }
            }
        }

        /**
         * Picks the tag label and recolors the given drawable from the first matching case:
         * unsupported device, not attached, course not started, checking with today undone,
         * checking with today done. If none match it returns an empty string and the drawable
         * keeps its colors. A null checkoutRule makes both checking cases false. Example: an
         * attached, started course whose rule is checking and whose lesson is done today gets the
         * #5AA0FF to #2F80ED gradient and already_done_today.
         */
        fun getCheckoutTagText(course: VideoCourse, tagView: View, backgroundDrawable: GradientDrawable): String {
            return tagView.run {
                when {
                    course.isDeviceNotSupport -> {
                        backgroundDrawable.colors = ThemeColors.instance.run {
                            intArrayOf(toColorInt("#FF7A1A"), toColorInt("#FFB26B"))
                        }

                        context.getContextString(R.string.go_right_now_device_not_support)
                    }
                    !course.isAttachedToFamily -> {
                        backgroundDrawable.colors = ThemeColors.instance.run {
                            intArrayOf(toColorInt("#5AA0FF"), toColorInt("#2F80ED"))
                        }

                        context.getContextString(R.string.to_be_attached)
                    }
                    !course.isCourseStarted() -> {
                        backgroundDrawable.colors = ThemeColors.instance.run {
                            intArrayOf(toColorInt("#5AA0FF"), toColorInt("#2F80ED"))
                        }

                        context.getContextString(R.string.circle_activity_not_started)
                    }
                    // The two checking cases differ only in today's completion, and each sets its
                    // own gradient.
                    course.checkoutRule?.isChecking == true && !course.isTodayLessonCompleted -> {
                        backgroundDrawable.colors = ThemeColors.instance.run {
                            intArrayOf(toColorInt("#E0E0E0"), toColorInt("#F5F5F5"))
                        }

                        context.getContextString(R.string.circle_activity_done24)
                    }
                    course.checkoutRule?.isChecking == true && course.isTodayLessonCompleted -> {
                        backgroundDrawable.colors = ThemeColors.instance.run {
                            intArrayOf(toColorInt("#5AA0FF"), toColorInt("#2F80ED"))
                        }

                        context.getContextString(R.string.already_done_today)
                    }
                    else -> {
                        ""
                    }
                }
            }
        }
    }
}
