/*
 * Renders a horizontally scrolling feed section as a two-row grid of entries, each with a cover
 * image, two text lines and a price row. The outer view builds its RecyclerView once in init. Each
 * bind call attaches a fresh ItemAdapter over data.items and routes entry clicks back out through
 * onItemClick, together with the whole section. The nested item view builds its view tree once and
 * fills it per entry in bind. There it filters the prices and builds a current-price text and a
 * struck-through original-price text.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import adapter2.ItemAdapter
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.GoodsPrice
import ai.ling.luka.app.model.entity.ui.TemplateType
import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.sameTop
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import app.ui.theme.ThemeColors

class FeedTemplateWView(ctx: Context) : BaseItemView<TemplateType.W.Data>(ctx) {
    /**
     * Receives both the section and the clicked entry. The default does nothing, so clicks have no
     * effect until a caller assigns it.
     */
    var onItemClick: (TemplateType.W.Data, TemplateType.W.Data.ItemData) -> Unit =
        { _, _ -> }

    private val rvItemViews: RecyclerView

    init {
        rvItemViews = recyclerView {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            // Two spans with HORIZONTAL orientation give two rows, filled column by column. For
            // example, five items form the columns {0,1}, {2,3} and {4}, so positions 0 and 1 make
            // up the first column.
            layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
            addItemDecoration (object : ItemOffsetDecoration() {
                override fun applyItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every item gets 20 on its trailing side and 14 below. Adding the leading 20
                    // only to the first column keeps the gap between columns at 20 instead of
                    // doubling it.
                    val index = parent.getChildAdapterPosition(view)
                    // the first column also gets a leading offset
                    if (index == 0 || index == 1)
                        outRect.set(scaledWidth(20), 0, scaledWidth(20), scaledHeight(14))
                    else
                        outRect.set(scaledWidth(0), 0, scaledWidth(20), scaledHeight(14))
                }
            })
        }
    }

    override fun bind(data: TemplateType.W.Data) {
        // A new adapter replaces the previous one on every bind, so nothing from an earlier
        // section's adapter carries over. The factory builds item views from the RecyclerView's
        // context.
        val adapter = ItemAdapter(data.items, { FeedTemplateWItemView(rvItemViews.context) })
        adapter.setItemBinder(ItemAdapter.ItemBinder { holder, _, _, item ->
            val itemView = holder.itemView as FeedTemplateWItemView
            itemView.bind(item)
        })
        adapter.setOnItemClickListener { _, _, position ->
            adapter.items[position]?.let { onItemClick(data, it) }
        }
        rvItemViews.adapter = adapter
    }

    private class FeedTemplateWItemView(ctx: Context) :
        BaseItemView<TemplateType.W.Data.ItemData>(ctx) {
        /**
         * These lateinit fields are all assigned while init builds the layout, which runs before
         * any bind can use them.
         */
        private lateinit var imgTemplateCover: ImageView
        private lateinit var txtTemplateDes: TextView
        private lateinit var txtTemplateSubDes: TextView
        private lateinit var imgLukaCoin: ImageView
        private lateinit var txtActualPrice: TextView
        private lateinit var txtOriginPrice: TextView

        init {
            relativeLayout {
                imgTemplateCover = imageView {
                    id = View.generateViewId()
                    backgroundResource = R.drawable.img_placeholder_video_course
                    // The cover has a fixed scaled size of 160 by 90. The placeholder is set as
                    // the background, so it sits behind whatever image content is set later.
                    layoutParams = RelativeLayout.LayoutParams(scaledWidth(160), scaledHeight(90))
                }

                verticalLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    leftPadding = dip(14)

                    txtTemplateDes = addTextDefaults {
                        gravity = Gravity.START
                        textColor = ThemeColors.instance.parseColor("#333333")
                        textSize = 16f
                        singleLine = true
                        setLineSpacing(0f, 1.1f)
                    }

                    txtTemplateSubDes = addTextDefaults {
                        gravity = Gravity.START
                        textColor = ThemeColors.instance.parseColor("#888888")
                        textSize = 12f
                        setLines(2)
                        setLineSpacing(0f, 1.1f)
                        verticalPadding = dip(4)
                    }

                    linearLayout {
                        gravity = Gravity.CENTER_VERTICAL

                        imgLukaCoin = imageView {
                            imageResource = R.drawable.ic_luka_coin_small
                            layoutParams = LinearLayout.LayoutParams(dip(18), dip(18))
                        }

                        txtActualPrice = addTextDefaults {
                            horizontalPadding = dip(4)
                            textColor = ThemeColors.instance.parseColor("#FF7A1A")
                            textSize = 15f
                            singleLine = true
                        }

                        txtOriginPrice = addTextDefaults {
                            textColor = ThemeColors.instance.parseColor("#FF7A1A")
                            textSize = 15f
                            singleLine = true
                        }
                    }
                }.lparams(scaledWidth(178), wrapContent) {
                    // The text column is pinned to the right of the cover and stretched between
                    // the cover's top and bottom edges. Together with CENTER_VERTICAL, this
                    // centres the text block against the cover's height.
                    rightOf(imgTemplateCover)
                    sameTop(imgTemplateCover)
                    sameBottom(imgTemplateCover)
                }
            }
        }

        override fun bind(data: TemplateType.W.Data.ItemData) {
            imgTemplateCover.loadRoundedImageUrl(data.coverUrl, imgTemplateCover.dip(4))
            txtTemplateDes.text = data.des
            txtTemplateSubDes.text = data.subDes

            val actualPriceSB = StringBuilder()
            // Prices whose origin is zero or negative are dropped before anything else, so they
            // neither show the coin icon nor add text. For example, with [LukaCoin origin 0,
            // Currency origin 10 actual 8], only the Currency price survives and the icon is
            // hidden.
            val validPrices = data.prices.filter { it.origin > 0.0 }
            if (validPrices.none { it.type == GoodsPrice.Type.LukaCoin }) {
                // Item views are reused across entries, so the icon's visibility is set explicitly
                // in both branches rather than left from the previous entry.
                imgLukaCoin.hide()
            } else {
                imgLukaCoin.show()
                // Only the first LukaCoin price is used. toInt truncates it, so an actual of 12.9
                // shows as 12.
                actualPriceSB.append(validPrices.first { it.type == GoodsPrice.Type.LukaCoin }.actual.toInt())
            }
            if (validPrices.any { it.type == GoodsPrice.Type.Currency }) {
                actualPriceSB.append(if (validPrices.any { it.type == GoodsPrice.Type.LukaCoin }) "" else "")
                // Only the first Currency price is used, and it is appended after the coin amount
                // when both types are present.
                actualPriceSB.append(formatPrice(validPrices.first { it.type == GoodsPrice.Type.Currency }.actual))
            }
            txtActualPrice.text = actualPriceSB

            // The original-price row appears when any kept price has an actual below its origin,
            // for example a coin price with origin 100 and actual 80. When it appears, it lists
            // the origins of both types, not just the discounted one.
            if (validPrices.any { it.origin > it.actual }) {
                // 有原价
                txtOriginPrice.show()
                val originPriceSB = StringBuilder()
                // The coin origin is truncated to an Int in the same way as the coin actual above.
                originPriceSB.append(validPrices.firstOrNull { it.type == GoodsPrice.Type.LukaCoin }?.origin?.toInt() ?: "")
                validPrices.firstOrNull { it.type == GoodsPrice.Type.Currency }?.origin?.let {
                    if (validPrices.any { v -> v.type == GoodsPrice.Type.LukaCoin })
                        originPriceSB.append("")
                    originPriceSB.append(formatPrice(it))
                }
                // The strikethrough spans from 0 to the full text length, so the entire
                // original-price text is struck.
                val originPriceSS = SpannableString(originPriceSB)
                originPriceSS.setSpan(
                    StrikethroughSpan(), 0, originPriceSB.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                txtOriginPrice.text = originPriceSS
            } else {
                // Hiding the view, rather than clearing its text, is enough to keep a reused item
                // from showing the previous entry's original price.
                txtOriginPrice.hide()
            }
        }

        /**
         * Formats Currency amounts in both the current-price and original-price rows, so a change
         * here affects both texts.
         */
        private fun formatPrice(price: Double): String = String.format("", price)
    }
}
