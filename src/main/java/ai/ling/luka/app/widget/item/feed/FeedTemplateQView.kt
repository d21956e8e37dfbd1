/*
 * Shows a feed block as a vertical list of rows, each with a cover, a title, a subtitle and an
 * optional badge. bindData installs a new ItemAdapter over the block's items. Its binder fills
 * each FeedTemplateQItemView, and its click listener passes the block and the tapped item to
 * onItemClick. The inner list has nested scrolling turned off, so it does not take part in nested
 * scrolling with its parent.
 */
package ai.ling.luka.app.widget.item.feed

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.TemplateType
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * 纵向图文列表：封面、标题、副标题与角标
 */
class FeedTemplateQView(ctx: Context) : BaseItemView<TemplateType.Q.Data>(ctx) {
    /**
     * The click lambda reads this property only when a click happens, so it can be set before or
     * after bindData.
     */
    var onItemClick: (data: TemplateType.Q.Data, itemData: TemplateType.Q.Data.ItemData) -> Unit = { _, _ -> }

    private val rvItems: RecyclerView = recyclerView {
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        layoutManager = LinearLayoutManager(context)
        isNestedScrollingEnabled = false
    }

    override fun bindData(data: TemplateType.Q.Data) {
        // Each bind replaces the adapter, so a reused view drops the rows of the previous block.
        rvItems.adapter = ItemAdapter(data.items) { FeedTemplateQItemView(context) }.apply {
            setItemBinder { holder, _, _, item -> (holder.itemView as FeedTemplateQItemView).bindData(item) }
            // When the item at position is null, the click is ignored.
            setOnItemClickListener { _, _, position -> items[position]?.let { onItemClick(data, it) } }
        }
    }

    private class FeedTemplateQItemView(ctx: Context) : BaseItemView<TemplateType.Q.Data.ItemData>(ctx) {
        private lateinit var imgCover: ImageView
        private lateinit var txtTitle: TextView
        private lateinit var txtSubtitle: TextView
        private lateinit var txtTag: TextView

        init {
            linearLayout {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                horizontalPadding = dip(20)
                verticalPadding = dip(10)
                imgCover = imageView {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setBackgroundResource(R.drawable.bg_placeholder_common)
                }.lparams(dip(72), dip(72))
                verticalLayout {
                    txtTitle = addTextDefaults {
                        gravity = Gravity.START
                        textSize = 15f
                        singleLine = true
                        setTextColor(ThemeColors.instance.toColorInt("#222222"))
                    }
                    txtSubtitle = addTextDefaults {
                        gravity = Gravity.START
                        textSize = 12f
                        singleLine = true
                        setTextColor(ThemeColors.instance.toColorInt("#888888"))
                    }.lparams { topMargin = dip(4) }
                    txtTag = addTextDefaults {
                        textSize = 10f
                        horizontalPadding = dip(6)
                    }.lparams(wrapContent, wrapContent) { topMargin = dip(6) }
                }.lparams(0, wrapContent) {
                    weight = 1f
                    leftMargin = dip(12)
                }
            }
        }

        override fun bindData(data: TemplateType.Q.Data.ItemData) {
            imgCover.loadRoundedImageUrl(data.imageUrl, dip(4))
            txtTitle.text = data.title
            txtSubtitle.text = data.subtitle
            val badge = data.tag
            // A blank badge text hides the tag. The other branch calls show because a reused row
            // may have hidden the tag for an earlier item.
            if (badge.text.isBlank()) {
                txtTag.hide()
            } else {
                txtTag.show()
                txtTag.text = badge.text
                txtTag.setTextColor(ThemeColors.instance.toColorInt(badge.textColor))
                val colors = badge.backgroundColors.map { ThemeColors.instance.toColorInt(it) }
                // A single colour is doubled so that the drawable gets a two-stop gradient of one
                // colour: [c] becomes [c, c]. Any other list, including an empty one, is passed as
                // it is.
                txtTag.background = createGradientDrawable(if (colors.size == 1) colors + colors else colors, dip(4).toFloat())
            }
        }
    }
}
