/*
 * Shows a horizontally swiping row of rounded cover images, one page per item of an N template.
 * bindData builds an ItemAdapter over the items, and its factory creates a private cover view for
 * every page. Its binder passes each item to that view, and the adapter is then attached to the
 * pager made in the constructor. Clicks pass from the adapter through dispatchItemClick to
 * onItemClick, together with the whole template data.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.loadRoundedImageUrl
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.view.ShadowLayout
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

class FeedTemplateNView: BaseItemView<TemplateType.N.Data> {

    constructor(ctx: Context): super(ctx) {
        // The pager's clipping is disabled, so pages can draw into its 12 dp side padding, and
        // offscreenPageLimit 1 keeps one neighbour laid out on each side.
        pager = customView<ViewPager2> {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            horizontalPadding = dip(12)
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 1
        }
    }

    private fun createItemView(parent: FeedTemplateNView, viewType: Int): View {
        return FeedTemplateNItemView(parent.context).apply {
            // Pages must fill a ViewPager2 or it throws, hence match_parent; every viewType gets
            // the same view.
            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
        }
    }

    private fun bindItemView(holder: ItemViewHolder, itemCount: Int, position: Int, data: TemplateType.N.Data.ItemData) {
        val itemView = holder.itemView
        if (itemView is FeedTemplateNItemView) {
            itemView.bindData(data)
        }
    }

    private fun dispatchItemClick(adapter: ItemAdapter<TemplateType.N.Data.ItemData>, parent: FeedTemplateNView, data: TemplateType.N.Data, view: View?, type: Int, index: Int) {
        // No callback fires when the item at the clicked index is null.
        adapter.items[index]?.let {
            parent.onItemClick(data, it)
        }
    }

    override fun bindData(data: TemplateType.N.Data) {
        // Each bind swaps in a fresh adapter. Inside the binder lambda, data means one item;
        // inside the click lambda, data is the template and this is the adapter.
        ItemAdapter(data.items) { viewType -> createItemView(this, viewType) }.apply {
            setItemBinder { holder, itemCount, position, data -> bindItemView(holder, itemCount, position, data) }
            setOnItemClickListener { view, type, index -> dispatchItemClick(this, this@FeedTemplateNView, data, view, type, index) }
        }.apply {
            pager.adapter = this
        }
    }

    /**
     * No-op by default, so clicks are ignored until a handler is set.
     */
    var onItemClick: (TemplateType.N.Data, TemplateType.N.Data.ItemData) -> Unit = { _, _ -> }
    private val pager: ViewPager2

    private class FeedTemplateNItemView: BaseItemView<TemplateType.N.Data.ItemData> {

        constructor(ctx: Context): super(ctx) {
            // aspectRatio is initialized before this constructor body runs. Subtracting 24 dp
            // cancels the pager's 12 dp padding per side: for a 1080 px screen at 3x density, the
            // width is 1008 px and the height is 1008 / 3.35, truncated to 300 px.
            val coverWidth = screenWidth - dpToPx(24)
            relativeLayout {
                customView<ShadowLayout> {
                    shadowLeft = dip(8)
                    shadowRight = dip(8)
                    shadowBottom = dip(8)
                    shadowTop = dip(8)
                    blur = dip(8)
                    relativeLayout {
                        // cover height follows the template's width-to-height ratio
                        imgTemplateCover = imageView {
                            id = View.generateViewId()
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            backgroundResource = R.drawable.img_placeholder_video_course
                        }.lparams(width = coverWidth, height = (coverWidth / aspectRatio).toInt())
                    }
                }
            }
        }

        private val aspectRatio = 3.35f
        private lateinit var imgTemplateCover: ImageView

        override fun bindData(data: TemplateType.N.Data.ItemData) {
            imgTemplateCover.loadRoundedImageUrl(data.imageUrl, dip(4))
        }

    }

}
