/*
 * Shows a feed entry as a horizontally swiped row of cards. The outer view holds one ViewPager2
 * and, on each bindData, gives it a new ItemAdapter over the entry's items. The adapter creates
 * one private item view per page and binds each item into it. A tap on a page reports both the
 * whole entry and the tapped item through onItemClick. Each card shows a title, a subtitle, a
 * cover image and up to three text buttons, and each button starts its own route.
 */
package ai.ling.luka.app.widget.item.feed

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.view.ShadowLayout
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import org.jetbrains.anko.alignParentBottom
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
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class FeedTemplateOView(ctx: Context) : BaseItemView<TemplateType.O.Data>(ctx) {
    private val pager: ViewPager2

    /**
     * Defaults to a no-op. The click listener reads this property only when a tap happens, so a
     * handler assigned after bindData still receives clicks.
     */
    var onItemClick: (TemplateType.O.Data, TemplateType.O.Data.ItemData) -> Unit =
        { _, _ -> }

    init {
        pager = ViewPager2(context).apply {
            layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // The 12 dip padding on each side, together with clipToPadding and clipChildren set to
            // false, lets pages draw inside the padding area.
            horizontalPadding = context.dip(12)

            clipToPadding = false
            clipChildren = false

            // Keeps one page on each side of the current page laid out.
            offscreenPageLimit = 1
        }

        addView(pager)
    }

    override fun bindData(data: TemplateType.O.Data) {
        // Builds a fresh adapter on every bind, so pages from an earlier entry are replaced rather
        // than merged.
        val adapter = ItemAdapter<TemplateType.O.Data.ItemData>(data.items) { _ ->
            FeedTemplateOItemView(context).apply {
                // ViewPager2 requires its pages to fill the pager, so both dimensions stay
                // MATCH_PARENT.
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        
        adapter.setItemBinder{ holder, _, _, itemData ->
            val itemView = holder.itemView
            // The type check guards against holders whose view is not a FeedTemplateOItemView; any
            // other view is left unbound.
            if (itemView is FeedTemplateOItemView) {
                itemView.bindData(itemData)
            }
        }

        adapter.setOnItemClickListener { _, _, position ->
            adapter.items[position]?.let {
                onItemClick(data, it)
            }
        }

        pager.adapter = adapter
    }

    private class FeedTemplateOItemView(ctx: Context) : BaseItemView<TemplateType.O.Data.ItemData>(ctx) {
        private lateinit var txtTitle: TextView
        private lateinit var txtSubtitle: TextView
        private lateinit var imgTemplateCover: ImageView
        private lateinit var llButtonContainer: LinearLayout

        private val aspectRatio = 1.93f


        init {
            // Subtracts 24 dp, which matches the pager's 12 dip padding on both sides.
            val contentWidth = getScreenWidth() - dpToPx(24)

            relativeLayout {
                customView<ShadowLayout> {
                    val maxShadow = dip(8)

                    setShadowLeft(maxShadow)
                    setShadowRight(maxShadow)
                    setShadowBottom(maxShadow)
                    setShadowTop(maxShadow)
                    setBlur(maxShadow)
                    relativeLayout {
                        horizontalPadding = dip(20)

                        linearLayout {

                            verticalLayout {

                                txtTitle = addText {
                                    id = View.generateViewId()
                                    textSize = 22f
                                    textColor = ThemeColors.instance.colorPrimary
                                    gravity = Gravity.START
                                    singleLine = true
                                }

                                txtSubtitle = addText {
                                    id = View.generateViewId()
                                    textSize = 14f
                                    textColor = ThemeColors.instance.toColorInt("#888888")
                                    gravity = Gravity.START
                                    maxLines = 2

                                    // Adds 3 dip to each line and also scales line height by 1.2.
                                    setLineSpacing(dip(3).toFloat(), 1.2f)
                                }.lparams(wrapContent, wrapContent) {
                                    topMargin = context.dip(14)
                                }

                            }.lparams(dip(0), wrapContent) {
                                // With a zero width and weight 1, the text column takes whatever
                                // width is left after the cover image and this 26 dip gap.
                                rightMargin = context.dip(26)
                                topMargin = context.dip(24)
                                weight = 1f
                            }

                            imgTemplateCover = imageView {
                                scaleType = ImageView.ScaleType.CENTER_CROP

                                backgroundResource = R.mipmap.ic_dialog_wechat_holder
                            }.lparams(wrapContent, wrapContent) {
                                // For example, if dpToPx(335) returns 1005, the width is 381 px
                                // (1005 × 0.38 = 381.9, truncated) and the height is 320 px (381 ×
                                // 0.84 = 320.04).
                                width = (dpToPx(335) * 0.38).toInt()
                                height = (width * 0.84).toInt()

                                topMargin = context.dip(16)
                            }

                        }.lparams {
                            width = contentWidth
                            // For example, a contentWidth of 1000 px gives a row height of 518 px
                            // (1000 / 1.93 = 518.1, truncated).
                            height = (contentWidth / aspectRatio).toInt()
                        }

                        llButtonContainer = linearLayout {}.lparams(matchParent, wrapContent) {
                            // Pins the buttons to the bottom of the card's inner layout, below the
                            // fixed-height text and cover row.
                            alignParentBottom()
                            topMargin = dip(12)
                            bottomMargin = dip(24)
                        }

                    }

                }

            }
        }

        override fun bindData(data: TemplateType.O.Data.ItemData) {
            txtTitle.text = data.title

            txtSubtitle.text = data.subtitle

            imgTemplateCover.loadRoundedImageUrl(data.imageUrl, context.dip(4))

            // Clears any buttons left from an earlier bind of this same view, so they do not pile
            // up. An item with no buttons ends with an empty container.
            llButtonContainer.removeAllViews()
            if(data.buttons.isNotEmpty()) {
                // at most three buttons are shown
                for (btn in data.buttons.take(3)) {
                    llButtonContainer.addTextView(btn.buttonText) {
                        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            rightMargin = context.dip(22)
                        }

                        id = View.generateViewId()
                        textSize = 14f
                        textColor = ThemeColors.instance.toColorInt("#333333")
                        gravity = Gravity.START
                        singleLine = true

                        setOnClickListener {
                            // Each listener captures its own button, so a tap passes that button's
                            // routeUrl to startActivity.
                            startActivity(context, btn.routeUrl)
                        }
                    }
                }
            }
        }
    }
}
