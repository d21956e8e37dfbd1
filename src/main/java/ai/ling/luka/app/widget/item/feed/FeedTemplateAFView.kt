/*
 * Renders a feed entry as a horizontally scrolling row of small cards, one for each element of the
 * bound data's items. Binding the outer view creates an ItemAdapter with three parts: a factory
 * that builds a private card view for each row, a binder that passes each item into its card, and
 * a click listener that sends the parent data and the tapped item to onItemClick. Each card is a
 * shadowed box about half the screen width, with a round icon beside a title and a subtitle.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.skel.view.CircleImageView
import adapter2.ItemAdapter
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.theme.ThemeColors as ColorParser
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import android.text.TextUtils

class FeedTemplateAFView(ctx: Context) : BaseItemView<TemplateType.AF.Data>(ctx) {

    /**
     * Receives the whole bound data together with the tapped item. The default does nothing, so
     * taps have no effect until a caller assigns this.
     */
    var onItemClick: (TemplateType.AF.Data, TemplateType.AF.Data.ItemData) -> Unit = { _, _ -> }
    private val recyclerView: RecyclerView

    init {
        recyclerView = recyclerView {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            // Items scroll sideways in normal, non-reversed order.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    /**
     * Every bind installs a new adapter instead of updating the old one. A reused feed row
     * therefore shows only the new data's items, and the click listener captures the current data.
     */
    override fun bind(data: TemplateType.AF.Data) {
        recyclerView.adapter = ItemAdapter(data.items) {
            FeedTemplateAFItemView(context)
        }.apply {
            // The safe cast skips binding when the holder's view is not a card.
            setItemBinder { holder, _, _, item ->
                ((holder.itemView as? FeedTemplateAFItemView)?.bind(item))
            }
            // The item is forwarded only when the entry at the tapped position is non-null.
            setOnItemClickListener { _, _, position ->
                items[position]?.let { this@FeedTemplateAFView.onItemClick(data, it) }
            }
        }
    }

    private class FeedTemplateAFItemView(ctx: Context): BaseItemView<TemplateType.AF.Data.ItemData>(ctx) {

        private lateinit var imgTemplateCover: ImageView
        private lateinit var txtTitle: TextView
        private lateinit var subtitleText: TextView

        init {
            relativeLayout {
                customView<ShadowLayout> {
                    // The 93dp outer height holds the 73dp inner card plus the 10dp top and 10dp
                    // bottom shadow: 73 + 10 + 10 = 93.
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        width = wrapContent
                        height = dip(93)
                    }
                    val shadowSize = dip(8)
                    val shadowBottomSize = dip(10)
                    shadowLeft = shadowSize
                    shadowRight = shadowSize
                    shadowBottom = shadowBottomSize
                    shadowTop = shadowBottomSize
                    blur = shadowSize
                    radius = dip(4)
                    // For example, on a 1080-pixel-wide screen at density 3, dip(56) is 168. Each
                    // card is then (1080 - 168) / 2 = 456 pixels wide and 73dp tall.
                    relativeLayout {
                        // Two cards share the screen width minus the side margins
                        layoutParams = RelativeLayout.LayoutParams((resources.displayMetrics.widthPixels - dip(56)) / 2, dip(73))
                        horizontalPadding = dip(15)
                        imgTemplateCover = customView<CircleImageView> {
                            // A generated id is required because the text column below is
                            // positioned with rightOf this view, and that rule refers to views by
                            // id.
                            id = View.generateViewId()
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            backgroundResource = R.drawable.img_placeholder_square
                        }.lparams(dip(29), dip(29)) {
                            rightMargin = dip(12)
                            addRule(RelativeLayout.CENTER_VERTICAL)
                        }
                        verticalLayout {
                            txtTitle = addTextDefaults {
                                id = View.generateViewId()
                                textSize = 17f
                                textColor = ColorParser.parseColor("#222222")
                                gravity = Gravity.START
                                rightPadding = dip(4)
                                // Long titles wrap to at most two lines and then end with an
                                // ellipsis.
                                maxLines = 2
                                ellipsize = TextUtils.TruncateAt.END
                            }
                            subtitleText = addTextDefaults {
                                id = View.generateViewId()
                                textSize = 12f
                                textColor = ColorParser.parseColor("#888888")
                                gravity = Gravity.START
                            }.lparams(matchParent, wrapContent) {
                                topMargin = dip(1)
                            }
                            bottomPadding = dip(4)
                        }.lparams(matchParent, wrapContent) {
                            rightOf(imgTemplateCover)
                            // Centring the text column vertically keeps it level with the 29dp
                            // icon whatever the number of title lines.
                            addRule(RelativeLayout.CENTER_VERTICAL)
                        }
                    }
                }
            }
        }

        /**
         * Loads the item's icon URL into the circular image and sets the title text.
         */
        override fun bind(data: TemplateType.AF.Data.ItemData) {
            imgTemplateCover.loadRoundedImageUrl(data.iconUrl, 0)
            txtTitle.text = data.title
        }
    }
}
