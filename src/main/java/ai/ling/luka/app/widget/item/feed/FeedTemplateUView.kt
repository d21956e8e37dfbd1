/*
 * Shows a horizontally scrolling row of template cards, each a shadowed square cover image above a
 * title of up to two lines. bindData builds a fresh ItemAdapter over data.items. Its binder hands
 * each item to a FeedTemplateUItemView, and its click listener reports the tapped item, together
 * with the whole row data, through onItemClick. SpacingDecoration pads the two ends of the row,
 * and each card's width is computed from the screen width so that three covers fit across.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.view.ShadowLayout
import app.ui.theme.ThemeColors
import adapter2.ItemAdapter
import decoration.ItemOffsetDecoration
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7._RecyclerView
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class FeedTemplateUView(ctx: Context) : BaseItemView<TemplateType.U.Data>(ctx) {
    /**
     * Gets the row data and the tapped item; the default does nothing, so clicks are silently
     * dropped until a handler is assigned.
     */
    var onItemClick: (TemplateType.U.Data, TemplateType.U.Data.ItemData) -> Unit = { _, _ -> }

    private val recyclerView: RecyclerView = recyclerView {
        layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(SpacingDecoration(this))
    }

    override fun bindData(data: TemplateType.U.Data) {
        // A new adapter is built on every bind, so rebinding replaces the previous items and click
        // listener instead of updating them in place.
        val adapter = ItemAdapter(data.items) { FeedTemplateUItemView(context) }
        adapter.setItemBinder { holder, _, _, item ->
            (holder.itemView as? FeedTemplateUItemView)?.bindData(item)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.items[position]
            // The item read back at the clicked position may be null, and such taps are ignored.
            if (item != null) {
                onItemClick(data, item)
            }
        }
        recyclerView.adapter = adapter
    }

    // Leading inset on the first item, trailing inset on the last one
    class SpacingDecoration(private val recycler: _RecyclerView) : ItemOffsetDecoration() {
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Both offsets start at zero, so any position that is neither first nor last sits
            // flush against its neighbours.
            var right = recycler.context.dip(0)
            val left = if (position == 0) {
                recycler.context.dip(14)
            } else {
                if (position == state.itemCount - 1) {
                    right = recycler.context.dip(14)
                }
                0
            }

            outRect.set(left, 0, right, 0)
        }

    }

    /**
     * Square cover card with a shadow and a two-line title; its views are lateinit and assigned in
     * init, so bindData relies on init having run, which construction guarantees.
     */
    private class FeedTemplateUItemView(ctx: Context) : BaseItemView<TemplateType.U.Data.ItemData>(ctx) {
        private lateinit var imgTemplateCover: ImageView
        private lateinit var txtTitle: TextView

        init {
            verticalLayout {
                // Three covers share the screen width; the extra width leaves room for the shadow
                val itemWidth = ((getScreenWidth() - dip(56 + 10)) / 3) + dip(14)
                // On a 360dp-wide screen at density 1: (360 - 66) / 3 = 98 px per cover, plus 14
                // gives 112 px, the 14 matching the 7dp left and right shadow sizes set below.
                layoutParams = LinearLayout.LayoutParams(itemWidth, wrapContent)
                customView<ShadowLayout> {
                    setShadowLeft(dip(7))
                    setShadowRight(dip(7))
                    setShadowTop(dip(7))
                    setShadowBottom(dip(7))
                    setBlur(dip(7))
                    setShadowColor(ThemeColors.parseColor("#33000000"))

                    imgTemplateCover = imageView {
                        // Same formula as the item width without the shadow allowance, used for
                        // both width and height so the cover is square.
                        val coverWidth = ((getScreenWidth() - dip(56 + 10)) / 3)
                        layoutParams = LinearLayout.LayoutParams(coverWidth,
                            ((getScreenWidth() - dip(56 + 10)) / 3))

                        scaleType = ImageView.ScaleType.CENTER_CROP
                        backgroundResource = R.drawable.round_bg
                    }
                }

                txtTitle = addTextDefaults {
                    gravity = Gravity.START
                    textSize = 13f
                    textColor = ThemeColors.parseColor("#222222")
                    maxLines = 2
                    setLineSpacing(dip(2).toFloat(), 1.1f)
                }.lparams(width = matchParent, height = wrapContent) {
                    topMargin = context.dip(1)
                    // The 7dp side margin matches the 7dp left and right shadow sizes.
                    horizontalMargin = context.dip(7)
                }
            }
        }

        override fun bindData(data: TemplateType.U.Data.ItemData) {
            txtTitle.text = data.title
            val imageUrl = data.coverUrl
            imgTemplateCover.loadRoundedImageUrl(imageUrl, context.dip(4))
        }
    }
}
