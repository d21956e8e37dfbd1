/*
 * Shows a feed section as a horizontal row of cover cards, each with a title, a price line, a
 * crossed-out original price and an optional tag. The outer view builds one RecyclerView when it
 * is created and, on each bindData call, installs a new ItemAdapter over the section's items. The
 * adapter builds the private card view for each row and fills it through the card's own bindData.
 * A tapped row is passed back, together with the whole section, through the replaceable
 * onItemClick callback. A private decoration adds spacing at both ends of the row.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.GoodsPrice
import ai.ling.luka.app.model.entity.ui.PriceTag
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.view.ShadowLayout
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import app.ui.theme.ThemeColors

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.sameTop
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7._RecyclerView

import decoration.ItemOffsetDecoration

/**
 * Binds a TemplateType.V.Data section; the section's items become the rows of the horizontal list
 * below.
 */
class FeedTemplateVView(ctx: Context) : BaseItemView<TemplateType.V.Data>(ctx) {

    /**
     * Receives the whole section and the tapped item; the default does nothing, so callers must
     * assign it before taps have any effect.
     */
    var onItemClick: (TemplateType.V.Data, TemplateType.V.Data.ItemData) -> Unit = { _, _ -> }

    /**
     * Built once and added to this view while it is constructed; every bindData call reuses it and
     * only swaps its adapter.
     */
    private val recyclerView: RecyclerView = _RecyclerView(context).apply {
        layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The decoration keeps a reference to this same list so it can turn dip values into
        // pixels.
        addItemDecoration(ItemSpacingDecoration(this))
    }.also { addView(it) }

    /**
     * Each bind creates a new adapter rather than updating the old one, so the list is rebuilt
     * even when only one item changed.
     */
    override fun bindData(data: TemplateType.V.Data) {
        val rvItemAdapter = ItemAdapter(data.items) { createItemView(this, it) }
                .apply {
                    setItemBinder { ivh, type, index, it ->
                        bindItemView(ivh, type, index, it)
                    }
                    // Inside apply, this is the adapter, which is passed on so the click handler
                    // can look the item up by its index.
                    setOnItemClickListener { v, type, index ->
                        onItemClicked(this, this@FeedTemplateVView, data, v, type, index)
                    }
                }
        recyclerView.adapter = rvItemAdapter
    }

    /**
     * The view type is ignored, so every row uses the same card layout.
     */
    private fun createItemView(view: FeedTemplateVView, type: Int): View {
        return FeedTemplateVItemView(view.context)
    }

    /**
     * Rows whose item view is not a card are skipped by the safe cast and stay unbound.
     */
    private fun bindItemView(ivh: ItemViewHolder, type: Int, index: Int, it: TemplateType.V.Data.ItemData) {
        (ivh.itemView as? FeedTemplateVItemView)?.run {
            bindData(it)
        }
    }

    private fun onItemClicked(adapter: ItemAdapter<TemplateType.V.Data.ItemData>, view: FeedTemplateVView, data: TemplateType.V.Data, v: View, type: Int, index: Int) {
        // A null entry at the tapped index is dropped, so onItemClick never receives a null item.
        adapter.items[index]?.let {
            view.onItemClick(data, it)
        }
    }

