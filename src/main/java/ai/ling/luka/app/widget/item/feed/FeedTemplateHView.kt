/*
 * Shows a horizontally scrolling, page-snapping grid of feed cards, each with a cover image on the
 * left and a title, description and tag row on the right. Each call to the outer bindData replaces
 * the layout manager and adapter, and the adapter creates one FeedTemplateHItemView per item and
 * binds it with that item's ItemData. A tap is reported through onItemClick with both the whole
 * bound data and the tapped item. Each card builds its view tree once in init and sizes it from
 * screenWidth alone, so a card's bindData only fills in content and never changes its size.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.loadRoundedImageRes
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.skel.utils.DisplayUtils
import adapter2.ItemAdapter
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.sameTop
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topOf
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class FeedTemplateHView(ctx: Context) : BaseItemView<TemplateType.H.Data>(ctx) {

    /**
     * The default does nothing, so taps are ignored until a handler is assigned.
     */
    var onItemClick: (TemplateType.H.Data, TemplateType.H.Data.ItemData) -> Unit = { _, _ -> }

    private val pagerSnapHelper = PagerSnapHelper()

    private val recyclerView: RecyclerView = recyclerView {
        layoutParams = LinearLayout.LayoutParams(
            matchParent,
            wrapContent
        )

        horizontalPadding = dip(20)
        // With clipping off, cards can draw into the 20dp side padding while they scroll instead
        // of being cut off at the padding edge.
        clipChildren = false
        clipToPadding = false
        // The snap helper settles each fling on a single item instead of stopping between items.
        pagerSnapHelper.attachToRecyclerView(this)
    }

    override fun bindData(data: TemplateType.H.Data) {
        // This trimmed list only decides the number of rows; the adapter below still receives
        // every item.
        val items = data.items.take(3)

        // One row per item, at most three, scrolling sideways
        recyclerView.layoutManager = GridLayoutManager(context, items.size, RecyclerView.HORIZONTAL, false)

        // Because the full list is passed, with 7 items there are 3 rows, and the horizontal grid
        // fills columns top to bottom: positions 0 to 2, then 3 to 5, then 6 alone in a third
        // column.
        recyclerView.adapter = ItemAdapter(data.items) { _ ->
            FeedTemplateHItemView(context)
        }.also { adapter ->
            adapter.setItemBinder { holder, _, _, data ->
                (holder.itemView as? FeedTemplateHItemView)?.bindData(data)
            }

            // The item is looked up by position in the adapter's own list, and a null entry is
            // skipped. The data passed along is the one captured by this bindData call.
            adapter.setOnItemClickListener { _, _, position ->
                adapter.items[position]?.also { item ->
                    onItemClick(data, item)
                }
            }
        }
    }

    /**
     * This is one card: a fixed-size cover block with a shadow on the left and a text column
     * filling the rest of the row.
     */
    private class FeedTemplateHItemView(ctx: Context) : BaseItemView<TemplateType.H.Data.ItemData>(ctx) {

        private lateinit var imgTemplateCover: ImageView

        private lateinit var rlTemplateCoverBg: RelativeLayout

        private lateinit var txtTitle: TextView

        private lateinit var llTagContainer: LinearLayout

        private lateinit var txtContent: TextView

        init {
            layoutParams = LinearLayout.LayoutParams(
                matchParent,
                wrapContent
            )

            relativeLayout {
                // Three covers plus 84dp of margins fit across the screen. For example, with a
                // 1080px screen at density 3: (1080 - 252) / 3 = 276px wide. Every height below
                // uses imageWidth / 4 * 5, where the integer division comes first, so 276 / 4 = 69
                // and 69 * 5 = 345px.
                val imageWidth = (screenWidth - DisplayUtils.dp(this.context, 84f)) / 3

                rightPadding = dip(4)

                rlTemplateCoverBg = relativeLayout {
                    id = View.generateViewId()

                    // The shadow extends 6dp on every side and is blurred by 6dp. It has no real
                    // content: the empty layout inside exists only to give it a size 6dp wider and
                    // 6dp shorter than the cover.
                    customView<ShadowLayout> {
                        shadowLeft = DisplayUtils.dp(context, 6f)
                        shadowRight = DisplayUtils.dp(context, 6f)
                        shadowTop = DisplayUtils.dp(context, 6f)
                        shadowBottom = DisplayUtils.dp(context, 6f)

                        blur = DisplayUtils.dp(context, 6f)

                        shadowColor = ThemeColors.instance.toColorInt("#33000000")

                        linearLayout {
                            layoutParams = LinearLayout.LayoutParams(
                                imageWidth + dip(6),
                                (imageWidth / 4 * 5) - dip(6)
                            )
                        }
                    }

                    // This second child is centered in the same parent, so the cover and its edge
                    // strip are drawn on top of the shadow.
                    linearLayout {
                        relativeLayout {
                            imgTemplateCover = customView<ImageView> {
                                imgTemplateCover = this
                                id = View.generateViewId()
                                scaleType = ImageView.ScaleType.CENTER_CROP

                                backgroundResource = R.drawable.bg_feed_template_h_image
                            }.lparams(width = imageWidth, height = (imageWidth / 4 * 5)) {

                            }

                            // The left-corner shadow overlay is inset 2dp from the start. It is
                            // aligned to the cover's top and bottom and also given the cover's
                            // height, so it spans the full height of the image.
                            imageView {
                                scaleType = ImageView.ScaleType.FIT_XY

                                imageResource = R.drawable.ic_feed_template_h_corner_left_shadow
                            }.lparams(width = wrapContent, height = wrapContent) {
                                marginStart = dip(2)
                                sameTop(imgTemplateCover)
                                sameBottom(imgTemplateCover)
                                width = wrapContent
                                height = (imageWidth / 4 * 5)
                            }
                        }.lparams(width = 0, height = wrapContent) {
                            weight = 1.0f
                        }

                        // This 6dp strip sits just right of the cover and matches its height.
                        imageView {
                            scaleType = ImageView.ScaleType.FIT_XY

                            imageResource = R.drawable.ic_feed_template_h_corner_right
                        }.lparams(width = dip(6), height = (imageWidth / 4 * 5)){
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    }.lparams(width = wrapContent, height = wrapContent) {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                }.lparams(width = wrapContent, height = wrapContent) {
                    rightMargin = dip(8)

                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                }

                // The text column sits right of the cover block and shares its bottom, so the tag
                // row lines up with the bottom of the image.
                relativeLayout {
                    txtTitle = addTextDefaults {
                        id = View.generateViewId()
                        gravity = Gravity.START

                        singleLine = true

                        textSize = 18f

                        textColor = ThemeColors.instance.toColorInt("#333333")

                        singleLine = true
                    }

                    // The tag row is pinned to the bottom of the column, and the description is
                    // laid out above it.
                    llTagContainer = linearLayout {
                        id = View.generateViewId()
                    }.lparams(width = wrapContent, height = wrapContent) {
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

                        topMargin = dip(6)
                    }


                    txtContent = addTextDefaults {
                        id = View.generateViewId()
                        gravity = Gravity.START

                        textSize = 14f

                        textColor = ThemeColors.instance.toColorInt("#333333")

                        ellipsize = TextUtils.TruncateAt.END

                        setLineSpacing(dip(3).toFloat(), 1.2f)

                        maxLines = 3
                    }.lparams(
                        width = wrapContent,
                        height = wrapContent
                    ) {
                        rightMargin = dip(6)

                        topMargin = dip(8)

                        below(txtTitle)

                        // Being placed between the title and the tag row keeps the description,
                        // which is capped at three ellipsized lines, from overlapping the tags.
                        topOf(llTagContainer)
                    }
                }.lparams(
                    width = matchParent,
                    height = matchParent
                ) {
                    rightOf(rlTemplateCoverBg)

                    sameBottom(rlTemplateCoverBg)
                }

                verticalPadding = dip(13)

                // The card's height is fixed at the cover height plus 22dp. With the numbers
                // above, that is 345 + 66 = 411px.
                layoutParams = RelativeLayout.LayoutParams(matchParent, ((imageWidth / 4 * 5) + dip(22)))
            }
        }

        override fun bindData(data: TemplateType.H.Data.ItemData) {
            // A blank URL, whether empty or only whitespace, falls back to the placeholder
            // drawable. It gets the same 4dp rounding on the right corners, so both cases share
            // the same outline.
            if (data.imageUrl.isNotBlank()) {
                imgTemplateCover.loadRoundedImageUrl(data.imageUrl, dip(4), RoundedCornersTransformation.CornerType.RIGHT)
            } else {
                imgTemplateCover.loadRoundedImageRes(
                    R.drawable.bg_feed_template_h_image,
                    dip(4),
                    RoundedCornersTransformation.CornerType.RIGHT
                )
            }

            txtTitle.text = data.title

            txtContent.text = data.contentDes

            // The card is rebound when it is reused, so the old tags are cleared first; otherwise
            // tags from earlier items would pile up.
            llTagContainer.removeAllViews()
            if (data.tags.isNotEmpty()) {
                llTagContainer.run {
                    // At most three tags are shown, each a single-line grey chip with a 12dp gap
                    // after it.
                    data.tags.take(3).forEach { tag ->
                        addText(tag) {
                            layoutParams = LinearLayout.LayoutParams(
                                wrapContent, wrapContent
                            ).apply {
                                rightMargin = dip(12)
                            }

                            textSize = 12f

                            backgroundColor = ThemeColors.instance.toColorInt("#F7F7F7")

                            textColor = ThemeColors.instance.toColorInt("#333333")

                            singleLine = true

                            horizontalPadding = dip(8)

                            verticalPadding = dip(1)
                        }
                    }
                }
            }
        }
    }
}
