/*
 * Shows a horizontally scrolling row of tiles, one per entry in an AC template's items, and
 * reports taps together with the whole template data. The outer view creates its RecyclerView
 * once, and each bind installs a fresh ItemAdapter over the new items list. The adapter creates a
 * private tile view for each row and binds each item into it. Each tile lays out a fixed-size
 * cover, an optional "NEW" badge pinned to the cover's top-right corner, and a single-line title
 * below the cover.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.TemplateType
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.alignRight
import org.jetbrains.anko.alignTop
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class FeedTemplateACView(
    ctx: Context
) : BaseItemView<TemplateType.AC.Data>(ctx) {

    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns a handler.
     */
    var onItemClick: (TemplateType.AC.Data, TemplateType.AC.Data.ItemData) -> Unit = { _, _ -> }

    private val recyclerView: RecyclerView

    init {
        recyclerView = recyclerView {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    override fun bind(data: TemplateType.AC.Data) {
        // A new adapter is built on every bind, so tiles from the previous data are dropped rather
        // than diffed.
        recyclerView.adapter = ItemAdapter<TemplateType.AC.Data.ItemData>(data.items, ::createItemView).apply {
            setItemBinder(::bindItemView)
            setOnItemClickListener { itemView, viewType, position ->
                getItems()[position]?.let {
                    onItemClick(data, it)
                }
            }
        }
    }

    private fun createItemView(viewType: Int): View {
        return FeedTemplateACItemView(context)
    }

    private fun bindItemView(holder: ItemViewHolder, viewType: Int, position: Int, item: TemplateType.AC.Data.ItemData) {
        (holder.itemView as? FeedTemplateACItemView)?.bind(item)
    }

    private class FeedTemplateACItemView(
        ctx: Context
    ) : BaseItemView<TemplateType.AC.Data.ItemData>(ctx) {

        private lateinit var imgTemplateCover: ImageView

        private lateinit var viewMarkRedMsg: TextView

        private lateinit var txtTitle: TextView

        init {
            relativeLayout {
                // Tile width is a quarter of screenWidth: a 1080 px screen gives 270 px tiles.
                val itemWidth = screenWidth / 4
                layoutParams = RelativeLayout.LayoutParams(itemWidth, wrapContent)

                // cover keeps a fixed 1:1.23 aspect ratio
                imgTemplateCover = imageView {
                    id = View.generateViewId()
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    imageResource = R.drawable.img_placeholder_square
                }.lparams(width = itemWidth - dip(40), height = ((itemWidth - dip(40)) * 1.23).toInt()) {
                    centerHorizontally()
                }

                viewMarkRedMsg = addText("NEW") {
                    id = View.generateViewId()
                    // The badge starts hidden; bind sets its visibility for each item.
                    hide()
                    val color = ThemeColors.color("#2F80ED")
                    horizontalPadding = dip(9)
                    // Both gradient colours are the same, giving a solid fill. A 9 dp radius on an
                    // 18 dp height rounds the ends into a pill.
                    background = createGradientDrawable(listOf(color, color), dip(9))
                    textColor = ThemeColors.secondary()
                    textSize = 9f
                    singleLine = true
                }.lparams(width = wrapContent, height = dip(18)) {
                    alignTop(imgTemplateCover)
                    alignRight(imgTemplateCover)
                    // The negative margin lets the badge extend 10 dp past the cover's right edge.
                    rightMargin = -dip(10)
                }

                txtTitle = addTextView {
                    id = View.generateViewId()
                    textSize = 14f
                    textColor = ThemeColors.color("#222222")
                    singleLine = true
                }.lparams {
                    below(imgTemplateCover)
                    // The negative margin pulls the title 4 dp up toward the cover.
                    topMargin = -dip(4)
                    centerHorizontally()
                }
            }
        }

        override fun bind(data: TemplateType.AC.Data.ItemData) {
            imgTemplateCover.loadRoundedImageUrl(data.iconUrl, 0)
            // Both branches are needed because tiles are reused, so a badge shown for an earlier
            // item must be hidden again.
            if (data.hasNewTag) {
                viewMarkRedMsg.show()
            } else {
                viewMarkRedMsg.hide()
            }
            txtTitle.text = data.title
        }
    }
}
