/*
 * Shows X-template feed data as a horizontal row of cards that scrolls and snaps, one card per
 * entry in data.items. Each card shows a cover image, a title, a two-line description and a price
 * line. bind builds an ItemAdapter that uses createItemView and bindItemView, so each new data set
 * replaces the previous adapter. Card clicks go through handleItemClick to the public onItemClick
 * callback, which receives both the template data and the clicked item. The private card view
 * builds its layout once in init and fills it on each bind, working out the price text from the
 * item's filtered price list.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.GoodsPrice
import ai.ling.luka.app.model.entity.ui.TemplateType
import app.ui.theme.ThemeColors
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import decoration.ItemOffsetDecoration

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class FeedTemplateXView(ctx: Context) : BaseItemView<TemplateType.X.Data>(ctx) {
    /**
     * Attached to the list in the builder below, so a horizontal fling settles with one card
     * snapped into place and does not stop between cards.
     */
    private val snapHelper = LinearSnapHelper()
    private val rvItemViews = recyclerView {
        snapHelper.attachToRecyclerView(this)
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(object : ItemOffsetDecoration() {
            // First and last items get a wider outer margin
            override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Uses the adapter's item count rather than the number of visible children, so the
                // last item is found by its adapter position even while other cards are
                // off-screen.
                val childCount = parent.adapter?.itemCount ?: 0
                // With a single item, position 0 matches the first branch, so that card gets 20 on
                // the left and 5 on the right. With no adapter, childCount is 0, and an unattached
                // position of -1 falls into the childCount - 1 branch.
                when (parent.getChildAdapterPosition(view)) {
                    0 -> outRect.set(scaledWidth(20), 0, scaledWidth(5), 0)
                    childCount - 1 -> outRect.set(scaledWidth(5), 0, scaledWidth(20), 0)
                    else -> outRect.set(scaledWidth(5), 0, scaledWidth(5), 0)
                }
            }
        })
    }
    /**
     * The position is ignored because every card uses the same view type.
     */
    private fun createItemView(position: Int): View {
        return FeedTemplateXItemView(rvItemViews.context)
    }

    private fun bindItemView(holder: ItemViewHolder, position: Int, offset: Int, data: TemplateType.X.Data.ItemData) {
        // This cast holds because createItemView is the only factory handed to the adapter in
        // bind.
        val itemView = holder.itemView as FeedTemplateXItemView
        itemView.bind(data)
    }

    private fun handleItemClick(adapter: ItemAdapter<TemplateType.X.Data.ItemData>,
                                templateData: TemplateType.X.Data,
                                view: View, offset: Int, position: Int) {
        // If the lookup gives null, the click is dropped and onItemClick is not called.
        val itemData = adapter.items[position] ?: return
        onItemClick(templateData, itemData)
    }

    override fun bind(data: TemplateType.X.Data) {
        // A new adapter is built on every bind, so the click listener always refers to the data
        // passed in the latest call.
        val adapter = ItemAdapter(data.items, ::createItemView)
        adapter.setItemBinder(::bindItemView)
        adapter.setOnItemClickListener { view, offset, position ->
            handleItemClick(adapter, data, view, offset, position)
        }
        rvItemViews.adapter = adapter
    }

    /**
     * Defaults to a no-op, so clicks before a caller assigns a handler do nothing.
     */
    var onItemClick: (TemplateType.X.Data, TemplateType.X.Data.ItemData) -> Unit = { _, _ -> }

    private class FeedTemplateXItemView(ctx: Context) : BaseItemView<TemplateType.X.Data.ItemData>(ctx) {
        private lateinit var imgTemplateCover: ImageView
        private lateinit var txtTemplateDes: TextView
        private lateinit var txtTemplateSubDes: TextView
        private lateinit var imgLukaCoin: ImageView
        private lateinit var txtActualPrice: TextView
        private lateinit var txtOriginPrice: TextView

        init {
            verticalLayout {
                // The card has a fixed width instead of matchParent, so neighbouring cards stay
                // partly visible in the horizontal list.
                layoutParams = LinearLayout.LayoutParams(scaledWidth(335), wrapContent)
                imgTemplateCover = imageView {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    backgroundResource = R.drawable.img_placeholder_video_course
                }.lparams(matchParent, scaledHeight(188))
                txtTemplateDes = addTextDefaults {
                    setTextColor(ThemeColors.instance.toColorInt("#333333"))
                    setTextSize(18f)
                    singleLine = true
                }.lparams(wrapContent, wrapContent) {
                    topMargin = dip(15)
                }
                // The description is fixed at two lines, so all cards keep the same height
                // whatever the text length.
                txtTemplateSubDes = addTextDefaults {
                    gravity = Gravity.START
                    setTextColor(ThemeColors.instance.toColorInt("#888888"))
                    setTextSize(14f)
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
                        setTextColor(ThemeColors.instance.toColorInt("#FF7A1A"))
                        setTextSize(15f)
                        singleLine = true
                    }
                    txtOriginPrice = addTextDefaults {
                        setTextColor(ThemeColors.instance.toColorInt("#FF7A1A"))
                        setTextSize(15f)
                        singleLine = true
                    }
                }
            }
        }

        private fun Double.twoFloatingPointString(): String {
            return String.format("", this)
        }

        override fun bind(data: TemplateType.X.Data.ItemData) {
            imgTemplateCover.loadRoundedImageUrl(data.coverUrl, radius = imgTemplateCover.context.dip(4))
            txtTemplateDes.text = data.des
            txtTemplateSubDes.text = data.subDes
            // Only prices with a positive origin are shown
            val prices = data.prices.filter { it.origin > 0 }
            // Builds the actual-price text. If no filtered price remains, the text is empty and
            // the coin icon is hidden.
            StringBuilder().apply {
                if (prices.none { it.type == GoodsPrice.Type.LukaCoin }) {
                    hide(imgLukaCoin)
                } else {
                    show(imgLukaCoin)
                    // The coin price is cut to an integer, so an actual of 30.9 shows as 30.
                    // Calling first is safe here because the none check above has already ruled
                    // out a missing coin price.
                    append(prices.first { it.type == GoodsPrice.Type.LukaCoin }.actual.toInt())
                }
                if (prices.any { it.type == GoodsPrice.Type.Currency }) {
                    if (prices.any { it.type == GoodsPrice.Type.LukaCoin }) {
                        append("")
                    } else {
                        append("")
                    }
                    // Only the first currency price is used. The surrounding any check ensures
                    // first finds a match.
                    append(prices.first { it.type == GoodsPrice.Type.Currency }.actual.twoFloatingPointString())
                }
                // The StringBuilder is a CharSequence, so it is assigned directly as the text
                // without calling toString.
                txtActualPrice.text = this
            }
            // The struck-through original price appears when any filtered price is discounted. For
            // example, a coin price with origin 50 and actual 40 qualifies.
            if (prices.any { it.origin > it.actual }) {
                show(txtOriginPrice)
                StringBuilder().apply {
                    // If there is no coin price, an empty string is appended, so only the currency
                    // part follows.
                    append(prices.firstOrNull {
                        it.type == GoodsPrice.Type.LukaCoin
                    }?.origin?.toInt() ?: "")
                    prices.firstOrNull {
                        it.type == GoodsPrice.Type.Currency
                    }?.let { currency ->
                        val price = currency.origin
                        if (prices.any { it.type == GoodsPrice.Type.LukaCoin }) {
                            append("")
                        }
                        append(price.twoFloatingPointString())
                    }
                    // The strikethrough span covers the whole text, from index 0 to its length.
                    SpannableString(this).apply {
                        setSpan(StrikethroughSpan(), 0, this@apply.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }.let { txtOriginPrice.text = it }
                }
            } else {
                // The view is hidden when no discount exists, so a recycled card does not keep the
                // previous item's struck-through price.
                hide(txtOriginPrice)
            }
        }
    }
}
