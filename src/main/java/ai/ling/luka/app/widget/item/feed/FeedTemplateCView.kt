/*
 * Renders a horizontally paged feed card: the outer view holds a ViewPager2, and each bind builds
 * a fresh ItemAdapter over the card's items, with one FeedTemplateCItemView per page. Each page
 * shows a shadowed cover image sized from the screen width, an optional badge over its lower left
 * corner, and a title and author line below. A page click is reported through onItemClick with
 * both the whole card data and the chosen item.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.extension.addText
import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.BadgeView
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.viewStub
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class FeedTemplateCView(ctx: Context) : BaseItemView<TemplateType.C.Data>(ctx) {
    /**
     * Defaults to a no-op. The click listener reads this property when a click happens, so a
     * handler assigned after bind still takes effect.
     */
    var onItemClick: (data: TemplateType.C.Data, item: TemplateType.C.Data.ItemData) -> Unit = { _, _ -> }

    private val pager = customView<ViewPager2> {
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        // The 12dp side padding, with clipping turned off, lets neighbouring pages show in the
        // margins. The item width below subtracts 24dp to match.
        horizontalPadding = dip(12)
        clipToPadding = false
        clipChildren = false
        offscreenPageLimit = 1
    }

    /**
     * A new adapter is made on every call. Its click lambda captures this call's data, so clicks
     * always report the most recently bound card.
     */
    override fun bind(data: TemplateType.C.Data) {
        val adapter = ItemAdapter(data.items) {
            FeedTemplateCItemView(this.context).apply {
                layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
            }
        }.apply {
            setItemBinder { holder, _, _, item: TemplateType.C.Data.ItemData ->
                (holder.itemView as? FeedTemplateCItemView)?.bind(item)
            }
            setOnItemClickListener { _, _, pos ->
                items[pos]?.let { onItemClick(data, it) }
            }
        }
        pager.adapter = adapter
    }

    private class FeedTemplateCItemView(ctx: Context) : BaseItemView<TemplateType.C.Data.ItemData>(ctx) {
        /**
         * Width divided by height of the cover. For example, at 3x density on a 1080px screen the
         * width is 1080 - 72 = 1008px, so the height is (1008 / 1.887).toInt() = 534px.
         */
        private val aspectRatio: Float = 1.887f

        private lateinit var imgTemplateCover: ImageView
        private lateinit var viewStub: ViewStub
        /**
         * Stays null until the first tagged item inflates the stub, then holds that inflated view
         * for reuse.
         */
        private var badge: BadgeView? = null

        private lateinit var txtTitle: TextView
        private lateinit var txtAuthorName: TextView

        init {
            val shadowLayoutWidth = screenWidth - dpToPx(24)

            relativeLayout {
                // The id is generated before the ShadowLayout is built so the text block further
                // down can be placed BELOW it.
                val shadowLayoutId = View.generateViewId()
                customView<ShadowLayout> {
                    id = shadowLayoutId
                    setShadowLeft(context.dip(8))
                    setShadowRight(context.dip(8))
                    setShadowBottom(context.dip(8))
                    setShadowTop(context.dip(8))
                    setBlur(context.dip(8))
                    relativeLayout {
                        imgTemplateCover = imageView {
                            id = View.generateViewId()
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            backgroundResource = R.drawable.shape_rounded_corner
                        }.lparams(shadowLayoutWidth, (shadowLayoutWidth / aspectRatio).toInt())

                        // Badge is inflated lazily, only for items that carry a tag
                        viewStub = viewStub {
                            layoutResource = R.layout.feed_view_badge
                        }.lparams {
                            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            bottomMargin = dip(26)
                            // The negative margin pushes the badge 3dp past the cover's left edge.
                            leftMargin = -dip(3)
                        }
                    }
                }

                verticalLayout {
                    txtTitle = addText {
                        textColor = ThemeColors.toColorInt("#222222")
                        textSize = 20f
                        gravity = Gravity.START
                        singleLine = true
                    }

                    txtAuthorName = addText {
                        textColor = ThemeColors.toColorInt("#888888")
                        textSize = 14f
                        gravity = Gravity.START
                        ellipsize = TextUtils.TruncateAt.END
                        singleLine = true
                    }
                }.lparams(wrapContent, wrapContent) {
                    addRule(RelativeLayout.BELOW, shadowLayoutId)
                    leftMargin = dip(8)
                    topMargin = dip(2)
                }
            }
        }

        override fun bind(data: TemplateType.C.Data.ItemData) {
            // Loads the image with 4dp rounded corners.
            imgTemplateCover.loadRoundedImageUrl(data.imageUrl, context.dip(4))

            if (data.tag.text.isNotEmpty()) {
                (badge ?: viewStub.inflate() as BadgeView).apply {
                    badge = this
                }.run {
                    visibility = View.VISIBLE
                    setBadge(data.tag)
                }
            } else {
                // Page views are recycled, so a badge shown for an earlier item must be hidden
                // here. If no badge was ever inflated, nothing happens.
                badge?.visibility = View.GONE
            }

            txtTitle.text = data.title
            txtAuthorName.text = data.authorName
        }
    }
}
