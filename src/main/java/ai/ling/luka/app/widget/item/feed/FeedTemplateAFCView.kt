/*
 * Renders an AFC feed template as a horizontally scrolling row of cells, each with a cover image,
 * a single-line title and an optional NEW badge. Every bind of the outer view installs a new
 * ItemAdapter over data.items. That adapter builds each cell as a private FeedTemplateAFCItemView,
 * binds it through the adapter's item binder, and reports a tapped item together with its parent
 * data through onItemClick. Each cell's width is a quarter of screenWidth, so four cells span the
 * screen.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageRes
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.TemplateType
import adapter2.ItemAdapter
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
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class FeedTemplateAFCView(ctx: Context)
    : BaseItemView<TemplateType.AFC.Data>(ctx) {

    /**
     * The default does nothing. The click listener reads this property at tap time, so assigning
     * it before or after bind both take effect.
     */
    var onItemClick: (TemplateType.AFC.Data,
                      TemplateType.AFC.Data.ItemData) -> Unit = { _, _ ->

    }

    private val recyclerView: RecyclerView = recyclerView {
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    override fun bind(data: TemplateType.AFC.Data) {
        // Because a new adapter replaces the old one on each bind, cells and listeners from the
        // previous data are dropped.
        recyclerView.adapter = ItemAdapter(data.items) { FeedTemplateAFCItemView(context) }.apply {
            // The safe cast means a holder whose view is not an item cell is left unbound instead
            // of throwing.
            setItemBinder { holder, _, _, itemData ->
                (holder.itemView as? FeedTemplateAFCItemView)?.bind(itemData)
            }

            // The third argument is looked up in the adapter's own data. If that lookup yields
            // null, no callback fires.
            setOnItemClickListener { _, _, item ->
                this@apply.data[item]?.let { this@FeedTemplateAFCView.onItemClick(data, it) }
            }
        }
    }

    private class FeedTemplateAFCItemView(ctx: Context)
        : BaseItemView<TemplateType.AFC.Data.ItemData>(ctx) {

        init {
            // For example, with screenWidth 1080 and dip(40) = 120 at density 3: itemWidth is 270,
            // iconWidth is 150, and itemHeight is (150 × 1.23 = 184.5) truncated to 184.
            val itemWidth = screenWidth / 4
            val iconWidth = itemWidth - ctx.dip(40)
            val itemHeight = (iconWidth * 1.23).toInt()

            relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(itemWidth, wrapContent)

                imgTemplateCover = imageView {
                    // A generated id is required so the badge's alignTop/alignRight and the
                    // title's below rules can reference the cover inside the RelativeLayout.
                    id = View.generateViewId()
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setImageResource(R.drawable.default_bg_image)
                }.lparams(iconWidth, itemHeight) {
                    centerHorizontally()
                }

                txtNewTag = addText("NEW") {
                    val tagColor = ThemeColors.toColorInt("#2F80ED")
                    background = createGradientDrawable(listOf(tagColor, tagColor), dip(9))
                    textColor = ThemeColors.titleColor
                    textSize = 9.0f
                    singleLine = true
                }.lparams(dip(34), dip(18)) {
                    alignTop(imgTemplateCover)
                    alignRight(imgTemplateCover)
                    // The negative margin pushes the badge 10dp past the cover's right edge, so it
                    // overhangs the corner.
                    rightMargin = -ctx.dip(10)
                }

                txtTitle = addTextView {
                    id = View.generateViewId()
                    setTextSize(14.0f)
                    textColor = ThemeColors.toColorInt("#222222")
                    singleLine = true
                }.lparams {
                    below(imgTemplateCover)
                    // The negative margin pulls the title 4dp up, tucking it against the bottom of
                    // the cover.
                    topMargin = -ctx.dip(4)
                    centerHorizontally()
                }
            }
        }

        /**
         * These have no initializer, so the values assigned in the init block above are kept.
         */
        private lateinit var imgTemplateCover: ImageView
        private lateinit var txtTitle: TextView
        private lateinit var txtNewTag: TextView

        // -1 means the item has no bundled icon resource
        private fun TemplateType.AFC.Data.ItemData.hasValidateLocalIconRes(): Boolean =
                localIconRes != -1

        override fun bind(data: TemplateType.AFC.Data.ItemData) {
            // A bundled resource takes precedence over iconUrl. Both loaders receive 0 as their
            // second argument.
            if (data.hasValidateLocalIconRes()) {
                imgTemplateCover.loadRoundedImageRes(data.localIconRes, 0)
            }else {
                imgTemplateCover.loadRoundedImageUrl(data.iconUrl, 0)
            }

            txtTitle.text = data.title

            // The badge is set explicitly either way on every bind, because recycled cells would
            // otherwise keep the previous item's visibility.
            if (data.hasNewTag) {
                txtNewTag.show()
            }else {
                txtNewTag.hide()
            }
        }

    }

}
