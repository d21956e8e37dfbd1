/*
 * Shows a feed card as a horizontally scrolling, page-snapping grid of cover-and-text items. The
 * outer view builds one RecyclerView in init, and each bindData call replaces its
 * GridLayoutManager and ItemAdapter. In horizontal orientation the span count is the number of
 * rows, so items fill columns of up to three and the grid grows sideways. Each cell is a private
 * item view that places a shadowed, bordered cover beside a title and a short description. A tap
 * is passed to onItemClick with the card's data and the tapped item.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.loadRoundedImageRes
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.skel.utils.DisplayUtils
import adapter2.ItemAdapter
import app.ui.theme.ThemeColors

import android.annotation.SuppressLint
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

import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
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
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class FeedTemplateRView(ctx: Context) : BaseItemView<TemplateType.R.Data>(ctx) {
  private val recyclerView: RecyclerView

  private val pagerSnapHelper = PagerSnapHelper()

  /**
   * Defaults to a no-op so callers may leave it unset; the click listener reads this property at
   * tap time, so assigning it after bindData still takes effect.
   */
  var onItemClick: (TemplateType.R.Data, TemplateType.R.Data.ItemData) -> Unit = { _, _ -> }

  init {
    recyclerView = recyclerView {
      layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
      horizontalPadding = dip(20)

      // Turning off clipping lets items and their shadows draw into the 20dp horizontal padding,
      // so neighbouring cells show at the edges instead of being cut off.
      clipChildren = false
      clipToPadding = false

      // The snap helper is attached once here, while the layout manager and adapter are swapped on
      // every bind.
      pagerSnapHelper.attachToRecyclerView(this)
    }
  }

  override fun bindData(data: TemplateType.R.Data) {
    // Only the size matters here. With 5 items the span count is 3, with 2 items it is 2, and with
    // none it is 1, because GridLayoutManager rejects a span count below 1.
    val firstThreeItems = data.items.take(3)
    recyclerView.layoutManager =
      GridLayoutManager(context, firstThreeItems.size.coerceAtLeast(1), RecyclerView.HORIZONTAL, false)
    // The adapter receives the full list and not just the first three entries, so items past the
    // third fill further columns.
    recyclerView.adapter = ItemAdapter(
      data.items,
      { _ ->
        FeedTemplateRItemView(context)
      }).apply {
      setItemBinder { ivh, _, _, item ->
        val itemView = ivh.itemView
        // The factory above always builds FeedTemplateRItemView; the check casts the holder's view
        // before binding the item.
        if (itemView is FeedTemplateRItemView) {
          itemView.bindData(item)
        }
      }

      setOnItemClickListener { _, _, position ->
        items[position]?.let {
          onItemClick(data, it)
        }
      }
    }
  }

  @SuppressLint("ViewConstructor")
  private class FeedTemplateRItemView(ctx: Context) :
    BaseItemView<TemplateType.R.Data.ItemData>(ctx) {
    private lateinit var rlTemplateCoverBg: RelativeLayout
    private lateinit var imgTemplateCover: ImageView
    private lateinit var txtTitle: TextView
    private lateinit var txtContent: TextView

    init {
      layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

      relativeLayout {
        // Three covers share the screen width minus 84dp. For example, at 1080px wide and density
        // 3, 84dp is 252px, so (1080-252)/3 = 276. The height is then 276/4*5 = 69*5 = 345,
        // because the integer division runs before the multiply.
        val coverBgWidth = (screenWidth - DisplayUtils.dip2px(context, 84f)) / 3
        val coverBgHeight = coverBgWidth / 4 * 5

        rightPadding = dip(4)

        relativeLayout {
          id = View.generateViewId()

          customView<ShadowLayout> {
            shadowLeft = DisplayUtils.dip2px(context, 6f)
            shadowRight = DisplayUtils.dip2px(context, 6f)
            shadowTop = DisplayUtils.dip2px(context, 6f)
            shadowBottom = DisplayUtils.dip2px(context, 6f)
            blur = DisplayUtils.dip2px(context, 6f)
            shadowColor = ThemeColors.instance[""]

            linearLayout {
              // This empty block sizes the shadow: 6dp wider and 6dp shorter than the cover.
              layoutParams = LinearLayout.LayoutParams(coverBgWidth + dip(6), coverBgHeight - dip(6))
            }
          }

          linearLayout {
            relativeLayout {
              imgTemplateCover = customView<ImageView> {
                id = View.generateViewId()

                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundResource(R.drawable.shape_cover_bg)
              }.lparams(coverBgWidth, coverBgHeight)

              imageView {
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.drawable.cover_border_right)
              }.lparams {
                width = wrapContent
                height = coverBgHeight

                marginStart = dip(2)
                sameTop(imgTemplateCover)
                sameBottom(imgTemplateCover)
              }
            }.lparams(dip(0), wrapContent) {
              weight = 1f
            }

            imageView {
              scaleType = ImageView.ScaleType.FIT_XY
              setImageResource(R.drawable.cover_shadow_right)
            }.lparams {
              width = dip(6)
              height = coverBgHeight
              gravity = Gravity.CENTER_VERTICAL
            }
          }.lparams {
            addRule(RelativeLayout.CENTER_IN_PARENT)
          }

        }.lparams(wrapContent, wrapContent) {
          rightMargin = dip(8)

          addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        }.also {
          // This reference is kept so the text block below can use rightOf and sameBottom against
          // the cover group.
          rlTemplateCoverBg = it
        }

        relativeLayout {
          txtTitle = addText {
            id = View.generateViewId()
            gravity = Gravity.START
            singleLine = true
            textSize = 18f
            textColor = ThemeColors.instance[""]
            singleLine = true
          }

          txtContent = addText {
            id = View.generateViewId()
            gravity = Gravity.START
            textSize = 14f
            textColor = ThemeColors.instance[""]

            ellipsize = TextUtils.TruncateAt.END
            setLineSpacing(context.dip(3).toFloat(), 1.2f)
            maxLines = 3
          }.lparams {
            rightMargin = dip(6)
            topMargin = dip(8)
            below(txtTitle)
          }
        }.lparams(matchParent, matchParent) {
          rightOf(rlTemplateCoverBg)
          sameBottom(rlTemplateCoverBg)
        }

        verticalPadding = dip(13)
        // The row height is the cover height plus 22dp, set after the 13dp top and bottom padding.
        layoutParams = RelativeLayout.LayoutParams(matchParent, coverBgHeight + dip(22))
      }
    }

    override fun bindData(data: TemplateType.R.Data.ItemData) {
      // An empty or whitespace-only URL falls back to the placeholder drawable. Both paths round
      // only the right corners, by 4dp.
      if (data.imageUrl.isNotBlank()) {
        imgTemplateCover.loadRoundedImageUrl(
          data.imageUrl,
          dip(4),
          RoundedCornersTransformation.CornerType.RIGHT
        )
      } else {
        imgTemplateCover.loadRoundedImageRes(
          R.drawable.shape_cover_bg,
          dip(4),
          RoundedCornersTransformation.CornerType.RIGHT
        )
      }

      txtTitle.text = data.title
      txtContent.text = data.contentDes
    }
  }
}
