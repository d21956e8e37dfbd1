/*
 * Renders one feed block of video courses: a header row with a title and an optional more arrow,
 * above a horizontally scrolling list of course cards. bindData stores the template and updates
 * the header. It then reconfigures the shared RecyclerView for template type A, B or C by swapping
 * its layout manager, item decoration and snap helper, and only after that hands the courses to a
 * lazily built ItemAdapter. CourseViewProvider picks the view type from the stored template rather
 * than from the item, so every card in one block uses the same card class. Each card class lays
 * out a cover, name, description and price row, and formats coin and currency prices by the same
 * rules.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.loadRoundedImageUrl
import adapter2.ItemAdapter
import adapter2.TypedViewCreator
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.FeedVideoCourseTemplate1
import ai.ling.luka.app.model.entity.ui.GoodsPrice
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.model.entity.ui.VideoCourse
import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.sameTop
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.recyclerview.v7.recyclerView

/**
 * bindData may run again on the same view with different data, so each piece of state it sets is
 * either overwritten or reset on every call.
 */
class VideoCourseTemplate1View(ctx : Context) : BaseItemView<FeedVideoCourseTemplate1>(ctx) {

    /**
     * Assigned first in bindData and read later by the click callbacks and by
     * CourseViewProvider.getViewType; reading it before the first bindData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var templateData: FeedVideoCourseTemplate1
    /**
     * Both callbacks default to no-ops, so clicks before the host assigns them do nothing.
     */
    var onMoreClick : (FeedVideoCourseTemplate1) -> Unit = {}
    var onCourseClick : (FeedVideoCourseTemplate1, VideoCourse) -> Unit = { _, _ -> }

    private lateinit var txtTitle : TextView
    private lateinit var imgMore : ImageView
    /**
     * A plain non-null var is allowed here because init assigns it on every construction.
     */
    private var courseList : RecyclerView

