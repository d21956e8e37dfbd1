/*
 * Shows a feed card with a horizontally scrolling row of priced item tiles and reports taps on
 * those tiles. The outer view holds one RecyclerView. Each bindData call builds a new adapter from
 * the card's items, creates a private tile view for each row and binds each ItemData into it. An
 * item decoration sets each tile's horizontal spacing from its adapter position. Each tile keeps
 * only prices with a positive origin, shows the coin icon only when a coin price remains, and
 * shows a struck-through original price only when some origin exceeds its actual value.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.GoodsPrice
import ai.ling.luka.app.model.entity.ui.TemplateType
import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import app.ui.theme.ThemeColors

class FeedTemplateYView(ctx: Context) :
    BaseItemView<TemplateType.Y.Data>(ctx) {

    /**
     * Receives the whole card data plus the tapped item. The default does nothing, so taps have no
     * effect until a caller assigns a handler.
     */
    var onItemClick: (TemplateType.Y.Data, TemplateType.Y.Data.ItemData) -> Unit =
        { _, _ -> }

    private val rvItemViews: RecyclerView = recyclerView {}.apply {
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // First and last items get a wider outer margin
        addItemDecoration(object : ItemOffsetDecoration() {
            override fun applyItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val adapter = parent.adapter
                // Falls back to 0 while no adapter is attached, which makes the last-item branch
                // compare against -1.
                val itemCount = adapter?.itemCount ?: 0
                // The first matching branch wins. With 5 items, position 0 gets 20 left and 6
                // right, position 4 gets 6 left and 20 right, and positions 1 to 3 get 6 on both
                // sides. With a single item, position 0 takes only the first branch, so its right
                // side stays 6.
                when (parent.getChildAdapterPosition(view)) {
                    0 -> {
                        outRect.set(scaledWidth(20), 0, scaledWidth(6), 0)
                    }

                    itemCount - 1 -> {
                        outRect.set(scaledWidth(6), 0, scaledWidth(20), 0)
                    }

                    else -> {
                        outRect.set(scaledWidth(6), 0, scaledWidth(6), 0)
                    }
                }
            }

        })
    }

    /**
     * A fresh adapter is made on every bind, so a reused card never shows the previous item list.
     * The click listener captures this call's data, so onItemClick gets the card that was bound
     * when the tap happened.
     */
    override fun bindData(data: TemplateType.Y.Data) {
        rvItemViews.adapter = ItemAdapter<TemplateType.Y.Data.ItemData>(data.items, this::createItemView).apply {
            setItemBinder(this@FeedTemplateYView::bindItemView)
            // The item at the clicked position may be null, and in that case the tap is dropped
            // without calling onItemClick.
            setOnItemClickListener { _, _, position ->
                items[position]?.let {
                    onItemClick(data, it)
                }
            }
        }
    }

    /**
     * viewType is ignored, so every row uses the same tile type, built with the RecyclerView's
     * context.
     */
    private fun createItemView(viewType: Int): View {
        return FeedTemplateYItemView(rvItemViews.context)
    }

    /**
     * The cast holds because createItemView is the only factory this adapter is given.
     */
    private fun bindItemView(
        holder: ItemViewHolder,
        position: Int,
        viewType: Int,
        data: TemplateType.Y.Data.ItemData
    ) {
        (holder.itemView as FeedTemplateYItemView).bindData(data)
    }

    /**
     * Tile views are recycled by the RecyclerView, so bindData must set or hide every part of the
     * view on each call.
     */
    private class FeedTemplateYItemView(ctx: Context) :
        BaseItemView<TemplateType.Y.Data.ItemData>(ctx) {
        private lateinit var imgTemplateCover: ImageView
        private lateinit var txtTemplateDes: TextView
        private lateinit var txtTemplateSubDes: TextView
        private lateinit var imgLukaCoin: ImageView
        private lateinit var txtActualPrice: TextView
        private lateinit var txtOriginPrice: TextView

        init {
            verticalLayout {
                // The tile has a fixed scaled width of 160, and the cover below is a fixed scaled
                // height of 90.
                layoutParams = LinearLayout.LayoutParams(scaledWidth(160), wrapContent)

                imgTemplateCover = imageView {
                    backgroundResource = R.drawable.img_placeholder_video_course
                }.lparams(matchParent, scaledHeight(90))

                txtTemplateDes = addTextDefaults {
                    gravity = Gravity.START
                    textColor = ThemeColors.instance.toColorInt("#333333")
                    textSize = 16f
                    singleLine = true
                    setLineSpacing(0f, 1.2f)
                }.lparams {
                    topMargin = dip(8)
                }

                txtTemplateSubDes = addTextDefaults {
                    gravity = Gravity.START
                    textColor = ThemeColors.instance.toColorInt("#888888")
                    textSize = 12f
                    // Reserving two lines keeps tiles the same height even when subDes is short or
                    // empty.
                    setLines(2)
                    setLineSpacing(0f, 1.2f)
                    verticalPadding = dip(6)
                }

                linearLayout {
                    gravity = Gravity.CENTER_VERTICAL

                    imgLukaCoin = imageView {
                        imageResource = R.drawable.ic_luka_coin_small
                    }.lparams(dip(18), dip(18))

                    txtActualPrice = addTextDefaults {
                        horizontalPadding = dip(4)
                        textColor = ThemeColors.instance.toColorInt("#FF7A1A")
                        textSize = 15f
                        singleLine = true
                    }

                    txtOriginPrice = addTextDefaults {
                        textColor = ThemeColors.instance.toColorInt("#FF7A1A")
                        textSize = 15f
                        singleLine = true
                    }
                }
            }
        }

        private fun Double.twoFloatingPointString(): String {
            return String.format("", this)
        }

        override fun bindData(data: TemplateType.Y.Data.ItemData) {
            // The corner radius is 4dp, converted through the image view's own context.
            imgTemplateCover.loadRoundedImageUrl(data.coverUrl, imgTemplateCover.context.dip(4))
            txtTemplateDes.text = data.des
            txtTemplateSubDes.text = data.subDes

            val actualPriceText = StringBuilder()
            // Entries with origin 0 or less are dropped before any other step. If none remain, the
            // icon is hidden, the actual price is empty and the original price is hidden.
            val prices = data.prices.filter {
                it.origin > 0
            }
            if (prices.none { it.type == GoodsPrice.Type.LukaCoin }) {
                // Both branches set visibility, so a recycled tile never keeps a coin icon from
                // its previous item.
                imgLukaCoin.hide()
            } else {
                imgLukaCoin.show()
                // first cannot fail here because the none check just failed. The coin amount is
                // truncated by toInt, so 99.9 shows 99.
                actualPriceText.append(prices.first { it.type == GoodsPrice.Type.LukaCoin }.actual.toInt())
            }

            // Only the first currency entry is used, and its text follows the coin amount if there
            // is one.
            if (prices.any { it.type == GoodsPrice.Type.Currency }) {
                if (prices.any { it.type == GoodsPrice.Type.LukaCoin }) {
                    actualPriceText.append("")
                } else {
                    actualPriceText.append("")
                }
                actualPriceText.append(
                    prices.first { it.type == GoodsPrice.Type.Currency }.actual.twoFloatingPointString()
                )
            }
            txtActualPrice.text = actualPriceText

            // With a coin price of origin 120 and actual 100, the strike line is shown. It
            // includes every remaining origin, even those equal to their actual price. When every
            // origin equals its actual price, the strike line is hidden.
            if (prices.any { it.origin > it.actual }) {
                txtOriginPrice.show()
                val originPriceText = StringBuilder().apply {
                    // When there is no coin price, nothing is appended at this point.
                    append(prices.firstOrNull {
                        it.type == GoodsPrice.Type.LukaCoin
                    }?.origin?.toInt() ?: "")
                    prices.firstOrNull {
                        it.type == GoodsPrice.Type.Currency
                    }?.let {
                        val currentPrice = it.origin
                        if (prices.any { it.type == GoodsPrice.Type.LukaCoin }) {
                            append("")
                        }
                        append(currentPrice.twoFloatingPointString())
                    }
                }
                // The strikethrough span covers the whole built text, from 0 to its length.
                val spannableOriginPrice = SpannableString(originPriceText)
                spannableOriginPrice.setSpan(
                    StrikethroughSpan(),
                    0,
                    originPriceText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                txtOriginPrice.text = spannableOriginPrice
            } else {
                // Hiding the view here keeps a recycled tile from showing an outdated
                // struck-through price.
                txtOriginPrice.hide()
            }
        }
    }
}
