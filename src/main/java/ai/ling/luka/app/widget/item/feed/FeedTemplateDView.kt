/*
 * Shows a feed template as a horizontally padded ViewPager2 whose pages are cover cards, each with
 * a title and an author row. The outer bindData builds a new ItemAdapter from data.items on every
 * call. Its factory creates FeedTemplateDItemView pages, and its binder passes each item to that
 * page's own bindData. A tap on a page calls onItemClick with both the whole data and the tapped
 * item. Each page inflates its badge from a ViewStub the first time an item with non-empty tag
 * text is bound, and afterwards only switches the badge's visibility.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.BadgeView
import adapter2.ItemAdapter
import app.ui.theme.ThemeColors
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
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.viewStub
import org.jetbrains.anko.wrapContent

class FeedTemplateDView(ctx: Context) : BaseItemView<TemplateType.D.Data>(ctx) {
    /**
     * The 12dp padding, with clipToPadding and clipChildren turned off, lets neighbouring pages
     * show in the padded edges; offscreenPageLimit 1 keeps one page on each side laid out.
     */
    private val pager = customView<ViewPager2> {
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        horizontalPadding = dip(12)
        clipToPadding = false
        clipChildren = false
        offscreenPageLimit = 1
    }

    /**
     * Each call replaces the pager's adapter, so pages are rebuilt rather than diffed; onItemClick
     * is read when a tap happens, so it can be assigned before or after binding.
     */
    override fun bindData(data: TemplateType.D.Data) {
        val adapter = ItemAdapter(data.items) {
            FeedTemplateDItemView(context).apply {
                layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
            }
        }.apply {
            setItemBinder { holder, _, _, item ->
                val itemView = holder.itemView
                // Holders whose view is not a page from the factory above are left unbound.
                if (itemView is FeedTemplateDItemView) {
                    itemView.bindData(item)
                }
            }
            // If items[index] yields null, the tap is dropped.
            setOnItemClickListener { _, _, index ->
                items[index]?.let { onItemClick(data, it) }
            }
        }
        pager.adapter = adapter
    }

    internal class FeedTemplateDItemView(ctx: Context) : BaseItemView<TemplateType.D.Data.ItemData>(ctx) {
        private lateinit var viewStub: ViewStub
        private lateinit var imgTemplateCover: ImageView
        private lateinit var txtTitle: TextView
        private lateinit var imgAuthorAvatar: ImageView
        private lateinit var txtAuthorName: TextView
        private var badge: BadgeView? = null
        /**
         * Cover width divided by height; for example, a width of 1008px gives a height of (1008 /
         * 1.887).toInt() = 534px.
         */
        private val aspectRatio = 1.887f

        init {
            // Subtracts 24dp to match the pager's 12dp horizontal padding on each side, so the
            // cover fills one page.
            val width = screenWidth - dpToPx(24)
            relativeLayout {
                // The id is created first so the text column below can use it in its BELOW rule.
                val coverId = View.generateViewId()
                customView<ShadowLayout> {
                    id = coverId
                    shadowLeft = dip(8)
                    shadowRight = dip(8)
                    shadowBottom = dip(8)
                    shadowTop = dip(8)
                    blur = dip(8)
                    relativeLayout {
                        imgTemplateCover = imageView {
                            id = View.generateViewId()
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            backgroundResource = R.drawable.img_placeholder_video_course
                        }.lparams(width, (width / aspectRatio).toInt())
                        // The stub stays uninflated until a bound item has tag text, so items
                        // without tags add no badge view.
                        viewStub = viewStub {
                            layoutResource = R.layout.layout_main_small_badge
                        }.lparams(wrapContent, wrapContent) {
                            // lp: align left/bottom
                            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            bottomMargin = dip(26)
                            // The negative margin moves the badge 3dp past the cover's left edge,
                            // and it sits 26dp above the bottom.
                            leftMargin = -dip(3)
                        }
                    }
                }


                verticalLayout {
                    txtTitle = addTextDefaults {
                        textColor = ThemeColors.instance.toColorInt("#222222")
                        textSize = 20f
                        gravity = Gravity.START
                        singleLine = true
                    }
                    linearLayout {
                        gravity = Gravity.CENTER_VERTICAL
                        imgAuthorAvatar = imageView {
                            backgroundResource = R.drawable.img_placeholder_square
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }.lparams(dip(24), dip(24)) {
                            rightMargin = dip(6)
                        }
                        txtAuthorName = addTextDefaults {
                            textColor = ThemeColors.instance.toColorInt("#888888")
                            textSize = 14f
                            gravity = Gravity.START
                            ellipsize = TextUtils.TruncateAt.END
                            singleLine = true
                        }
                    }
                }.lparams(wrapContent, wrapContent) {
                    // lp: below cover
                    addRule(RelativeLayout.BELOW, coverId)
                    leftMargin = dip(8)
                    topMargin = dip(2)
                }
            }
        }

        /**
         * Pages are reused, so every view is overwritten on each bind, and the badge is hidden
         * when the tag text is empty so a previous item's badge does not stay visible.
         */
        override fun bindData(data: TemplateType.D.Data.ItemData) {
            imgTemplateCover.loadRoundedImageUrl(data.imageUrl, dip(4))
            if (data.tag.text.isNotEmpty()) {
                if (badge == null) {
                    // A ViewStub can be inflated only once; the null check on badge makes sure of
                    // that, and the cast requires the stub layout's root to be a BadgeView.
                    badge = viewStub.inflate() as BadgeView
                }
                badge?.visibility = View.VISIBLE
                badge?.setBadge(data.tag)
            } else {
                badge?.visibility = View.GONE
            }
            txtTitle.text = data.title
            // A 12dp radius on the 24dp avatar rounds it into a circle.
            imgAuthorAvatar.loadRoundedImageUrl(data.authorAvatarUrl, dip(12))
            txtAuthorName.text = data.authorName
        }
    }

    /**
     * Defaults to a no-op, so taps do nothing until a handler is assigned.
     */
    var onItemClick: (TemplateType.D.Data, TemplateType.D.Data.ItemData) -> Unit = { _, _ -> }
}
