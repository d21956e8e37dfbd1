/*
 * Shows a feed entry of function shortcuts as a horizontally scrolling list of white cards, plus a
 * small scroll indicator underneath. bindData sets the adapter's items first. It then picks a
 * one-row linear layout for up to two items or a two-row horizontal grid for more. The item
 * decoration reads the same gridMode flag to decide which cards get edge spacing. rowCount and the
 * indicator's visibility are also set there. While the indicator is shown, the scroll listener
 * slides its thumb across the track in step with the list's horizontal offset.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.loadRoundedImageUrlInto
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.FeedFunction
import ai.ling.luka.app.model.entity.ui.FeedFunctions
import ai.ling.luka.app.utils.GridSnapHelper
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.glidetarget.glideImageTarget
import ai.ling.skel.utils.DisplayUtils
import ai.ling.skel.view.CircleImageView
import adapter2.ItemAdapter
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target
import app.ui.theme.ThemeColors
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomOf
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import java.util.Locale

open class FunctionDoubleRowsEnterItem(var ctx: Context) : BaseItemView<FeedFunctions>(ctx) {
    /**
     * Called with the tapped FeedFunction; the default is a no-op, so clicks are ignored until a
     * host assigns a handler.
     */
    var onFunctionClick: ((FeedFunction) -> Unit) = {}
    /**
     * The view factory reads the lateinit recyclerView, so it must not run before init has
     * assigned that field.
     */
    val adapter by lazy { ItemAdapter<FeedFunction>(emptyList(), { _ ->
        FunctionItemView(recyclerView.context)
    }).apply {
        setItemBinder { holder, _, _, feedFunction ->
            val itemView = holder.itemView
            if (itemView is FunctionItemView) {
                itemView.bindData(feedFunction)
            }
        }

        // The adapter reports the clicked position, and the item at that index is looked up again
        // from the adapter's current list.
        this.setOnItemClickListener { _: View, _: Int, position: Int ->
            getItems()[position]?.let {
                onFunctionClick.invoke(it)
            }
        }
    }
    }

    /**
     * The number of columns the grid fills, set in bindData as the item count divided by two and
     * rounded up; it sizes the indicator thumb.
     */
    private var rowCount = 0
    /**
     * Written by bindData and read by the item decoration at layout time; true means two rows per
     * column.
     */
    private var gridMode = false
    private var indicatorVisible = false

    // Moves the indicator in proportion to the horizontal scroll position
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val visibleWidth = recyclerView.computeHorizontalScrollExtent()
            val contentWidth = recyclerView.computeHorizontalScrollRange()
            val offset = recyclerView.computeHorizontalScrollOffset()
            // The fraction of the scrollable distance already covered. For example, with extent
            // 1000, range 1600 and offset 300, it is 300 / 600 = 0.5.
            val percent = offset.toFloat() / (contentWidth - visibleWidth).toFloat()

            // The thumb can travel across the track's width minus its own width; multiplying that
            // by the fraction places it, so 0.5 puts it halfway.
            val moveRange = indicatorLayout.width - indicatorView.width
            indicatorView.translationX = moveRange * percent
        }
    }

    private lateinit var indicatorLayout: View
    private lateinit var indicatorView: View
    private lateinit var recyclerView: RecyclerView

    /**
     * Adds 12dp before the first column and after the last column, so the outer cards are inset
     * from the screen edges while inner gaps stay zero.
     */
    private fun createItemDecoration() = object: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)

            var startSpace = 0
            var endSpace = 0

            if (!gridMode) {
                // In linear mode only the first and last items get padding; a single item gets
                // only the start space, because of the else-if.
                if (position == 0) {
                    startSpace = context.dip(12)
                } else if (position == state.itemCount - 1) {
                    endSpace = context.dip(12)
                }
            } else {
                // A horizontal two-span grid fills each column top to bottom, so positions 0 and 1
                // make up the first column.
                if (position == 0 || position == 1) {
                    startSpace = context.dip(12)
                } else {
                    // With an odd count, the last column holds one item. For example, with 5
                    // items, only position 4 gets end space; with 6 items, positions 4 and 5 do.
                    if (state.itemCount % 2 == 1) {
                        if (position == state.itemCount - 1) {
                            endSpace = context.dip(12)
                        }
                    } else {
                        if (position == state.itemCount - 1 || position == state.itemCount - 2) {
                            endSpace = context.dip(12)
                        }
                    }
                }
            }

            outRect.set(startSpace, 0, endSpace, 0)
        }
    }

    private fun hideIndicator() {
        // Detaching the listener stops thumb updates while the indicator is hidden.
        recyclerView.removeOnScrollListener(scrollListener)
        indicatorVisible = false
        indicatorLayout.hide()
        indicatorView.hide()
    }

    private fun showIndicator() {
        // Removing the listener before adding it keeps repeated binds from registering it twice.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
        indicatorVisible = true
        indicatorLayout.show()
        indicatorView.show()
        // The thumb width is dip(29) times 2 divided by rowCount, so more columns give a narrower
        // thumb. For example, at 2px per dp, 5 items give rowCount 3 and a thumb of 116 / 3 = 38px
        // inside the 64px track. This is only reached with more than four items, so rowCount is at
        // least 3 here.
        indicatorView.layoutParams = RelativeLayout.LayoutParams(context.dip(29) * 2 / rowCount, context.dip(4))
    }


    init {
        relativeLayout {
            recyclerView = recyclerView {
                id = View.generateViewId()

                // This starting grid is replaced by bindData on every bind.
                layoutManager = GridLayoutManager(ctx, 2).apply {
                    orientation = GridLayoutManager.HORIZONTAL
                }
                adapter = this@FunctionDoubleRowsEnterItem.adapter

                addItemDecoration(createItemDecoration())
                GridSnapHelper(2).attachToRecyclerView(this)
            }.lparams {
                // Uses the full screen width in pixels rather than the parent's width.
                width = resources.displayMetrics.widthPixels
                height = wrapContent
                bottomMargin = dip(7)
            }


            // The indicator track starts hidden; showIndicator and hideIndicator toggle it
            // together with its thumb.
            indicatorLayout = relativeLayout {
                hide()
                id = View.generateViewId()
                backgroundResource = R.drawable.bg_effect_function_indicator
                indicatorView = view {
                    hide()
                    backgroundResource = R.drawable.indicator
                }.lparams {
                    width = dip(20)
                    height = dip(4)
                    centerVertically()
                }
            }.lparams {
                bottomOf(recyclerView)
                centerHorizontally()
                bottomMargin = dip(10)
                width = dip(32)
                height = dip(4)
            }

            isFocusableInTouchMode = false
            isFocusable = false
        }
    }

    override fun bindData(data: FeedFunctions) {
        adapter.setItems(data.functions)

        // Up to two items lay out in a single row; anything more becomes a two-row grid. Setting
        // the layout manager again on each bind lets a recycled view switch modes.
        if (data.functions.size <= 2) {
            gridMode = false
            recyclerView.layoutManager = ScrollLinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        } else {
            recyclerView.layoutManager = GridLayoutManager(ctx, 2).apply {
                orientation = GridLayoutManager.HORIZONTAL
            }
            gridMode = true
        }

        // A ceiling division: 5 items give 2 and then 3 after the odd-count increment, and 4 items
        // give 2.
        rowCount = data.functions.size / 2
        if (data.functions.size % 2 == 1) {
            rowCount++
        }

        // With four or fewer items, there are at most two columns, and no indicator is shown.
        if (data.functions.size <= 4) {
            hideIndicator()
        } else {
            showIndicator()
        }
    }

    /**
     * One shortcut card: an icon on the left with a title and an optional subtitle stacked to its
     * right, inside a shadowed container.
     */
    class FunctionItemView(ctx: Context) :
        BaseItemView<FeedFunction>(ctx) {
        private lateinit var rootLayout: RelativeLayout
        private lateinit var imgIcon: ImageView
        private lateinit var imageTarget: Target<GlideDrawable>
        private lateinit var txtTitle: TextView
        private lateinit var txtSubTitle: TextView

        init {
            relativeLayout {
                rootLayout = this
                customView<ShadowLayout> {
                    lparams {
                        width = wrapContent
                        height = dip(93)
                    }
                    setShadowLeft(DisplayUtils.dp2px(context, 8f))
                    setShadowRight(DisplayUtils.dp2px(context, 8f))
                    setShadowBottom(DisplayUtils.dp2px(context, 10f))
                    setShadowTop(DisplayUtils.dp2px(context, 10f))
                    setBlur(DisplayUtils.dp2px(context, 8f))

                    relativeLayout {
                        // The card width is (screen width minus 56dp) / 2, so two cards share a
                        // screen. For example, 1080px at 3px per dp gives (1080 - 168) / 2 =
                        // 456px.
                        layoutParams = RelativeLayout.LayoutParams(
                            (resources.displayMetrics.widthPixels - dip(56)) / 2,
                            dip(73)
                        )
                        horizontalPadding = dip(15)
                        backgroundDrawable = GradientDrawable().apply {
                            setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                            // Both gradient stops are the same color, so the card fills evenly
                            // with rounded 4dp corners.
                            setColors(
                                intArrayOf(
                                    ContextCompat.getColor(context, ai.ling.luka.app.R.color.white),
                                    ContextCompat.getColor(context, ai.ling.luka.app.R.color.white)
                                )
                            )
                            setCornerRadius(dip(4).toFloat())
                        }

                        imgIcon = customView<CircleImageView> {
                            // Assigned inside the builder because the lparams block below reads
                            // imgIcon before the outer assignment completes.
                            imgIcon = this
                            id = View.generateViewId()
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            backgroundResource = R.drawable.img_placeholder_square
                        }.lparams(dip(29), dip(29)) {
                            rightMargin = dip(12)
                            centerVertically()
                            // The Glide target is built from the 29dp layout size, so images load
                            // at the icon's displayed dimensions.
                            imageTarget = imgIcon.glideImageTarget(width, height)
                        }

                        verticalLayout {
                            txtTitle = addText {
                                id = View.generateViewId()
                                textSize = 17f
                                textColor = ThemeColors.colorOf("#222222")
                                gravity = Gravity.START
                                rightPadding = dip(4)
                                // Titles wrap to at most two lines, with an ellipsis at the end.
                                maxLines = 2
                                ellipsize = TextUtils.TruncateAt.END
                            }
                            txtSubTitle = addText {
                                id = View.generateViewId()
                                textSize = 12f
                                textColor = ThemeColors.colorOf("#888888")
                                gravity = Gravity.START
                            }.lparams(matchParent, wrapContent) {
                                topMargin = dip(1)
                            }
                            bottomPadding = dip(4)
                        }.lparams(matchParent, wrapContent) {
                            rightOf(imgIcon)
                            centerVertically()
                        }
                    }
                }
            }
        }

        override fun bindData(data: FeedFunction) {
            // Loads the icon URL through the prepared target, with 0 passed as the second
            // argument.
            imgIcon.loadRoundedImageUrlInto(
                data.icon,
                0,
                target = imageTarget
            )
            txtTitle.text = data.name

            // The text is only replaced when the subtitle is non-blank and differs from what is
            // shown, so a blank subtitle leaves earlier text in place.
            if (data.subTitle.isNotBlank() && data.subTitle != txtSubTitle.text) {
                txtSubTitle.text = data.subTitle
            }

            // The subtitle is shown only when the default locale's language matches this literal
            // and the subtitle is non-blank. In every other case it is hidden, which also hides
            // any stale text left by the check above.
            if (Locale.getDefault().language == "" && data.subTitle.isNotBlank()) {
                txtSubTitle.show()
            } else {
                txtSubTitle.hide()
            }
        }
    }

}
