/*
 * Shows a type A feed template as a horizontally swiping ViewPager2 whose pages are rounded cover
 * images with an optional badge. Each call to bind on the outer view builds a fresh ItemAdapter
 * over data.items and wires the companion functions in as view factory, binder and click handler.
 * Clicks look up the item at actualPosition and pass it, with the whole template data, to
 * onItemClick, which does nothing until a caller assigns it. Item views inflate their badge from a
 * ViewStub only when an item first carries non-empty tag text.
 */
package ai.ling.luka.app.widget.item.feed

import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.BadgeView
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.wrapContent

class FeedTemplateAView(ctx: Context) : BaseItemView<TemplateType.A.Data>(ctx) {

    private class FeedTemplateAItemView(ctx: Context) :
        BaseItemView<TemplateType.A.Data.ItemData>(ctx) {

        private var badge: BadgeView? = null
        private lateinit var viewStub: ViewStub
        private lateinit var imgTemplateCover: ImageView
        /**
         * Width-to-height ratio of the cover. For example, a 336 px wide image gets a height of
         * (336 / 1.887).toInt() = 178 px.
         */
        private val aspectRatio = 1.887f

        init {
            // The 24 subtracted here matches the pager's horizontal padding of 12 on each side.
            val imageWidth = screenWidth - dp(24)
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
                            backgroundResource = R.drawable.bk_image_item_placeholder
                            layoutParams = RelativeLayout.LayoutParams(
                                imageWidth,
                                (imageWidth / aspectRatio).toInt()
                            )
                        }

                        // The stub holds the badge layout uninflated, so items without tags never
                        // build a badge view.
                        viewStub = ViewStub(context).apply {
                            layoutResource = R.layout.layout_badge_bottom_left
                        }

                        addView(viewStub)

                        // These params are set on the stub after it is added, and ViewStub hands
                        // them to the inflated badge, pinning it to the bottom-left corner.
                        viewStub.layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

                            bottomMargin = dip(8 + 18)
                            // The negative margin pulls the badge 3 dip past the cover's left
                            // edge.
                            leftMargin = -dip(3)
                        }
                    }
                }
            }
        }

        override fun bind(data: TemplateType.A.Data.ItemData) {
            imgTemplateCover.loadRoundedImageUrl(data.imageUrl, dip(4))
            if (data.tag.text.isNotEmpty()) {
                // The badge is inflated lazily the first time an item has a tag
                if (badge == null) {
                    // A ViewStub can be inflated only once, so the null check keeps a recycled
                    // view from calling inflate a second time.
                    badge = viewStub.inflate() as BadgeView
                }
                badge?.visibility = View.VISIBLE
                badge?.setBadge(data.tag)
            } else {
                // This hides a badge left over from a previously bound item. If no badge was ever
                // inflated, badge is null and nothing happens.
                badge?.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * The position is ignored. Every page gets match-parent params because ViewPager2 requires
         * its pages to fill it.
         */
        private fun createItemView(owner: FeedTemplateAView, position: Int): FeedTemplateAItemView {
            return FeedTemplateAItemView(owner.context).apply {
                layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
            }
        }

        private fun bindItemHolder(
            holder: ItemViewHolder,
            adapterPosition: Int,
            actualPosition: Int,
            data: TemplateType.A.Data.ItemData
        ) {
            val view = holder.itemView
            // Only holders whose view is a FeedTemplateAItemView are bound; any other view is left
            // untouched.
            if (view is FeedTemplateAItemView) {
                view.bind(data)
            }
        }

        private fun onItemClicked(
            adapter: ItemAdapter<TemplateType.A.Data.ItemData>,
            owner: FeedTemplateAView,
            templateData: TemplateType.A.Data,
            itemView: View,
            adapterPosition: Int,
            actualPosition: Int
        ) {
            // The lookup uses actualPosition rather than adapterPosition. If the entry is null, no
            // callback fires.
            adapter.items[actualPosition]?.also { item ->
                owner.onItemClick(templateData, item)
            }
        }
    }

    /**
     * Padding with clipToPadding off lets neighbouring pages show in the 12 dip edges.
     * offscreenPageLimit 1 keeps one page on each side laid out so it is visible there.
     */
    private val pager = ViewPager2(ctx).apply {
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        horizontalPadding = (context.dip(12))
        clipToPadding = false
        clipChildren = false
        offscreenPageLimit = (1)
    }

    var onItemClick: (TemplateType.A.Data, TemplateType.A.Data.ItemData) -> Unit = { _, _ -> }

    init {
        addView(pager)
    }

    override fun bind(data: TemplateType.A.Data) {
        // Each bind replaces the pager's adapter outright, so pages from earlier data are
        // discarded rather than updated.
        val adapter = ItemAdapter(data.items) { position ->
            createItemView(this@FeedTemplateAView, position)
        }
        adapter.setItemBinder { holder, adapterPosition, actualPosition, item ->
            bindItemHolder(holder, adapterPosition, actualPosition, item)
        }
        adapter.setOnItemClickListener { itemView, adapterPosition, actualPosition ->
            onItemClicked(adapter, this@FeedTemplateAView, data, itemView, adapterPosition, actualPosition)
        }
        pager.adapter = adapter
    }
}
