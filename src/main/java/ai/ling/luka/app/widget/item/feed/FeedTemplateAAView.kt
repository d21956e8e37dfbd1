/*
 * A vertical feed item shows a horizontally paging carousel of image cards, with a row of dot
 * indicators below it, and advances one page every five seconds while it is attached to a window.
 * bindData installs a new pager adapter and resets the shared currentIndex. The auto-scroll
 * runnable, the page-change callback and the indicator binder all read or write that index, so the
 * dots follow the current page. Auto-scroll is posted on attach and removed on detach. Each page
 * inflates its tag badge from a ViewStub only when a non-empty tag first appears.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.BadgeView
import adapter2.ItemAdapter
import app.ui.theme.ThemeColors

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.viewStub
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView

class FeedTemplateAAView(ctx: Context) : BaseItemView<TemplateType.AA.Data>(ctx) {

    /**
     * Index of the page taken as current; it sets which dot is drawn selected and where
     * auto-scroll continues from.
     */
    private var currentIndex = 0

    var onItemClick: (TemplateType.AA.Data, TemplateType.AA.Data.ItemData) -> Unit = { _, _ -> }

    /**
     * 5 * 1000 = 5000 ms between automatic page advances.
     */
    private val autoScrollDelay = 5 * 1000.toLong()

    private val selectedColor = ThemeColors.instance.toColorInt("#FFC107")
    private val unselectedColor = ThemeColors.instance.toColorInt("#A9A8A8")
    /**
     * Using the same color at both gradient ends gives a solid dot with 3dp rounded corners; these
     * drawables are shared by every dot.
     */
    private val selectedDrawable = GradientDrawable().apply {
        orientation = GradientDrawable.Orientation.LEFT_RIGHT
        setColors(intArrayOf(selectedColor, selectedColor))
        cornerRadius = context.dip(3).toFloat()
    }
    private val unselectedDrawable = GradientDrawable().apply {
        orientation = GradientDrawable.Orientation.LEFT_RIGHT
        setColors(intArrayOf(unselectedColor, unselectedColor))
        cornerRadius = context.dip(3).toFloat()
    }

    /**
     * Moves forward one page, wraps to the start, then posts itself again, so it keeps repeating
     * until its callbacks are removed.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            // With 3 pages at index 2, next is 3, which is at least 3, so it wraps to 0; with no
            // adapter, max is 0 and next is always 0.
            val next = nextIndex(currentIndex, pager.adapter?.itemCount ?: 0)
            pager.currentItem = next
            currentIndex = next
            pager.postDelayed(this, autoScrollDelay)
            // Rebinds every dot so the selected color moves to the new index.
            indicatorRecycler.adapter?.notifyDataSetChanged()
        }

        private fun nextIndex(current: Int, max: Int): Int {
            val next = current + 1
            return if (next >= max) 0 else next
        }
    }

    /**
     * With 12dp side padding and clipping turned off, neighbouring pages show inside the padding;
     * one offscreen page is kept on each side.
     */
    private val pager: ViewPager2 = customView<ViewPager2> {
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        horizontalPadding = dip(12)
        clipToPadding = false
        clipChildren = false
        offscreenPageLimit = 1
    }

    private val indicatorRecycler: RecyclerView = recyclerView {
        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        verticalPadding = dip(5)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    init {
        orientation = LinearLayout.VERTICAL

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Reacts only when the selected page differs from currentIndex; it refreshes the
                // dots and removes any pending runnable before posting it again, so a manual swipe
                // restarts the full five-second wait.
                if (currentIndex != position) {
                    currentIndex = position
                    indicatorRecycler.adapter?.notifyDataSetChanged()
                    pager.apply {
                        removeCallbacks(autoScrollRunnable)
                        postDelayed(autoScrollRunnable, autoScrollDelay)
                    }
                }
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the cycle; onDetachedFromWindow removes it so posting stops once the view leaves
        // the window.
        pager.postDelayed(autoScrollRunnable, autoScrollDelay)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pager.removeCallbacks(autoScrollRunnable)
    }

    override fun bindData(data: TemplateType.AA.Data) {
        // Reset so that auto-scroll and the selected dot start from the first page of the new
        // data.
        currentIndex = 0
        pager.adapter = ItemAdapter(data.items) { _ ->
            FeedTemplateAAItemView(context).apply {
                layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
            }
        }.apply {
            setItemBinder { holder, _, _, item ->
                val itemView = holder.itemView
                if (itemView is FeedTemplateAAItemView) {
                    itemView.bindData(item)
                }
            }
            // position indexes the adapter's items; a null entry produces no click callback.
            setOnItemClickListener { _, _, position ->
                val item = items[position]
                if (item != null) {
                    onItemClick(data, item)
                }
            }
        }

        // Dots appear only for two or more pages; a single card shows none.
        if (data.items.size >= 2) {
            indicatorRecycler.show()
            // 设置adapter
            val indicators = data.items.map { }
            setupIndicators(indicators)
        } else {
            indicatorRecycler.hide()
        }
    }

    /**
     * One carousel page: a cover image sized from the screen width, with a badge stub anchored to
     * its bottom-left corner.
     */
    private class FeedTemplateAAItemView(ctx: Context) : BaseItemView<TemplateType.AA.Data.ItemData>(ctx) {
        private var badge: BadgeView? = null
        private val imageRatio = 1.887f
        private lateinit var imgTemplateCover: ImageView
        private lateinit var viewStub: ViewStub

        init {
            // Screen width minus 24dp, matching the pager's 12dp padding on each side.
            val imageWidth = getScreenWidth() - dp(24)
            relativeLayout {
                customView<ShadowLayout> {
                    shadowLeft = dip(8)
                    shadowRight = dip(8)
                    shadowBottom = dip(8)
                    shadowTop = dip(8)
                    blur = dip(8)
                    relativeLayout {
                        imgTemplateCover = imageView {
                            id = View.generateViewId()
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            backgroundResource = R.drawable.shadow_square
                        }.lparams(imageWidth, (imageWidth / imageRatio).toInt())
                        viewStub = viewStub {
                            layoutResource = R.layout.widget_image_tag
                        }.lparams(wrapContent, wrapContent) {
                            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            bottomMargin = dip(26)
                            leftMargin = -dip(3)
                        }
                    }
                }
            }
        }

        override fun bindData(data: TemplateType.AA.Data.ItemData) {
            imgTemplateCover.loadRoundedImageUrl(data.imageUrl, context.dip(4))

            if (data.tag.text.isNotEmpty()) {
                // A ViewStub can be inflated only once, so the inflated BadgeView is cached and
                // reused. An empty tag only hides the badge, and the stub stays uninflated if no
                // tag is ever shown.
                if (badge == null) {
                    badge = viewStub.inflate() as BadgeView
                }
                badge?.visibility = View.VISIBLE
                badge?.setBadge(data.tag)
            } else {
                badge?.visibility = View.GONE
            }
        }
    }

    /**
     * Builds a new adapter on each bind; each dot is a 6dp square with 5dp margins on the left and
     * right.
     */
    private fun setupIndicators(indicators: List<Unit>) {
        val adapter = ItemAdapter(indicators) { _ ->
            View(context).apply {
                layoutParams = LinearLayout.LayoutParams(dip(6), dip(6)).apply {
                    horizontalMargin = dip(5)
                }
            }
        }.apply {
            // The color is chosen by comparing position with currentIndex at bind time, so dots
            // change only when the adapter is notified after the index changes.
            setItemBinder { holder, _, position, _ ->
                if (position == currentIndex) {
                    // 选中状态
                    holder.itemView.background = selectedDrawable
                } else {
                    // 未选中状态
                    holder.itemView.background = unselectedDrawable
                }
            }
        }

        indicatorRecycler.adapter = adapter
    }
}
