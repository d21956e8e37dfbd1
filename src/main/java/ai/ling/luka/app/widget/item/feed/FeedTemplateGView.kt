/*
 * Shows a type G feed card as a horizontal, page-snapping grid of item cards. Each outer bind
 * installs a GridLayoutManager with up to three rows and a new ItemAdapter. That adapter builds
 * one FeedTemplateGItemView per item and binds it to its ItemData. A tap looks up the item at the
 * tapped position and passes it, with the group data, to onItemClick. Each item card puts a
 * shadowed cover image on the left and its title, author and description on the right, with all
 * sizes taken from the screen width.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.loadRoundedImageRes
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.skel.utils.DisplayUtils
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import app.ui.theme.ThemeColors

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

import org.jetbrains.anko.alignBottom
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignTop
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView

class FeedTemplateGView(ctx: Context) : BaseItemView<TemplateType.G.Data>(ctx) {

  /**
   * The default does nothing, so taps are ignored until a caller assigns a handler; the handler
   * receives both the whole group and the tapped item.
   */
  var onItemClick: (TemplateType.G.Data, TemplateType.G.Data.ItemData) -> Unit = { _, _ -> }

  private val snapHelper = PagerSnapHelper()

  /**
   * The 20 dp side padding, with clipToPadding and clipChildren off, lets neighbouring cards draw
   * into the padded area instead of being cut at the edge.
   */
  private val recyclerView: RecyclerView = recyclerView {
    layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
    horizontalPadding = dip(20)
    clipChildren = false
    clipToPadding = false
    snapHelper.attachToRecyclerView(this)
  }

  /**
   * The position is ignored, so every row gets the same kind of view.
   */
  private fun createItemView(position: Int): View = FeedTemplateGItemView(context)

  /**
   * The cast is guarded, so a holder whose view is some other type is left unbound.
   */
  private fun bindItemView(holder: ItemViewHolder, position: Int, viewType: Int, item: TemplateType.G.Data.ItemData) {
    (holder.itemView as? FeedTemplateGItemView)?.bind(item)
  }

  private fun onItemClicked(
    itemAdapter: ItemAdapter<TemplateType.G.Data.ItemData>,
    groupData: TemplateType.G.Data,
    view: View,
    viewType: Int,
    position: Int
  ) {
    // If the element at the position is null, no callback fires.
    itemAdapter.items[position]?.let {
      onItemClick(groupData, it)
    }

  }

  override fun bind(data: TemplateType.G.Data) {
    // For a horizontal GridLayoutManager the span count is the number of rows, capped at three: 5
    // items give 3 rows, 2 items give 2 rows.
    recyclerView.layoutManager = GridLayoutManager(context, data.items.take(3).size, RecyclerView.HORIZONTAL, false)
    // A new adapter is created on every bind, and its click listener captures this bind's data, so
    // taps always report the group that was last bound.
    recyclerView.adapter = ItemAdapter(data.items, ::createItemView).apply {
      setItemBinder(ItemAdapter.ItemBinder(::bindItemView))
      setOnItemClickListener { view: View, viewType: Int, position: Int ->
        onItemClicked(this, data, view, viewType, position)
      }
    }
  }

  private class FeedTemplateGItemView(ctx: Context) : BaseItemView<TemplateType.G.Data.ItemData>(ctx) {

    /**
     * Three cards share the screen width minus 84 dp, using integer division: on a 1080 px screen
     * where 84 dp is 252 px, each card is (1080 - 252) / 3 = 276 px.
     */
    private val itemWidth = (screenWidth - DisplayUtils.dpToPx(context, 84f)) / 3
    /**
     * This gives a 4:5 width-to-height ratio, but dividing first truncates: 276 / 4 * 5 = 345, and
     * 277 also gives 345.
     */
    private val containerHeight = itemWidth / 4 * 5
    /**
     * The views below are assigned inside init, and bind writes to them directly.
     */
    private lateinit var rlTemplateCoverBg: RelativeLayout
    private lateinit var imgTemplateCover: ImageView
    private lateinit var txtTitle: TextView
    private lateinit var txtAuthorName: TextView
    private lateinit var txtContent: TextView

    init {
      relativeLayout {
        rightPadding = dip(4)
        // 图片 container
        rlTemplateCoverBg = relativeLayout {
          // This id is needed because the text container positions itself with rightOf and
          // alignBottom against this view.
          id = View.generateViewId()
          // The ShadowLayout wraps an empty box, 6 dp wider and 6 dp shorter than the cover, so
          // its blur draws a shadow behind the cover.
          customView<ShadowLayout> {
            shadowLeft = DisplayUtils.dpToPx(context, 6f)
            shadowRight = DisplayUtils.dpToPx(context, 6f)
            shadowTop = DisplayUtils.dpToPx(context, 6f)
            shadowBottom = DisplayUtils.dpToPx(context, 6f)
            blur = DisplayUtils.dpToPx(context, 6f)
            shadowColor = ThemeColors.instance.toColorInt("#33000000")
            linearLayout {
              layoutParams = LinearLayout.LayoutParams(itemWidth + dip(6), containerHeight - dip(6))
            }
          }
          linearLayout {
            // The weighted cell stacks the cover and a decorative overlay, followed by a 6 dp
            // white-shadow strip.
            relativeLayout {
              imgTemplateCover = imageView {
                id = View.generateViewId()
                scaleType = ImageView.ScaleType.CENTER_CROP
                backgroundResource = R.drawable.bg_template_g_image_corner
              }.lparams(itemWidth, containerHeight)

              imageView {
                scaleType = ImageView.ScaleType.FIT_XY
                imageResource = R.drawable.img_feed_template_g_cover_bg
              }.lparams {
                marginStart = dip(2)
                // The overlay is pinned to the cover's top and bottom and inset 2 dp from its
                // start.
                alignTop(imgTemplateCover)
                alignBottom(imgTemplateCover)
                width = wrapContent
                height = containerHeight
              }
            }.lparams {
              // A zero width with weight 1 fills whatever the 6 dp strip leaves over.
              width = dip(0)
              weight = 1f
            }
            imageView {
              scaleType = ImageView.ScaleType.FIT_XY
              imageResource = R.drawable.img_feed_template_g_cover_bg_white_shadow
            }.lparams {
              width = dip(6)
              height = containerHeight
              gravity = Gravity.CENTER_VERTICAL
            }
          }.lparams {
            centerInParent()
          }
        }.lparams {
          rightMargin = dip(8)
          alignParentLeft()
        }

        // 内容 container
        relativeLayout {
          // The title has no layout rules, so it sits at the top-left of the text container, and
          // the author line is placed below it.
          txtTitle = addText {
            id = View.generateViewId()
            gravity = Gravity.START
            singleLine = true
            textSize = 18f
            textColor = ThemeColors.instance.toColorInt("#333333")
            singleLine = true
          }

          txtAuthorName = addText {
            id = View.generateViewId()
            textColor = ThemeColors.instance.toColorInt("#888888")
            textSize = 13f
            gravity = Gravity.START
            ellipsize = TextUtils.TruncateAt.END
            singleLine = true
          }.lparams(wrapContent, wrapContent) {
            rightMargin = dip(6)
            topMargin = dip(8)
            below(txtTitle)
          }

          txtContent = addText {
            id = View.generateViewId()
            gravity = Gravity.START
            textSize = 14f
            textColor = ThemeColors.instance.toColorInt("#333333")
            ellipsize = TextUtils.TruncateAt.END
            // Line spacing is 3 dp added on top of a 1.2 multiplier.
            setLineSpacing(dip(3).toFloat(), 1.2f)
            maxLines = 3
          }.lparams(wrapContent, wrapContent) {
            topMargin = dip(6)
            below(txtAuthorName)
          }
        }.lparams(width = matchParent, height = matchParent) {
          rightOf(rlTemplateCoverBg)
          alignBottom(rlTemplateCoverBg)
        }
        verticalPadding = dip(13)
        // The extra 22 dp of height, on top of 13 dp of padding above and below, gives the shadow
        // room beyond the cover height.
        layoutParams = RelativeLayout.LayoutParams(matchParent, containerHeight + dip(22))
      }
      layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
    }


    override fun bind(data: TemplateType.G.Data.ItemData) {
      // A blank URL falls back to the same corner drawable, still rounded by 4 dp on the right.
      if (data.imageUrl.isNotBlank()) {
        imgTemplateCover.loadRoundedImageUrl(data.imageUrl, dip(4), RoundedCornersTransformation.CornerType.RIGHT)
      } else {
        imgTemplateCover.loadRoundedImageRes(R.drawable.bg_template_g_image_corner, dip(4), RoundedCornersTransformation.CornerType.RIGHT)
      }
      txtTitle.text = data.title
      txtAuthorName.text = data.authorName
      txtContent.text = data.contentDes

    }
  }
}
