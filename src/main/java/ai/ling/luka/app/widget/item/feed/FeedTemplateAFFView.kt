/*
 * Shows a horizontally scrolling feed card of function entries, either as one row or as a two-row
 * grid, with a small bar indicator that tracks scroll position. bind picks the layout manager and
 * gridMode from the item count, installs an ItemAdapter wired to createItemView, bindItemView and
 * handleItemClick, computes pageCount, and then shows or hides the indicator. The item decoration
 * reads gridMode during layout to pad the outer columns, and the scroll listener slides the
 * indicator thumb in proportion to scroll progress. bindFeedFunctions converts FeedFunctions into
 * AFF.Data and then goes through bind.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.FeedFunctions
import ai.ling.luka.app.model.entity.ui.TemplateType.AFF
import ai.ling.luka.app.utils.GridSnapHelper
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.skel.view.CircleImageView
import app.ui.theme.ThemeColors
import adapter2.ItemAdapter
import adapter2.ItemViewHolder

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomOf
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.sameRight
import org.jetbrains.anko.sameTop
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class FeedTemplateAFFView(ctx: Context) : BaseItemView<AFF.Data>(ctx) {

    /**
     * Defaults to a no-op; it receives the whole bound data together with the tapped item.
     */
    var onItemClick: (AFF.Data, AFF.Data.ItemData) -> Unit = { _, _ -> }

    private lateinit var vpItemViews: RecyclerView
    private lateinit var indicatorView: View
    private lateinit var indicatorLayout: View

    init {
        relativeLayout {
            vpItemViews = recyclerView {
                id = View.generateViewId()
                // Two spans with horizontal orientation give two rows that fill column by column,
                // so positions 0 and 1 share the first column; bind replaces this manager on every
                // call.
                layoutManager = GridLayoutManager(ctx, 2).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                addItemDecoration(createItemDecoration())
                // Attached only once here; bind does not attach it again when it swaps layout
                // managers.
                GridSnapHelper(2).attachToRecyclerView(this)
            }.lparams(wrapContent, wrapContent) {
                // Overrides the wrapContent passed above, so the list is always as wide as the
                // screen.
                width = resources.displayMetrics.widthPixels
                height = wrapContent
                isFocusableInTouchMode = false
                isFocusable = false
            }
            // Indicator track, 32dp by 4dp and centered under the list; it stays hidden until
            // showIndicator runs.
            relativeLayout {
                hide()
                id = View.generateViewId()
                backgroundResource = R.drawable.ai_ling_luka_app_widget_item_feed_indicator_bar_shape
                view {
                    hide()
                    backgroundResource = R.drawable.ai_ling_luka_app_widget_item_feed_indicator_shape
                }.lparams {
                    // Placeholder thumb size; showIndicator replaces these params with a width
                    // derived from pageCount.
                    width = dip(20)
                    height = dip(4)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }.also {
                    indicatorView = it
                }
            }.lparams(wrapContent, wrapContent) {
                bottomOf(vpItemViews)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                topMargin = dip(7)
                width = dip(32)
                height = dip(4)
            }.also {
                indicatorLayout = it
            }
        }
    }


    /**
     * The view type is ignored, so every position gets the same item view.
     */
    private fun createItemView(type: Int): View = FeedTemplateAFFItemView(context)

    private fun bindItemView(
        holder: ItemViewHolder,
        position: Int,
        type: Int,
        item: AFF.Data.ItemData
    ) {
        val itemView = holder.itemView
        if (itemView is FeedTemplateAFFItemView)
            itemView.bind(item)
    }

    private fun handleItemClick(
        adapter: ItemAdapter<AFF.Data.ItemData>,
        data: AFF.Data,
        view: View,
        type: Int,
        position: Int
    ) {
        // The item is checked for null before the callback runs, so onItemClick is called only for
        // a present item.
        val item = adapter.items[position]
        if (item != null) {
            onItemClick(data, item)
        }
    }

    private fun createItemDecoration(): RecyclerView.ItemDecoration =
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildAdapterPosition(view)
                var left = 0
                var right = 0

                // In list mode the first item gets 12dp on the left and the last gets 12dp on the
                // right; with a single item only the first branch matches, so it gets left padding
                // alone.
                if (!gridMode) {
                    if (pos == 0) {
                        left = dpToPx(12)
                    } else if (pos == state.itemCount - 1) {
                        right = dpToPx(12)
                    }
                } else if (pos == 0 || pos == 1) {
                    left = dpToPx(12)
                } else {
                    // With an odd count the last column holds one item: for 5 items the columns
                    // are {0,1}, {2,3} and {4}, so only position 4 gets the right inset.
                    if (state.itemCount % 2 == 0) {
                        // 数量为偶数时，最后一列有两个 item
                        if (pos == state.itemCount - 1 || pos == state.itemCount - 2) {
                            right = dpToPx(12)
                        }
                    } else {
                        if (pos == state.itemCount - 1) {
                            right = dpToPx(12)
                        }
                    }
                }
                // Only horizontal insets are set; vertical spacing is left at zero.
                outRect.set(left, 0, right, 0)
            }
        }

    private fun hideIndicator() {
        // Detaching the listener keeps scrolling from moving a hidden thumb.
        vpItemViews.removeOnScrollListener(scrollListener)
        scrollListening = false

        indicatorLayout.hide()
        indicatorView.hide()
    }

    private fun showIndicator() {
        // Removing before adding keeps repeated binds from registering the same listener twice.
        vpItemViews.removeOnScrollListener(scrollListener)
        vpItemViews.addOnScrollListener(scrollListener)
        scrollListening = true

        indicatorLayout.show()
        indicatorView.show()

        // The thumb width is 58dp split across the pages, using integer division in pixels. For 5
        // items pageCount is 3, so the thumb is about 19dp inside the 32dp track. bind calls this
        // only for more than 4 items, so pageCount is at least 3 here.
        val width = context.dip(29) * 2 / pageCount
        val height = context.dip(4)
        // The new params carry no rules; the thumb is as tall as the 4dp track, so it still fills
        // the track vertically.
        indicatorView.layoutParams = RelativeLayout.LayoutParams(width, height)
    }

    /**
     * Written by bind and read by the item decoration when items are laid out.
     */
    private var gridMode = false

    /**
     * Number of two-item columns, rounded up; the thumb width is derived from it.
     */
    private var pageCount = 0

    private var scrollListening = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val extent = recyclerView.computeHorizontalScrollExtent()
            val range = recyclerView.computeHorizontalScrollRange()
            val offset = recyclerView.computeHorizontalScrollOffset()
            // Progress runs from 0 at the start to 1 at the end: with range 1000, extent 400 and
            // offset 300 it is 300 / 600 = 0.5.
            val process = offset / (range - extent).toFloat()

            val parentWidth = indicatorLayout.width
            val childWidth = indicatorView.width
            // The thumb can travel the track width minus its own width; a 32dp track with a 19dp
            // thumb gives 13dp, so at progress 0.5 it shifts about 6.5dp.
            val maxOffsetX = parentWidth - childWidth

            indicatorView.translationX = maxOffsetX * process
        }
    }


    override fun bind(data: AFF.Data) {
        // More than two items switch to the two-row grid; one or two items stay in a single row.
        if (data.items.size > 2) {
            vpItemViews.layoutManager = GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false)
            gridMode = true
        } else {
            vpItemViews.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            gridMode = false
        }
        // A new adapter is built on each bind, and the click listener captures this call's data,
        // so callbacks always report the current AFF.Data.
        vpItemViews.adapter = ItemAdapter(data.items, ::createItemView).apply {
            setItemBinder(::bindItemView)
            setOnItemClickListener { view, type, position ->
                handleItemClick(this, data, view, type, position)
            }
        }


        // pageCount is ceil(size / 2), for example 7 items give 4. It must be set before
        // showIndicator, because the thumb width is divided by it.
        pageCount = data.items.size / 2
        if (data.items.size % 2 == 1) {
            pageCount += 1
        }

        // The indicator appears only when there are at least three columns, that is, more than 4
        // items.
        if (data.items.size <= 4) {
            hideIndicator()
        } else {
            showIndicator()
        }
    }

    fun bindFeedFunctions(feedFunctions: FeedFunctions) {
        val functions = feedFunctions.functions
        // Each function becomes one ItemData carrying its icon, name, subtitle, route and
        // functional area.
        val items = functions.map {
            it.container
            AFF.Data.ItemData(
                it.icon,
                it.name,
                it.subTitle,
                it.routeUrl,
                it.functionalAreaEnum
            )
        }.let { AFF.Data(it) }

        // Container and model metadata come from the first function only. An empty list leaves
        // them unset and still binds empty data, which gives list mode, a pageCount of 0 and a
        // hidden indicator.
        feedFunctions.functions.firstOrNull()?.let {
            items.containerId = it.container.containerId
            items.containerName = it.container.containerName
            items.modelId = it.container.modelId
            items.modelType = it.container.modelType
        }
        bind(items)
    }

    /**
     * One entry card, built once and then rebound by the adapter for each position.
     */
    private class FeedTemplateAFFItemView(ctx: Context) :
        BaseItemView<AFF.Data.ItemData>(ctx) {
        private lateinit var imgTemplateCover: ImageView
        private lateinit var txtTitle: TextView
        private lateinit var txtSubtitle: TextView
        private lateinit var viewMarkRedPoint: View

        init {
            relativeLayout {
                // The 8dp shadow offsets and blur on every side surround the card, and its corners
                // are rounded by 4dp.
                customView<ShadowLayout> {
                    val radius = dpToPx(8)
                    shadowLeft = radius
                    shadowRight = radius
                    shadowBottom = radius
                    shadowTop = radius
                    blur = radius
                    this.radius = dip(4)

                    relativeLayout {
                        // Every card has a fixed 160dp by 73dp size, whatever the text length.
                        layoutParams = RelativeLayout.LayoutParams(dpToPx(160), dip(73))
                        horizontalPadding = dpToPx(15)

                        imgTemplateCover = customView<CircleImageView> {
                            id = View.generateViewId()
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            backgroundResource =
                                R.drawable.ai_ling_luka_app_widget_item_common_iconframe_shape
                        }.lparams(dip(29), dip(29)) {
                            rightMargin = dip(12)
                            addRule(RelativeLayout.CENTER_VERTICAL)
                        }

                        verticalLayout {
                            txtTitle = addText {
                                id = View.generateViewId()
                                textSize = 17f
                                textColor = ThemeColors.colorOf("#222222")
                                gravity = Gravity.START
                                rightPadding = dip(4)
                                // Long titles wrap to two lines and are then ellipsized at the
                                // end.
                                maxLines = 2
                                ellipsize = TextUtils.TruncateAt.END
                            }

                            txtSubtitle = addText {
                                id = View.generateViewId()
                                textSize = 12f
                                textColor = ThemeColors.colorOf("#888888")
                                gravity = Gravity.START
                            }.lparams(matchParent, wrapContent) {
                                topMargin = dip(1)
                            }
                        }.lparams(matchParent, wrapContent) {
                            rightOf(imgTemplateCover)
                            addRule(RelativeLayout.CENTER_VERTICAL)
                        }

                        // The red dot is hidden here and shown by bind only for items with a new
                        // tag.
                        viewMarkRedPoint = view {
                            id = View.generateViewId()
                            hide()
                            backgroundDrawable = createGradientDrawable(
                                    listOf(
                                            ThemeColors.colorOf("#E53935"),
                                            ThemeColors.colorOf("#FF7B7B")
                                    ),
                                    dip(5)
                            )
                        }.lparams(dip(8), dip(8)) {
                            sameTop(imgTemplateCover)
                            sameRight(imgTemplateCover)
                            // With negative margins the 8dp dot moves 4dp past the icon's
                            // top-right edges, so it is centered on that corner.
                            rightMargin = -dip(4)
                            topMargin = -dip(4)
                        }
                    }
                }
            }
        }

        override fun bind(data: AFF.Data.ItemData) {
            imgTemplateCover.loadRoundedImageUrl(data.iconUrl, 0)
            txtTitle.text = data.title
            // Views are recycled, so both branches are needed; otherwise a dot from an earlier
            // item would remain.
            if (data.hasNewTag) {
                viewMarkRedPoint.show()
            } else {
                viewMarkRedPoint.hide()
            }

            // A blank subtitle hides the view instead of only clearing its text, so a recycled
            // card does not show an earlier item's subtitle.
            if (data.subtitle.isNotBlank()) {
                txtSubtitle.show()
                txtSubtitle.text = data.subtitle
            } else {
                txtSubtitle.hide()
            }
        }
    }
}
