/*
 * Builds a feed card that shows items in a horizontal, page-snapping grid, where each cell has a
 * shadowed cover image beside a title, an author row and a short description. FeedTemplateFView
 * creates its RecyclerView and snap helper once in init. Each bindData call installs a new layout
 * manager and adapter built from the card data, and forwards item clicks through onItemClick. The
 * nested FeedTemplateFItemView builds its whole view tree once in its own init and keeps the views
 * it fills later in lateinit fields, which its bindData then sets from one item.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.loadRoundedImageRes
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.skel.utils.DisplayUtils
import ai.ling.skel.view.CircleImageView
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.ui.theme.ThemeColors
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.sameTop
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.recyclerview.v7.recyclerView

class FeedTemplateFView(ctx: Context) : BaseItemView<TemplateType.F.Data>(ctx) {

    /**
     * Defaults to a no-op, so clicks are ignored until a caller assigns a handler. The handler
     * gets the whole card data as well as the clicked item.
     */
    var onItemClick:((data: TemplateType.F.Data, item: TemplateType.F.Data.ItemData) -> Unit) = { _, _ ->  }

    private val recyclerView: RecyclerView
    /**
     * Makes a fling or drag settle on a single item instead of stopping at an arbitrary offset.
     */
    private val snapHelper = PagerSnapHelper()

    init {
        recyclerView = recyclerView {
            horizontalPadding = dip(20)
            // With child and padding clipping turned off, items can draw into the 20dp side
            // padding, so neighbouring cells stay visible at the edges while scrolling.
            clipChildren = false
            clipToPadding = false

            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            // Done in init so the helper is attached once for the view's lifetime, not again on
            // every bind.
            snapHelper.attachToRecyclerView(this)
        }
    }

    override fun bindData(data: TemplateType.F.Data) {
        // In a horizontal GridLayoutManager the span count is the number of rows. For example, 7
        // items give 3 rows filled column by column, so the last column holds one item, while 2
        // items give 2 rows in a single column.
        val sampleList = data.items.take(3)
        // One span per shown item, at most three
        recyclerView.layoutManager = GridLayoutManager(context, sampleList.size, GridLayoutManager.HORIZONTAL, false)
        // The adapter gets the full item list, not sampleList, so every item is shown and only the
        // row count is capped. The factory builds a fresh item view for each view holder.
        val adapter = ItemAdapter(data.items) { FeedTemplateFItemView(context) }
        adapter.setItemBinder(ItemAdapter.ItemBinder { viewHolder, _ , _, item ->
            val itemView = viewHolder.itemView
            // Only holders whose view is a FeedTemplateFItemView are bound, and any other view
            // type is left untouched.
            if(itemView is FeedTemplateFItemView) {
                itemView.bindData(item)
            }
        })
        adapter.setOnItemClickListener { _, _, pos ->
            adapter.items[pos]?.let {
                onItemClick.invoke(data, it)
            }
        }
        // A new adapter is set on every bind, so views from the previous data are replaced rather
        // than reused.
        recyclerView.adapter = adapter
    }

    internal class FeedTemplateFItemView(ctx: Context) : BaseItemView<TemplateType.F.Data.ItemData>(ctx) {
        private lateinit var imgTemplateCover: ImageView
        private lateinit var imgAuthorAvatar: ImageView
        private lateinit var rlTemplateCoverBg: RelativeLayout
        private lateinit var txtTitle: TextView
        private lateinit var llAuthor: LinearLayout
        private lateinit var txtAuthorName: TextView
        private lateinit var txtContent: TextView


        init {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            relativeLayout {
                // The cover width is a third of the screen width minus 84dp. For example, on a
                // 1080px screen at density 3, 84dp is 252px, so the width is (1080-252)/3 = 276px.
                // The height is then 276/4*5 = 345px, and because the integer division comes
                // first, a width of 277 also gives 345.
                val imgWidth: Int = (getScreenWidth() - DisplayUtils.dpToPx(context, 84f)) / 3
                val imgHeight = imgWidth / 4 * 5
                rightPadding = dip(4)
                rlTemplateCoverBg = relativeLayout {
                    id = generateViewId()
                    // The shadow sits behind the cover. Its size comes from the empty inner
                    // layout, which is 6dp wider and 6dp shorter than the cover.
                    customView<ShadowLayout> {
                        shadowLeft = DisplayUtils.dpToPx(context, 6f)
                        shadowRight = DisplayUtils.dpToPx(context, 6f)
                        shadowTop = DisplayUtils.dpToPx(context, 6f)
                        shadowBottom = DisplayUtils.dpToPx(context, 6f)
                        blur = DisplayUtils.dpToPx(context, 6f)
                        shadowColor = ThemeColors.instance.toColorInt("#33000000")
                        linearLayout {
                            layoutParams = LinearLayout.LayoutParams(imgWidth + dip(6), imgHeight - dip(6))
                        }
                    }

                    // This row holds the cover with a left shadow strip overlaid on it, then a 6dp
                    // right shadow strip, and it is centred over the shadow layer.
                    linearLayout {
                        relativeLayout {
                            imgTemplateCover = imageView {
                                id = generateViewId()
                                scaleType = ImageView.ScaleType.CENTER_CROP
                                setBackgroundResource(R.drawable.icon_img_error_catalogue_card)
                            }.lparams(imgWidth, imgHeight)

                            imageView {
                                scaleType = ImageView.ScaleType.FIT_XY
                                setImageResource(R.drawable.ic_book_cover_shadow_left)
                            }.lparams(wrapContent, wrapContent) {
                                marginStart = dip(2)
                                // Aligning top and bottom to the cover makes the left strip span
                                // the cover's full height.
                                sameTop(imgTemplateCover)
                                sameBottom(imgTemplateCover)
                                width = wrapContent
                                height = imgHeight
                            }
                        }.lparams(wrapContent, wrapContent) {
                            // Zero width with weight 1 lets the cover area take whatever width the
                            // 6dp right strip leaves.
                            width = dip(0)
                            weight = 1f
                        }

                        imageView {
                            scaleType = ImageView.ScaleType.FIT_XY
                            setImageResource(R.drawable.ic_book_cover_shadow_right)
                        }.lparams(wrapContent, wrapContent) {
                            width = dip(6)
                            height = imgHeight
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    }.lparams(wrapContent, wrapContent) {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }

                }.lparams(wrapContent, wrapContent) {
                    rightMargin = dip(8)
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                }

                relativeLayout {
                    txtTitle = addTextDefaults {
                        // The id is needed so the author row can be positioned below the title.
                        id = generateViewId()
                        gravity = Gravity.START
                        singleLine = true
                        textSize = 18f
                        textColor = ThemeColors.instance.toColorInt("#333333")
                        singleLine = true
                    }

                    llAuthor = linearLayout {
                        // The id is needed so the description can be positioned below the author
                        // row.
                        id = generateViewId()
                        imgAuthorAvatar = customView<CircleImageView> {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            setBackgroundResource(R.drawable.icon_img_error_circle_card)
                        }.lparams(dip(22), dip(22)) {
                            rightMargin = dip(6)
                        }
                        txtAuthorName = addTextDefaults {
                            textColor = ThemeColors.instance.toColorInt("#888888")
                            textSize = 13f
                            gravity = Gravity.START
                            ellipsize = TextUtils.TruncateAt.END
                            singleLine = true
                        }
                        gravity = Gravity.CENTER_VERTICAL
                    }.lparams(wrapContent, wrapContent) {
                        rightMargin = dip(6)
                        topMargin = dip(8)
                        below(txtTitle)
                    }

                    txtContent = addTextDefaults {
                        id = generateViewId()
                        gravity = Gravity.START
                        textSize = 14f
                        textColor = ThemeColors.instance.toColorInt("#333333")
                        ellipsize = TextUtils.TruncateAt.END
                        setLineSpacing(dip(3).toFloat(), 1.2f)
                        maxLines = 3
                    }.lparams(wrapContent, wrapContent) {
                        topMargin = dip(6)
                        below(llAuthor)
                    }
                }.lparams(matchParent, matchParent) {
                    // The text column is placed to the right of the cover block and bottom-aligned
                    // with it.
                    rightOf(rlTemplateCoverBg)
                    sameBottom(rlTemplateCoverBg)
                }

                verticalPadding = dip(13)
                // The cell height is the cover height plus 22dp, with 13dp of vertical padding on
                // each side.
                layoutParams = RelativeLayout.LayoutParams(matchParent, imgHeight + dip(22))
            }
        }

        override fun bindData(data: TemplateType.F.Data.ItemData) {
            // Both branches set the cover with the same 4dp right-side rounding. A blank URL
            // therefore shows the placeholder image in the same shape, instead of leaving the
            // image from a previously bound item.
            if (data.imageUrl.isNotBlank()) {
                imgTemplateCover.loadRoundedImageUrl(data.imageUrl, context.dip(4), RoundedCornersTransformation.CornerType.RIGHT)
            } else {
                imgTemplateCover.loadRoundedImageRes(R.drawable.icon_img_error_catalogue_card, context.dip(4), RoundedCornersTransformation.CornerType.RIGHT)
            }
            txtTitle.text = data.title
            // An avatar load happens only for a non-blank URL, and a blank one leaves the view
            // unchanged.
            if (data.authorAvatarUrl.isNotBlank()) imgAuthorAvatar.loadImageUrl(data.authorAvatarUrl)
            txtAuthorName.text = data.authorName
            txtContent.text = data.contentDes
        }
    }
}
