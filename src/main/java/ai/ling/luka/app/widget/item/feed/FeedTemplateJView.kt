/*
 * Shows a horizontally scrolling row of cards, each a square cover image with a one-line title,
 * built from the item list of a TemplateType.J.Data block. Each bindData call builds a new
 * ItemAdapter that creates one FeedTemplateJItemView per item, binds its ItemData, and passes taps
 * to onItemClick. ItemSpacingDecoration sets each card's horizontal gaps by its position, and each
 * card's width comes from the screen width.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.extension.loadRoundedImageUrl
import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.skel.view.CircleImageView
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7._RecyclerView
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

/**
 * 图文素材列表
 */
class FeedTemplateJView(ctx: Context): BaseItemView<TemplateType.J.Data>(ctx) {
    /**
     * Gets both the whole block and the tapped item; the default does nothing, so taps are ignored
     * until it is set.
     */
    var onItemClick: (data: TemplateType.J.Data, itemData: TemplateType.J.Data.ItemData)->Unit = { _, _ -> }

    private val rvItems: RecyclerView = recyclerView {
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The decoration keeps this RecyclerView only so it can convert dp values through its
        // context.
        addItemDecoration(ItemSpacingDecoration(this))
    }

    override fun bindData(data: TemplateType.J.Data) {
        // A new adapter replaces the old one on each bind, so the row starts again from the new
        // data.
        rvItems.adapter = ItemAdapter(data.items) { FeedTemplateJItemView(context) }.apply {
            setItemBinder { holder, _, _, item ->
                val itemView = holder.itemView
                // Binding runs only when the view is a FeedTemplateJItemView.
                if (itemView is FeedTemplateJItemView) {
                    itemView.bindData(item)
                }
            }

            // The third argument is the tapped position; a null entry there is skipped and no
            // callback fires.
            setOnItemClickListener { _, _, i1 ->
                this.items[i1]?.let { item ->
                    onItemClick(data, item)
                }
            }
        }
    }

    /**
     * 首项左侧与末项右侧留出外边距，其余项只在右侧留间距
     */
    private class ItemSpacingDecoration(private val recyclerView: _RecyclerView): ItemOffsetDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // An unattached view gets RecyclerView.NO_POSITION (-1), which falls to the else
            // branch.
            val position = parent.getChildAdapterPosition(view)

            with (recyclerView.context) {
                val normal = dip(24)
                val outer = dip(20)

                // Example: with 3 items, position 0 gets left 20dp and right 24dp, position 1 gets
                // right 24dp, and position 2 gets right 20dp. A single item matches the first
                // branch, so it gets 20dp left and 24dp right.
                val leftRight = when (position) {
                    0 -> outer to normal
                    state.itemCount - 1 -> 0 to outer
                    else -> 0 to normal
                }
                outRect.set(/* left = */leftRight.first, /* top = */0, /* right = */leftRight.second, /* bottom = */0)
            }
        }
    }

    private class FeedTemplateJItemView(ctx: Context): BaseItemView<TemplateType.J.Data.ItemData>(ctx) {
        private lateinit var imgTemplateCover: ImageView
        private lateinit var txtTitle: TextView

        init {
            verticalLayout {
                val contentWidth = screenWidth - dip(92) // 内容宽度
                // Integer division runs first: with 804px of content, 804 / 7 = 114, and 114 * 2 =
                // 228px per card.
                val itemWidth = contentWidth / 7 * 2     // 总共规划为 7 个单元格，每个 item 占用 2 个单元格
                layoutParams = LinearLayout.LayoutParams(/* width = */itemWidth, /* height = */wrapContent)

                imgTemplateCover = CircleImageView(context).also {
                    it.scaleType = ImageView.ScaleType.CENTER_CROP
                    it.setBackgroundResource(R.drawable.bg_placeholder_common)
                    // Height equals width, so the cover is always square.
                    addView(it, LinearLayout.LayoutParams(itemWidth, itemWidth))
                }

                // Titles stay on one line and are centred under the cover.
                txtTitle = addTextDefaults {
                    gravity = Gravity.CENTER_HORIZONTAL
                    textSize = 13f
                    setTextColor(ThemeColors.instance.toColorInt("#222222"))

                    singleLine = true
                }.apply {
                    layoutParams = LinearLayout.LayoutParams(/* width = */matchParent, /* height = */wrapContent).apply {
                        topMargin = dip(5)
                    }
                }
            }
        }

        override fun bindData(data: TemplateType.J.Data.ItemData) {
            imgTemplateCover.loadRoundedImageUrl(data.imageUrl, 0)
            txtTitle.text = data.title
        }
    }
}
