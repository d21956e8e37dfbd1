/*
 * Renders a feed card whose template items scroll sideways in a grid that snaps one page at a
 * time. Each call to bindData builds a fresh horizontal GridLayoutManager and adapter from the
 * given data. The adapter creates the private item views and binds each row to them. Row clicks go
 * to onItemClick with both the card data and the row. Play-button clicks go to onPlayClick, which
 * is copied into each item view when that view is created, so it must be assigned before the list
 * first inflates its rows.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.StateDrawableFactory
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.widget.animation.PlayAnimationView
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import app.ui.theme.ThemeColors

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Feed card that lays out up to three rows of template items in a horizontally snapping grid.
 */
class FeedTemplateKView(ctx: Context) : BaseItemView<TemplateType.K.Data>(ctx) {

    /**
     * Receives the whole card data along with the tapped row, so a handler can tell which card the
     * row belongs to.
     */
    var onItemClick: (TemplateType.K.Data, TemplateType.K.Data.ItemData) -> Unit = { _, _ -> }
    /**
     * Read only inside createItemView, so item views built before a reassignment keep the old
     * lambda.
     */
    var onPlayClick: (TemplateType.K.Data.ItemData) -> Unit = {}

    private val snapHelper = PagerSnapHelper()

    private val recyclerView: RecyclerView = recyclerView {
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        // Snapping aligns the list to whole pages when a fling or drag ends.
        snapHelper.attachToRecyclerView(this)
    }

    override fun bindData(data: TemplateType.K.Data) {
        // In a horizontal grid the span count is the number of rows, capped at three and never
        // below one. Five items give 3 rows filled column by column, two items give 2 rows, and an
        // empty list still gives 1.
        val spanCount = data.items.take(3).size.coerceAtLeast(1)
        // A new layout manager on every bind lets the row count follow the current item count.
        recyclerView.layoutManager = GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false)
        val adapter = ItemAdapter(data.items, ::createItemView).apply {
            setItemBinder(::bindItemView)
            // Only the adapter position is used; a null entry at that position makes the tap do
            // nothing.
            setOnItemClickListener { view, pos, position ->
                items[position]?.also { onItemClick(data, it) }
            }
        }

        recyclerView.adapter = adapter
    }

    /**
     * viewType is ignored, so every row uses the same item view.
     */
    private fun createItemView(viewType: Int) = FeedTemplateKItemView(context).apply {
        onPlayClick = this@FeedTemplateKView.onPlayClick
    }

    /**
     * Holders whose view is not a FeedTemplateKItemView are skipped by the safe cast.
     */
    private fun bindItemView(holder: ItemViewHolder, pos: Int, itemPosition: Int, data: TemplateType.K.Data.ItemData) {
        (holder.itemView as? FeedTemplateKItemView)?.bindData(data)
    }

    private class FeedTemplateKItemView(ctx: Context) : BaseItemView<TemplateType.K.Data.ItemData>(ctx) {

        private lateinit var imgTemplateCover: ImageView
        private lateinit var imgPlay: PlayAnimationView
        private lateinit var divider: View
        private lateinit var txtTitle: TextView
        private lateinit var txtSubTitle: TextView
        var onPlayClick: (TemplateType.K.Data.ItemData) -> Unit = {}

        /**
         * The 66dp cover sits at the left and the 26dp play button is vertically centred at the
         * right. The text block fills the space between them, and a divider runs along the bottom.
         */
        init {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            horizontalPadding = dip(20)
            relativeLayout {
                imgTemplateCover = imageView {
                    // Generated ids let the sibling rules rightOf, leftOf and below refer to this
                    // view.
                    id = View.generateViewId()
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    backgroundResource = R.drawable.img_placeholder_circle
                }.lparams(dip(66), dip(66)) {
                    topMargin = dip(10)
                    bottomMargin = dip(10)
                    rightMargin = dip(14)
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                }
                imgPlay = customView<PlayAnimationView> {
                    id = View.generateViewId()
                    setImageDrawable(StateDrawableFactory.createEnabledStateDrawable(context.applicationContext))
                }.lparams(dip(26), dip(26)) {
                    rightMargin = dip(10)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
                divider = view {
                    backgroundColor = ThemeColors.parseColor("#EEEEEE")
                }.lparams(getScreenWidth(), 1) {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    leftMargin = dip(75)
                }
                relativeLayout {
                    txtTitle = addTextDefaults {
                        id = View.generateViewId()
                        gravity = Gravity.START
                        singleLine = true
                        textSize = 17f
                        textColor = ThemeColors.parseColor("#333333")
                    }
                    txtSubTitle = addTextDefaults {
                        id = View.generateViewId()
                        gravity = Gravity.START
                        singleLine = true
                        textSize = 12f
                        textColor = ThemeColors.parseColor("#333333")
                    }.lparams {
                        topMargin = dip(4)
                        // Keeps the subtitle under the title, because both share one
                        // RelativeLayout.
                        below(txtTitle)
                    }
                }.lparams {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    rightOf(imgTemplateCover)
                    // The text block is bounded by the cover and the play button, so long
                    // single-line titles stay clear of the button.
                    leftOf(imgPlay)
                    rightMargin = dip(20)
                }
            }
        }

        override fun bindData(data: TemplateType.K.Data.ItemData) {
            imgTemplateCover.loadRoundedImageUrl(data.iconUrl, dip(4))
            txtTitle.text = data.title
            txtSubTitle.text = data.subtitle
            // The listener is replaced on every bind so that a reused view reports the row it
            // currently shows.
            imgPlay.setOnClickListener {
                onPlayClick(data)
            }
            // Sets the play view's status from the row data on each bind.
            imgPlay.playStatus = data.playStatus
        }
    }
}