    // Adds a leading gap before the first item and a trailing gap after the last one
    private class ItemSpacingDecoration(private val recycler: _RecyclerView) : ItemOffsetDecoration() {
        /**
         * Only the first row gets a left offset and only the last row gets a right offset. With a
         * single item, position 0 is also the last, but the position != 0 check leaves it with the
         * left gap only. With three items, the offsets are 14dp left on position 0 and 14dp right
         * on position 2.
         */
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // A row that is not bound to the adapter reports NO_POSITION, which matches neither
            // case and so gets no offsets.
            val position = parent.getChildAdapterPosition(view)
            outRect.set(
                    when (position) {
                        0 -> recycler.dip(14)
                        else -> 0
                    },
                    0,
                    when {
                        position != 0 && position == state.itemCount - 1 -> recycler.dip(14)
                        else -> recycler.dip(0)
                    },
                    0
            )
        }
    }

    /**
     * Builds one card's layout in init, then fills it from an ItemData in bindData.
     */
    private class FeedTemplateVItemView(ctx: Context) : BaseItemView<TemplateType.V.Data.ItemData>(ctx) {

        /**
         * Assigned while the layout is built in init, so bindData can use them safely after
         * construction.
         */
        private lateinit var imgTemplateCover: ImageView
        private lateinit var txtTag: TextView
        private lateinit var txtTitle: TextView
        private lateinit var imgLukaCoin: ImageView
        private lateinit var txtOriginPrice: TextView
        private lateinit var txtActualPrice: TextView

        init {
            verticalLayout {
                // Three cards share the value returned by getScreenWidth after a 26dp reduction.
                // For example, with 1080px and a density of 3, the result is (1080 - 78) / 3 =
                // 334px per card.
                val itemWidth = (getScreenWidth() - dip(26)) / 3
                layoutParams = LinearLayout.LayoutParams(itemWidth, wrapContent)

                relativeLayout {

                    // The shadow extends 6dp on each side and uses a 6dp blur.
                    customView<ShadowLayout> {
                        val shadowRadius = dip(6)
                        setShadowLeft(shadowRadius)
                        setShadowRight(shadowRadius)
                        setShadowTop(shadowRadius)
                        setShadowBottom(shadowRadius)
                        setBlur(shadowRadius)
                        setShadowColor(ThemeColors.instance.toColorInt("#33000000"))

                        linearLayout {
                            // The cover height keeps a 4:5 ratio to the width less 20dp, and
                            // integer division truncates before the multiply. For a 334px card at
                            // density 3: (334 - 60) / 4 = 68, then 68 * 5 = 340px. This row is
                            // 18px (6dp) shorter than that, at 322px.
                            layoutParams =
                                LinearLayout.LayoutParams(itemWidth, (itemWidth - dip(20)) / 4 * 5 - dip(6))

                            relativeLayout {

                                // Given a generated id so the spine image and the tag can be
                                // aligned to it with sameTop, sameBottom and sameLeft.
                                imgTemplateCover = imageView {
                                    id = View.generateViewId()

                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                    backgroundResource = R.drawable.shape_gradient_6
                                }
                                    .lparams(
                                        itemWidth -
                                                dip(18),
                                        (itemWidth - dip(20)) / 4 * 5
                                    )

                                // The spine overlay is pinned to the top and bottom edges of the
                                // cover and inset 2dp from the start.
                                imageView {
                                    scaleType = ImageView.ScaleType.FIT_XY
                                    imageResource = R.drawable.ic_spine
                                }
                                    .lparams {
                                        marginStart = dip(2)

                                        sameTop(imgTemplateCover)
                                        sameBottom(imgTemplateCover)

                                        width = wrapContent
                                        height = (itemWidth - dip(20)) / 4 * 5
                                    }

                                // Starts with the discount text; bindData replaces or hides it
                                // according to each item's priceTag.
                                txtTag = addText(context.getContextString(R.string.discount_tag)) {
                                    horizontalPadding = dip(8)
                                    verticalPadding = dip(4)
                                    textColor = ThemeColors.instance.colorSecondary
                                    textSize = 10f
                                }
                                    .lparams {
                                        sameLeft(imgTemplateCover)
                                        sameTop(imgTemplateCover)
                                    }
                            }
                                .lparams {
                                    // With zero width and weight 1, the cover area takes all of
                                    // the row's width left over after the 6dp pile image.
                                    width = dip(0)
                                    weight = 1f
                                }

                            imageView {
                                scaleType = ImageView.ScaleType.FIT_XY
                                imageResource = R.drawable.ic_book_pile
                            }
                                .lparams {
                                    width = dip(6)
                                    height = (itemWidth - dip(20)) / 4 * 5
                                    gravity = Gravity.CENTER_VERTICAL
                                }
                        }
                    }
                }

                // Kept to one line so long titles do not change the card's height.
                txtTitle = addText {
                    gravity = Gravity.START
                    textSize = 13f
                    textColor = ThemeColors.instance.toColorInt("#222222")
                    singleLine = true
                }
                    .lparams(matchParent, wrapContent) {
                        topMargin = dip(5)
                        horizontalMargin = dip(6)
                    }

                relativeLayout {
                    verticalLayout {

                        linearLayout {
                            gravity = Gravity.CENTER_VERTICAL
                            // Hidden by bindData when the item has no LukaCoin price.
                            imgLukaCoin = imageView {
                                imageResource = R.drawable.ic_luka_coin
                            }
                                .lparams(dip(14), dip(14)) {
                                    rightMargin = dip(2)
                                }
                            txtActualPrice = addText {
                                textColor = ThemeColors.instance.toColorInt("#FF7A1A")
                                textSize = 12f
                                singleLine = true
                            }

                        }

                        // Indented by 14dp so it lines up under the coin icon's width.
                        txtOriginPrice = addText {
                            textColor = ThemeColors.instance.toColorInt("#FF7A1A")
                            textSize = 12f
                        }
                            .lparams {
                                leftMargin = dip(14)
                            }
                    }
                }
                    .lparams(matchParent, wrapContent) {
                        topMargin = dip(4)
                        horizontalMargin = dip(6)
                    }
            }
        }

        /**
         * Returns null for PriceTag.None; bindData then leaves the tag background unchanged.
         */
        private fun getTagColor(priceTag: PriceTag): Int? {
            return when (priceTag) {
                PriceTag.Discount -> ThemeColors.instance.toColorInt("#2F80ED")
                PriceTag.Selected -> ThemeColors.instance.toColorInt("#27AE60")
                PriceTag.FollowRead -> ThemeColors.instance.toColorInt("#F2994A")
                PriceTag.DeepRead -> ThemeColors.instance.toColorInt("#9B51E0")
                PriceTag.None -> null
            }
        }

        /**
         * Returns null for PriceTag.None, which makes bindData hide the tag.
         */
        private fun getTagText(priceTag: PriceTag): String? {
            return when (priceTag) {
                PriceTag.Discount -> context.getContextString(R.string.discount_tag)
                PriceTag.Selected -> context.getContextString(R.string.selected_tag)
                PriceTag.FollowRead -> context.getContextString(R.string.follow_read_tag)
                PriceTag.DeepRead -> context.getContextString(R.string.deep_read_tag)
                PriceTag.None -> null
            }
        }

        override fun bindData(data: TemplateType.V.Data.ItemData) {
            // Only the right corners are rounded, by 4dp, leaving the left edge square where the
            // spine overlay sits.
            imgTemplateCover.loadRoundedImageUrl(
                    data.coverUrl,
                    dip(4),
                    RoundedCornersTransformation.CornerType.RIGHT
            )

            txtTitle.text = data.title

            val priceText = StringBuilder()

            // Prices whose origin is zero or negative are dropped before any check below, so they
            // never show, never place the coin icon and never trigger the strikethrough.
            val prices = data.prices
                    .filter { it.origin > 0 }
            when {
                prices.none { it.type == GoodsPrice.Type.LukaCoin } -> imgLukaCoin.hide()
                else -> {
                    imgLukaCoin.show()
                    // The first LukaCoin price's actual value is shown as a whole number through
                    // toInt, which truncates, so 12.9 is shown as 12.
                    priceText.append(prices.first { it.type == GoodsPrice.Type.LukaCoin }.actual.toInt())
                }
            }
            when {
                // A Currency price is appended after any coin amount, using the first matching
                // entry and formatPrice.
                prices.any { it.type == GoodsPrice.Type.Currency } -> {
                    when {
                        prices.any { it.type == GoodsPrice.Type.LukaCoin } -> priceText.append("")
                        else -> priceText.append("")
                    }
                    priceText.append(formatPrice(prices.first { it.type == GoodsPrice.Type.Currency }.actual))
                }
            }
            txtActualPrice.text = priceText
            when {
                // The crossed-out line appears only when at least one kept price has an origin
                // above its actual. For example, a LukaCoin price with origin 20 and actual 15
                // shows the line, while origin 15 and actual 15 hides it.
                prices.none { it.origin > it.actual } -> txtOriginPrice.hide()
                else -> {
                    txtOriginPrice.show()
                    val originPriceStringBuilder = StringBuilder()
                    // The coin origin is written first, and as an empty string when there is no
                    // LukaCoin price, so the currency origin still follows.
                    originPriceStringBuilder.append(
                            prices.firstOrNull { it.type == GoodsPrice.Type.LukaCoin }
                                    ?.let { it.origin.toInt() }
                                    ?: ""
                    )
                    prices.firstOrNull { it.type == GoodsPrice.Type.Currency }
                            ?.let { price ->
                                if (prices.any { it.type == GoodsPrice.Type.LukaCoin }) {
                                    originPriceStringBuilder.append("")
                                }
                                originPriceStringBuilder.append(formatPrice(price.origin))
                            }
                    // The strikethrough covers the whole built text, from index 0 to its length.
                    val signSpannableString = SpannableString(originPriceStringBuilder).apply {
                        setSpan(StrikethroughSpan(), 0, originPriceStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    txtOriginPrice.text = signSpannableString
                }
            }
            // The tag is shown with its text for every PriceTag except None, and None hides it.
            getTagText(data.priceTag)
                    ?.let {
                        txtTag.show()
                        txtTag.text = it
                    }
                    ?: txtTag.hide()
            getTagColor(data.priceTag)
                    ?.let {
                        txtTag.backgroundColor = it
                    }
        }

        /**
         * Used for both the actual and the original currency amounts, so both lines share the same
         * number format.
         */
        private fun formatPrice(price: Double) = String.format("", price)
    }
}
