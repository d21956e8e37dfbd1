/*
 * Shows a feed block as a horizontal list of book covers with titles. bindData gives the inner
 * RecyclerView a new ItemAdapter over the block's items. The adapter binds each
 * FeedTemplateIItemView and reports a click with both the whole block and the tapped item.
 * ItemSpacingDecoration sets the gaps, and each cell's width is derived from the screen width so
 * that three cells fit across.
 */
package ai.ling.luka.app.widget.item.feed

import adapter2.ItemAdapter
import ai.ling.api.type.ShelfStatusEnum
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.model.entity.ui.TemplateType
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.theme.ThemeColors
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * 绘本封面横向列表：封面与书名，已下架或型号不支持的书封面置灰
 */
class FeedTemplateIView(ctx: Context) : BaseItemView<TemplateType.I.Data>(ctx) {
    /**
     * The click lambda reads this property only when a click happens, so it can be set before or
     * after bindData.
     */
    var onItemClick: (data: TemplateType.I.Data, itemData: TemplateType.I.Data.ItemData) -> Unit = { _, _ -> }

    private val rvItems: RecyclerView = recyclerView {
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(ItemSpacingDecoration())
    }

    override fun bindData(data: TemplateType.I.Data) {
        // Each bind installs a fresh adapter, so a reused view shows only the new block's items.
        rvItems.adapter = ItemAdapter(data.items) { FeedTemplateIItemView(context) }.apply {
            setItemBinder { holder, _, _, item -> (holder.itemView as FeedTemplateIItemView).bindData(item) }
            // When items[position] gives null, the click is dropped.
            setOnItemClickListener { _, _, position -> items[position]?.let { onItemClick(data, it) } }
        }
    }

    /** 首项左侧与末项右侧留 20dp，项间 12dp */
    private class ItemSpacingDecoration : ItemOffsetDecoration() {
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // With 5 items, item 0 gets 20dp on the left and 12dp on the right. Items 1 to 3 get
            // only 12dp on the right, and item 4 gets 20dp on the right. A single item gets 20dp
            // on both sides.
            outRect.left = parent.dip(if (position == 0) 20 else 0)
            outRect.right = parent.dip(if (position == state.itemCount - 1) 20 else 12)
        }
    }

    private class FeedTemplateIItemView(ctx: Context) : BaseItemView<TemplateType.I.Data.ItemData>(ctx) {
        private lateinit var imgCover: ImageView
        private lateinit var txtTitle: TextView

        init {
            verticalLayout {
                // Three cells take 20dp + w + 12dp + w + 12dp + w = 44dp + 3w = screen − 20dp,
                // which leaves 20dp after the third cell. On a 360dp-wide screen each cell is
                // about 98dp.
                val itemWidth = (screenWidth - dip(64)) / 3
                layoutParams = LinearLayout.LayoutParams(itemWidth, wrapContent)
                imgCover = imageView {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setBackgroundResource(R.drawable.bg_placeholder_common)
                }.lparams(itemWidth, itemWidth)
                txtTitle = addTextDefaults {
                    gravity = Gravity.START
                    textSize = 13f
                    singleLine = true
                    setTextColor(ThemeColors.instance.toColorInt("#222222"))
                }.lparams(matchParent, wrapContent) { topMargin = dip(6) }
            }
        }

        override fun bindData(data: TemplateType.I.Data.ItemData) {
            imgCover.loadRoundedImageUrl(data.imageUrl, dip(4))
            // Covers are greyed when shelfStatus is either off-shelf value or SKU_NON_SUPPORT. Any
            // other status passes false to setGrayscale.
            imgCover.setGrayscale(data.shelfStatus == ShelfStatusEnum.OFF_SHELF_TRUE ||
                data.shelfStatus == ShelfStatusEnum.OFF_SHELF_FALSE || data.shelfStatus == ShelfStatusEnum.SKU_NON_SUPPORT)
            txtTitle.text = data.title
        }
    }
}