    /**
     * One snap helper serves every bind; it is attached only for type C and detached at the start
     * of each bindData.
     */
    private val snapHelper = LinearSnapHelper()
    /**
     * Offsets for type A: the first card gets 20dp left and 6dp right, the last 6dp left and 20dp
     * right, and the others 6dp on each side. Neighbouring cards therefore sit 12dp apart, and the
     * row starts and ends 20dp from the edges.
     */
    private val horizontalDecoration = object : ItemOffsetDecoration() {
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // With no adapter the count is 0. With 3 items, positions 0, 1 and 2 get (20, 6), (6,
            // 6) and (6, 20). A single item matches the first branch, so it gets 20dp left but
            // only 6dp right.
            val itemCount = parent.adapter?.itemCount ?: 0
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            when {
                childAdapterPosition == 0 -> outRect.set(context.dip(20), 0, context.dip(6), context.dip(0))
                childAdapterPosition == itemCount - 1 -> outRect.set(context.dip(6), 0, context.dip(20), context.dip(0))
                else -> outRect.set(context.dip(6), 0, context.dip(6), context.dip(0))
            }
        }
    }
    /**
     * Offsets for type B, a two-row horizontal grid. The grid fills each column top then bottom,
     * so positions 0 and 1 form the first column and get 20dp on both sides. Later columns get 0dp
     * left and 20dp right, which leaves 20dp between columns. Every card gets 14dp below it to
     * separate the two rows.
     */
    private val gridDecoration = object : ItemOffsetDecoration() {
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            when  (childAdapterPosition) {
                0, 1 -> outRect.set(context.dip(20), 0, context.dip(20), context.dip(14))
                else -> outRect.set(context.dip(0), 0, context.dip(20), context.dip(14))
            }
        }
    }
    /**
     * Offsets for type C, the same scheme as type A but with 5dp inner insets, so cards sit 10dp
     * apart with 20dp at both ends.
     */
    private val compactDecoration = object : ItemOffsetDecoration() {
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemCount = parent.adapter?.itemCount ?: 0
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            when {
                childAdapterPosition == 0 -> outRect.set(context.dip(20), 0, context.dip(5), context.dip(0))
                childAdapterPosition == itemCount - 1 -> outRect.set(context.dip(5), 0, context.dip(20), context.dip(0))
                else -> outRect.set(context.dip(5), 0, context.dip(5), context.dip(0))
            }
        }
    }

    /**
     * Built on first access, which is the adapter assignment in init; it starts with an empty list
     * and receives its items in bindData.
     */
    private val coursesAdapter : ItemAdapter<VideoCourse> by lazy {
        val courses = ArrayList<VideoCourse>()
        ItemAdapter<VideoCourse>(courses, CourseViewProvider())
                .apply {
                    // The binder picks the card class from the runtime type of itemView, matching
                    // the views CourseViewProvider creates; a view of any other class is left
                    // unbound.
                    setItemBinder(ItemAdapter.ItemBinder<VideoCourse> { viewHolder, _, _, course ->
                        when (viewHolder.itemView) {
                            is CourseItemViewA -> (viewHolder.itemView as CourseItemViewA).bindData(course)
                            is CourseItemViewB -> (viewHolder.itemView as CourseItemViewB).bindData(course)
                            is CourseItemViewC -> (viewHolder.itemView as CourseItemViewC).bindData(course)
                        }
                    })

                    // position indexes the adapter's current items, and a null entry is skipped.
                    // The callback also gets the stored template, so the host knows which block
                    // was clicked.
                    setOnItemClickListener { _, _, position ->
                        getItems()[position]?.let { onCourseClick(templateData, it) }
                    }
                }
    }

    init {
        orientation = VERTICAL
        // Header row with 20dp horizontal and 16dp vertical padding; the title sits at the start
        // and the arrow at the end, both centered vertically.
        relativeLayout {
            horizontalPadding = context.dip(20)
            verticalPadding = context.dip(16)
            txtTitle = addTextDefaults { }.apply {
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
            }
            imgMore = imageView {
                imageResource = R.drawable.ic_arrow_more
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
            }
        }

        // Only the adapter is set here; the layout manager and decoration depend on the template
        // type and are set in bindData. OVER_SCROLL_NEVER turns off the overscroll effect at the
        // list ends.
        courseList = recyclerView {
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = coursesAdapter
        }
    }

    /**
     * templateData is assigned before anything else because getViewType reads its templateType
     * when the new items are laid out at the end of this method.
     */
    override fun bindData(data: FeedVideoCourseTemplate1) {
        templateData = data
        // A blank title, such as "" or only spaces, hides the title view; otherwise the view is
        // shown and its text replaced.
        if (data.title.isBlank()) {
            txtTitle.hide()
        } else {
            txtTitle.show()
            txtTitle.text = data.title
        }
        if (data.hasMore) {
            imgMore.show()
            // The listener goes on the whole template view, not only on imgMore. It is removed
            // when hasMore is false.
            setOnClickListener { onMoreClick(data) }
        } else {
            imgMore.hide()
            setOnClickListener(null)
        }

        // Detach the snap helper and remove all three decorations before choosing new ones.
        // Without this, a type C snap would stay on a list now shown as A or B, and a repeated
        // decoration would be added again, adding its offsets twice.
        snapHelper.attachToRecyclerView(null)
        courseList.removeItemDecoration(horizontalDecoration)
        courseList.removeItemDecoration(gridDecoration)
        courseList.removeItemDecoration(compactDecoration)

        // Each type gets a new layout manager, so the scroll position from the previous bind is
        // not kept. A template type other than A, B or C matches no branch and keeps the list's
        // current layout manager with no decoration.
        when {
            templateData.templateType == TemplateType.A -> {
                courseList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                courseList.addItemDecoration(horizontalDecoration)
            }
            templateData.templateType == TemplateType.B -> {
                // Two spans with horizontal orientation make two rows that scroll sideways
                // together.
                courseList.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
                courseList.addItemDecoration(gridDecoration)
            }
            templateData.templateType == TemplateType.C -> {
                // The snap helper settles each fling with the nearest card centered, which fits
                // the wide single cards of type C.
                snapHelper.attachToRecyclerView(courseList)
                courseList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                courseList.addItemDecoration(compactDecoration)
            }
        }

        // Runs last, so the new items are laid out with the layout manager, decoration and
        // templateData set above.
        coursesAdapter.setItems(data.courses)
    }

    /**
     * Type A card: a column sized with dipWidth(160), holding a cover of dipHeight(90) above the
     * name, description and price row.
     */
    inner class CourseItemViewA(ctx: Context) : BaseItemView<VideoCourse>(ctx) {
        private lateinit var imgCourseCover : ImageView
        private lateinit var txtCourseName : TextView
        private lateinit var txtCourseDes : TextView
        private lateinit var imgLukaCoin : ImageView
        private lateinit var txtCourseActualPrice : TextView
        private lateinit var txtCourseOriginPrice : TextView

        init {
            verticalLayout {
                layoutParams = LinearLayout.LayoutParams(dipWidth(160), ViewGroup.LayoutParams.WRAP_CONTENT)

                imgCourseCover = imageView {
                    backgroundResource = R.drawable.img_placeholder_video_course
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dipHeight(90))
                }

                txtCourseName = addTextDefaults { }.apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = context.dip(8)
                    }
                }
                txtCourseDes = addTextDefaults { }

                linearLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    imgLukaCoin = imageView {
                        imageResource = R.drawable.ic_luka_coin_small
                        layoutParams = LinearLayout.LayoutParams(context.dip(18), context.dip(18))
                    }
                    txtCourseActualPrice = addTextDefaults { }
                    txtCourseOriginPrice = addTextDefaults { }
                }
            }
        }

        override fun bindData(data: VideoCourse) {
            // Cover corners are rounded with a radius of 4dp converted by dip.
            imgCourseCover.loadRoundedImageUrl(data.courseCover, imgCourseCover.context.dip(4))
            txtCourseName.text = data.courseName
            txtCourseDes.text = data.courseDes

            // availablePrice keeps only prices whose origin is above 0, so entries with origin 0
            // or less never show. For example, a coin actual of 80 and a currency actual of 9.9
            // give "80 + ¥ " followed by 9.9 passed through formatTwoDecimal, and the coin icon is
            // shown. With only a currency price the text starts with " ¥ ". With no available
            // price the text is empty and the icon hidden.
            val priceText = StringBuilder()
            val availablePrice = data.prices.filter { it.origin > 0 }

            if (availablePrice.any { it.type == GoodsPrice.Type.LukaCoin }) {
                imgLukaCoin.show()
                // first cannot throw here because any has just checked the same predicate; toInt
                // drops any fractional part of the coin amount.
                priceText.append(availablePrice.first { it.type == GoodsPrice.Type.LukaCoin }.actual.toInt())
            } else {
                imgLukaCoin.hide()
            }

            if (availablePrice.any { it.type == GoodsPrice.Type.Currency }) {
                if (availablePrice.any { it.type == GoodsPrice.Type.LukaCoin }) {
                    priceText.append(" + ¥ ")
                } else {
                    priceText.append(" ¥ ")
                }
                priceText.append(availablePrice.first { it.type == GoodsPrice.Type.Currency }.actual.formatTwoDecimal())
            }

            txtCourseActualPrice.text = priceText

            // The struck-through original row appears when at least one available price is
            // discounted, and then it shows the origins of both coin and currency prices, not only
            // the discounted one. Example: coin 100/100 with currency 9.9/19.9 shows "100 + ¥ "
            // and 19.9 formatted, all struck through.
            if (availablePrice.any { it.origin > it.actual }) {
                txtCourseOriginPrice.show()
                val originPriceText = StringBuilder()

                // With no coin price nothing is appended here, and the currency origin below is
                // then written with a " ¥ " prefix.
                originPriceText.append(availablePrice.firstOrNull { it.type == GoodsPrice.Type.LukaCoin }?.origin?.toInt() ?: "")

                availablePrice.firstOrNull { it.type == GoodsPrice.Type.Currency }?.origin?.let {
                    if (availablePrice.any { it.type == GoodsPrice.Type.LukaCoin }) {
                        originPriceText.append(" + ¥ ")
                    } else {
                        originPriceText.append(" ¥ ")
                    }
                    originPriceText.append(it.formatTwoDecimal())
                }

                // The span runs from 0 to the full length, so the prefix and both amounts are
                // crossed out together.
                txtCourseOriginPrice.text = SpannableString(originPriceText).apply {
                    setSpan(StrikethroughSpan(), 0, originPriceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                txtCourseOriginPrice.hide()
            }
        }
    }

    /**
     * Type B card: a row with the cover on the left and a text column to its right. Unlike A and C
     * it is nested without inner, so it has no access to the outer view. Its price logic repeats
     * A's, so a change to the price rules must be made in all three card classes.
     */
    class CourseItemViewB(ctx: Context) : BaseItemView<VideoCourse>(ctx) {
        private lateinit var imgCourseCover : ImageView
        private lateinit var txtCourseName : TextView
        private lateinit var txtCourseDes : TextView
        private lateinit var imgLukaCoin : ImageView
        private lateinit var txtCourseActualPrice : TextView
        private lateinit var txtCourseOriginPrice : TextView

        init {
            relativeLayout {
                imgCourseCover = imageView {
                    // rightOf, sameTop and sameBottom refer to the cover by its id, so the cover
                    // needs a set id for those rules to work.
                    id = View.generateViewId()
                    backgroundResource = R.drawable.img_placeholder_video_course
                    layoutParams = RelativeLayout.LayoutParams(dipWidth(160), dipHeight(90))
                }

                verticalLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    leftPadding = context.dip(14)
                    txtCourseName = addTextDefaults { }
                    txtCourseDes = addTextDefaults { }
                    linearLayout {
                        gravity = Gravity.CENTER_VERTICAL
                        imgLukaCoin = imageView {
                            imageResource = R.drawable.ic_luka_coin_small
                            layoutParams = LinearLayout.LayoutParams(context.dip(18), context.dip(18))
                        }
                        txtCourseActualPrice = addTextDefaults { }
                        txtCourseOriginPrice = addTextDefaults { }
                    }
                }.apply {
                    // 这里的 verticalLayout 是 RelativeLayout 的子 View，所以需要 RelativeLayout.LayoutParams
                    layoutParams = RelativeLayout.LayoutParams(dipWidth(178), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        rightOf(imgCourseCover)
                        // Aligning top and bottom to the cover makes the text block exactly as
                        // tall as the cover, so its centered gravity centers the text against the
                        // image.
                        sameTop(imgCourseCover)
                        sameBottom(imgCourseCover)
                    }
                }
            }
        }

        /**
         * Same price rules as CourseItemViewA.bindData: entries with origin 0 or less are ignored,
         * coin amounts are truncated by toInt, and the original row appears only when some price
         * is discounted.
         */
        override fun bindData(data: VideoCourse) {
            imgCourseCover.loadRoundedImageUrl(data.courseCover, imgCourseCover.context.dip(4))
            txtCourseName.text = data.courseName
            txtCourseDes.text = data.courseDes

            val priceText = StringBuilder()
            val availablePrice = data.prices.filter { it.origin > 0 }

            if (availablePrice.any { it.type == GoodsPrice.Type.LukaCoin }) {
                imgLukaCoin.show()
                priceText.append(availablePrice.first { it.type == GoodsPrice.Type.LukaCoin }.actual.toInt())
            } else {
                imgLukaCoin.hide()
            }

            if (availablePrice.any { it.type == GoodsPrice.Type.Currency }) {
                if (availablePrice.any { it.type == GoodsPrice.Type.LukaCoin }) {
                    priceText.append(" + ¥ ")
                } else {
                    priceText.append(" ¥ ")
                }
                priceText.append(availablePrice.first { it.type == GoodsPrice.Type.Currency }.actual.formatTwoDecimal())
            }

            txtCourseActualPrice.text = priceText

            if (availablePrice.any { it.origin > it.actual }) {
                txtCourseOriginPrice.show()
                val originPriceText = StringBuilder()

                // An empty string is appended when there is no coin price, so the currency part
                // starts the text.
                originPriceText.append(availablePrice.firstOrNull { it.type == GoodsPrice.Type.LukaCoin }?.origin?.toInt() ?: "")

                availablePrice.firstOrNull { it.type == GoodsPrice.Type.Currency }?.origin?.let {
                    if (availablePrice.any { it.type == GoodsPrice.Type.LukaCoin }) {
                        originPriceText.append(" + ¥ ")
                    } else {
                        originPriceText.append(" ¥ ")
                    }
                    originPriceText.append(it.formatTwoDecimal())
                }

                txtCourseOriginPrice.text = SpannableString(originPriceText).apply {
                    setSpan(StrikethroughSpan(), 0, originPriceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                txtCourseOriginPrice.hide()
            }
        }

    }

    /**
     * Type C card: a wide column sized with dipWidth(335), holding a dipHeight(188) cover, as
     * shown in the snapping list of type C.
     */
    inner class CourseItemViewC(ctx: Context) : BaseItemView<VideoCourse>(ctx) {
        private lateinit var imgCourseCover : ImageView
        private lateinit var txtCourseName : TextView
        private lateinit var txtCourseDes : TextView
        private lateinit var imgLukaCoin : ImageView
        private lateinit var txtCourseActualPrice : TextView
        private lateinit var txtCourseOriginPrice : TextView

        init {
            verticalLayout {
                layoutParams = LinearLayout.LayoutParams(dipWidth(335), ViewGroup.LayoutParams.WRAP_CONTENT)

                imgCourseCover = imageView {
                    // CENTER_CROP scales the image to fill the whole view and crops the overflow,
                    // so the cover shows no empty bands.
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    backgroundResource = R.drawable.img_placeholder_video_course
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dipHeight(188))
                }

                txtCourseName = addTextDefaults { }.apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = context.dip(15)
                    }
                }
                txtCourseDes = addTextDefaults { }

                linearLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    imgLukaCoin = imageView {
                        imageResource = R.drawable.ic_luka_coin_small
                        layoutParams = LinearLayout.LayoutParams(context.dip(18), context.dip(18))
                    }
                    txtCourseActualPrice = addTextDefaults { }
                    txtCourseOriginPrice = addTextDefaults { }
                }
            }
        }

        /**
         * The price text follows the same rules as the other two card classes; the corner radius
         * here is converted with the card's own context rather than the cover's.
         */
        override fun bindData(data: VideoCourse) {
            imgCourseCover.loadRoundedImageUrl(data.courseCover, context.dip(4))
            txtCourseName.text = data.courseName
            txtCourseDes.text = data.courseDes

            val priceText = StringBuilder()
            val availablePrice = data.prices.filter { it.origin > 0 }

            if (availablePrice.any { it.type == GoodsPrice.Type.LukaCoin }) {
                imgLukaCoin.show()
                priceText.append(availablePrice.first { it.type == GoodsPrice.Type.LukaCoin }.actual.toInt())
            } else {
                imgLukaCoin.hide()
            }

            if (availablePrice.any { it.type == GoodsPrice.Type.Currency }) {
                if (availablePrice.any { it.type == GoodsPrice.Type.LukaCoin }) {
                    priceText.append(" + ¥ ")
                } else {
                    priceText.append(" ¥ ")
                }
                priceText.append(availablePrice.first { it.type == GoodsPrice.Type.Currency }.actual.formatTwoDecimal())
            }

            txtCourseActualPrice.text = priceText

            if (availablePrice.any { it.origin > it.actual }) {
                txtCourseOriginPrice.show()
                val originPriceText = StringBuilder()

                originPriceText.append(availablePrice.firstOrNull { it.type == GoodsPrice.Type.LukaCoin }?.origin?.toInt() ?: "")

                availablePrice.firstOrNull { it.type == GoodsPrice.Type.Currency }?.origin?.let {
                    if (availablePrice.any { it.type == GoodsPrice.Type.LukaCoin }) {
                        originPriceText.append(" + ¥ ")
                    } else {
                        originPriceText.append(" ¥ ")
                    }
                    originPriceText.append(it.formatTwoDecimal())
                }

                txtCourseOriginPrice.text = SpannableString(originPriceText).apply {
                    setSpan(StrikethroughSpan(), 0, originPriceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                txtCourseOriginPrice.hide()
            }
        }

    }

    /**
     * Maps the template type to one of three view type codes, and each code to a card class; it is
     * inner so it can read templateData.
     */
    private inner class CourseViewProvider : TypedViewCreator<VideoCourse> {

        /**
         * Codes 1001, 1002 and 1003 create A, B and C cards; any other code falls back to a type B
         * card.
         */
        override fun createView(viewType: Int): View {
            return when (viewType) {
                1001 -> CourseItemViewA(ctx = context)
                1002 -> CourseItemViewB(ctx = context)
                1003 -> CourseItemViewC(ctx = context)
                else -> CourseItemViewB(ctx = context)
            }
        }

        // 按模板类型选择条目视图
        override fun getViewType(position: Int, item: VideoCourse?) : Int {
            // position and item are ignored, so every item in the list gets the same code; a
            // template type other than A, B or C yields 1001, which is a type A card.
            return when (templateData.templateType) {
                TemplateType.A -> 1001
                TemplateType.B -> 1002
                TemplateType.C -> 1003
                else -> 1001
            }
        }
    }

}
