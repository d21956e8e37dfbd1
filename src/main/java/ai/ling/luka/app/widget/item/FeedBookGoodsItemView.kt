/*
 * Shows a feed section of book goods: a header row with a title and a "more" icon above a
 * horizontal RecyclerView of private BookGoodsItemView cards, each sized so three fit across the
 * width. The outer bindData fills or hides the header from a FeedBookGoodsList and hands its goods
 * to the lazily built ItemAdapter, which binds each card through BookGoodsItemView.bindData.
 * Clicks leave the view only through the onMoreClick and onGoodsClick callbacks, which callers
 * reassign and which do nothing by default. Each card builds its cover, tag, name and prices once
 * in init, and binding changes only text, images and visibility.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addLabel
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.FeedBookGoods
import ai.ling.luka.app.model.entity.ui.FeedBookGoodsList
import ai.ling.luka.app.model.entity.ui.GoodsPrice
import ai.ling.luka.app.model.entity.ui.PriceTag
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.skel.utils.DisplayUtils
import adapter2.ItemAdapter
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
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
import org.jetbrains.anko.recyclerview.v7.recyclerView
import app.ui.theme.ThemeColors as Theme

class FeedBookGoodsItemView(ctx: Context) : BaseItemView<FeedBookGoodsList>(ctx) {
    private lateinit var txtTitle: TextView
    private lateinit var imgMore: ImageView
    private lateinit var rvBookGoods: RecyclerView
    /**
     * The "more" icon's listener reads this property when a tap happens, so reassigning it after
     * binding still takes effect; it fires only while the bound list's routeUrl is not blank.
     */
    var onMoreClick: (FeedBookGoodsList) -> Unit = {}
    var onGoodsClick: (FeedBookGoods) -> Unit = {}

    /**
     * Built on first access, which is the adapter assignment inside init's recyclerView block; the
     * view factory dereferences the lateinit rvBookGoods, so it must not run before that block has
     * returned and the field has been set.
     */
    private val bookGoodsAdapter by lazy {
        ItemAdapter<FeedBookGoods>(emptyList()) {
            BookGoodsItemView(rvBookGoods.context)
        }.apply {
            setItemBinder { holder, _, _, item ->
                val itemView = holder.itemView
                // The type check skips binding for any holder whose itemView is not a
                // BookGoodsItemView.
                if (itemView is BookGoodsItemView) {
                    itemView.bindData(item)
                }
            }
            // Looks up the tapped position in the adapter's items and skips null entries before
            // calling onGoodsClick.
            setOnItemClickListener { _, _, i ->
                items[i]?.let { data ->
                    onGoodsClick(data)
                }
            }
        }
    }

    init {
        verticalLayout {
            relativeLayout {
                horizontalPadding = dip(20)
                txtTitle = addText {
                    textSize = 20F
                    textColor = Theme.instance.colorPrimary
                    singleLine = true
                }
                // Pinned to the parent's end and centred vertically, so the icon stays at the
                // right edge inside the 20dp padding whatever the title length.
                imgMore = imageView(R.drawable.ic_feed_goods_more) {
                    layoutParams =
                        RelativeLayout.LayoutParams(dip(20), dip(20)).apply {
                            addRule(RelativeLayout.ALIGN_PARENT_END)
                            addRule(RelativeLayout.CENTER_VERTICAL)
                        }
                }

            }.lparams {
                topMargin = dip(20)
            }
            rvBookGoods = recyclerView {
                id = View.generateViewId()
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = bookGoodsAdapter
                // Gives 14dp before the first card and after the last card, and no gap between
                // cards.
                addItemDecoration(EdgeSpacingDecoration(this))
            }.lparams(context.resources.displayMetrics.widthPixels) {
                topMargin = dip(20)
            }
        }
    }

    /**
     * Runs on every bind of a possibly reused view, so each branch sets visibility explicitly
     * instead of relying on the previous state.
     */
    override fun bindData(data: FeedBookGoodsList) {
        if (data.title.isBlank()) {
            txtTitle.hide()
        } else {
            txtTitle.show()
            txtTitle.text = data.title
        }
        if (data.routeUrl.isNotBlank()) {
            // The listener is replaced on each bind so that it captures the current data; when
            // routeUrl is blank, the icon is hidden but its earlier listener stays attached.
            imgMore.setOnClickListener {
                onMoreClick(data)
            }
            imgMore.show()
        } else {
            imgMore.hide()
        }
        // Replaces the horizontal list's contents with this section's goods.
        bookGoodsAdapter.setItems(data.goods)
    }

    /**
     * One product card: a cover with side shadows and an optional tag badge, a single-line name,
     * and a price block with the actual price next to a coin icon and a struck-through original
     * price below it.
     */
    private class BookGoodsItemView(ctx: Context) : BaseItemView<FeedBookGoods>(ctx) {
        private lateinit var imgGoodsImage: ImageView
        private lateinit var txtTag: TextView
        private lateinit var txtTitle: TextView
        private lateinit var imgLukaCoin: ImageView
        private lateinit var txtActualPrice: TextView
        private lateinit var txtOriginPrice: TextView

        init {
            // For example, with a getScreenWidth() result of 1080px at density 3, 26dp is 78px, so
            // itemWidth = (1080 - 78) / 3 = 334px.
            val itemWidth = (getScreenWidth() - DisplayUtils.dp2px(context, 26F)) / 3
            verticalLayout {
                layoutParams =
                    LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                relativeLayout {
                    // Wraps the cover in a ShadowLayout with a 6dp shadow on every side and a 6dp
                    // blur.
                    customView<ShadowLayout> {
                        setShadowLeft(DisplayUtils.dp2px(context, 6F))
                        setShadowRight(DisplayUtils.dp2px(context, 6F))
                        setShadowTop(DisplayUtils.dp2px(context, 6F))
                        setShadowBottom(DisplayUtils.dp2px(context, 6F))
                        setBlur(DisplayUtils.dp2px(context, 6F))
                        setShadowColor(Theme.instance.toColorInt("#33000000"))
                        linearLayout {
                            // The cover height is (itemWidth - 20dp) / 4 * 5, and the integer
                            // division happens before the multiply: a 334px card at density 3
                            // gives (334 - 60) / 4 = 68, times 5 = 340px. This row subtracts a
                            // further 6dp, giving 322px.
                            layoutParams = LinearLayout.LayoutParams(itemWidth, (itemWidth - dip(20)) / 4 * 5 - dip(6))
                            relativeLayout {
                                //封面
                                imgGoodsImage = imageView {
                                    id = View.generateViewId()
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                    backgroundResource = R.drawable.img_placeholder_book_cover
                                    layoutParams =
                                        RelativeLayout.LayoutParams(itemWidth - dip(18), (itemWidth - dip(20)) / 4 * 5)
                                }
                                //封面背景
                                imageView(R.drawable.ic_book_cover_shadow_left) {
                                    scaleType = ImageView.ScaleType.FIT_XY
                                    layoutParams =
                                        RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                                        ).apply {
                                            marginStart = dip(2)
                                            // Aligned to the cover's top and bottom and stretched
                                            // with FIT_XY, so the left shadow strip matches the
                                            // cover height.
                                            sameTop(imgGoodsImage)
                                            sameBottom(imgGoodsImage)
                                            width = RelativeLayout.LayoutParams.WRAP_CONTENT
                                            height = (itemWidth - dip(20)) / 4 * 5
                                        }
                                }
                                //tag
                                txtTag = addLabel(context.getContextString(R.string.ai_ling_luka_luka_coin_text_tag_discount)) {
                                    horizontalPadding = dip(8)
                                    verticalPadding = dip(4)
                                    textColor = Theme.instance.textColorLight
                                    textSize = 10F
                                }.lparams {
                                    sameLeft(imgGoodsImage)
                                    sameTop(imgGoodsImage)
                                }
                            }.lparams {
                                // Zero width with weight 1 gives the cover area all of the row
                                // width left after the 6dp right shadow strip.
                                width = dip(0)
                                weight = 1F
                            }
                            //商品侧边
                            imageView(R.drawable.ic_book_cover_shadow_right) {
                                scaleType = ImageView.ScaleType.FIT_XY
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    width = context.dip(6)
                                    height = (itemWidth - dip(20)) / 4 * 5
                                    gravity = Gravity.CENTER_VERTICAL
                                }
                            }
                        }
                    }
                }
                txtTitle = addText {
                    gravity = Gravity.START
                    textSize = 13F
                    textColor = Theme.instance.toColorInt("#222222")
                    singleLine = true
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(5)
                    horizontalMargin = dip(6)
                }
                relativeLayout {
                    verticalLayout {
                        linearLayout {
                            gravity = Gravity.CENTER_VERTICAL
                            //金币图标
                            imgLukaCoin = imageView(R.drawable.ic_luka_coin_small) {
                                layoutParams = LinearLayout.LayoutParams(context.dip(14), context.dip(14)).apply {
                                    rightMargin = dip(2)
                                }
                            }
                            //现在价格
                            txtActualPrice = addText {
                                textColor = Theme.instance.toColorInt("#FF7A1A")
                                textSize = 12F
                                singleLine = true
                            }
                        }
                        //原价格
                        txtOriginPrice = addText {
                            textColor = Theme.instance.toColorInt("#FF7A1A")
                            textSize = 12F
                        }.lparams {
                            // Indented by the coin icon's 14dp width.
                            leftMargin = dip(14)
                        }
                    }
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(4)
                    horizontalMargin = dip(6)
                }
            }
        }

        /**
         * Maps each PriceTag to a badge background colour; None yields null.
         */
        private fun getTagColor(priceTag: PriceTag): Int? {
            return when (priceTag) {
                PriceTag.Discount -> Theme.instance.toColorInt("#2F80ED")
                PriceTag.Selected -> Theme.instance.toColorInt("#27AE60")
                PriceTag.FollowRead -> Theme.instance.toColorInt("#F2994A")
                PriceTag.DeepRead -> Theme.instance.toColorInt("#9B51E0")
                PriceTag.None -> null
            }
        }

        /**
         * Returns the label text for each tag; None yields null, which bindData uses to hide the
         * badge.
         */
        private fun getTagText(priceTag: PriceTag): String? {
            return when (priceTag) {
                PriceTag.Discount -> context.getContextString(R.string.ai_ling_luka_luka_coin_text_tag_discount)
                PriceTag.Selected -> context.getContextString(R.string.ai_ling_luka_boo_list_text_price_tag_selected)
                PriceTag.FollowRead -> context.getContextString(R.string.ai_ling_luka_boo_list_text_price_tag_follow_read)
                PriceTag.DeepRead -> context.getContextString(R.string.ai_ling_luka_book_list_text_price_tag_deep_read_vip)
                PriceTag.None -> null
            }
        }

        private fun formatPrice(price: Double): String {
            return String.format("", price)
        }

        /**
         * Rebuilds every text, image and visibility of the reused card from one FeedBookGoods.
         */
        override fun bindData(data: FeedBookGoods) {
            imgGoodsImage.loadRoundedImageUrl(
                data.imgUrl,
                context.dip(4),
                RoundedCornersTransformation.CornerType.RIGHT
            )
            txtTitle.text = data.name
            val txtActualPriceString = StringBuilder()
            // Only prices with a positive origin count. For example, [LukaCoin origin 0, Currency
            // origin 20 actual 15] keeps just the Currency entry, so the coin icon is hidden.
            val filterPrices = data.prices.filter { it.origin > 0 }
            if (filterPrices.none { it.type == GoodsPrice.Type.LukaCoin }) {
                imgLukaCoin.hide()
            } else {
                imgLukaCoin.show()
                // first is reached only after the none check has failed, so a LukaCoin price
                // exists; toInt truncates, so an actual price of 9.9 shows as 9.
                txtActualPriceString.append(filterPrices.first { it.type == GoodsPrice.Type.LukaCoin }.actual.toInt())
            }
            if (filterPrices.any { it.type == GoodsPrice.Type.Currency }) {
                if (filterPrices.any { it.type == GoodsPrice.Type.LukaCoin }) {
                    txtActualPriceString.append("")
                } else {
                    txtActualPriceString.append("")
                }
                // first cannot throw here because the enclosing any check has found a Currency
                // price.
                txtActualPriceString.append(formatPrice(filterPrices.first { it.type == GoodsPrice.Type.Currency }.actual))
            }
            // With no surviving prices nothing is appended, so the actual price text is cleared.
            txtActualPrice.text = txtActualPriceString
            // The original price shows only when at least one surviving price is discounted, e.g.
            // LukaCoin origin 100 actual 80; if every price is equal to its origin, it is hidden.
            if (filterPrices.any { it.origin > it.actual }) {
                txtOriginPrice.show()
                val txtOriginPriceString = StringBuilder()
                // The coin origin is truncated with toInt; without a LukaCoin price, no number is
                // added here.
                txtOriginPriceString.append(
                    filterPrices.firstOrNull { it.type == GoodsPrice.Type.LukaCoin }?.origin?.toInt() ?: ""
                )
                filterPrices.firstOrNull { it.type == GoodsPrice.Type.Currency }?.origin?.let {
                    if (filterPrices.any { priceItem -> priceItem.type == GoodsPrice.Type.LukaCoin }) {
                        txtOriginPriceString.append("")
                    }
                    txtOriginPriceString.append(formatPrice(it))
                }
                val spannable = SpannableString(txtOriginPriceString)
                // The strikethrough covers the whole original price string, from index 0 to its
                // length.
                spannable.setSpan(
                    StrikethroughSpan(), 0, txtOriginPriceString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                txtOriginPrice.text = spannable
            } else {
                txtOriginPrice.hide()
            }

            getTagText(data.priceTag)?.let {
                txtTag.show()
                txtTag.text = it
            } ?: txtTag.hide()

            // Only non-null colours are applied; for None the old background stays, but the badge
            // has just been hidden above.
            getTagColor(data.priceTag)?.let {
                txtTag.setBackgroundColor(it)
            }
        }
    }
}
