/*
 * Shows a horizontally paged row of cards, each with a cover image, an optional badge, a title and
 * a subtitle. On every bind the outer view builds a new ItemAdapter over the item list and sets it
 * on the ViewPager2. The adapter creates one FeedTemplateBItemView per page and binds each item to
 * it. A page tap reports both the whole template data and the tapped item through onItemClick.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.BadgeView
import adapter2.ItemAdapter
import app.ui.theme.ThemeColors
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.viewStub
import org.jetbrains.anko.wrapContent

/**
 * 图片 ＋ 文本 ＋ 卡片列表
 */
class FeedTemplateBView(ctx: Context) : BaseItemView<TemplateType.B.Data>(ctx) {

  /**
   * Receives the parent template data along with the tapped item; the default does nothing.
   */
  var onItemClick: (data: TemplateType.B.Data, item: TemplateType.B.Data.ItemData) -> Unit =
    { _, _ -> }

  private val viewPager = customView<ViewPager2> {
    layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
    horizontalPadding = dip(12)
    // Together with the 12dp horizontal padding, turning off clipping lets the neighbouring pages
    // show inside the padding.
    clipToPadding = false
    clipChildren = false
    offscreenPageLimit = 1
  }

  override fun bindData(data: TemplateType.B.Data) {
    // The factory ignores the view type, so every page is a FeedTemplateBItemView; ViewPager2
    // needs its pages to fill it, hence match_parent.
    val adapter = ItemAdapter(data.items) { _ ->
      FeedTemplateBItemView(context).apply {
        layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
      }
    }.apply {
      setItemBinder { holder, _, _, item ->
        val itemView = holder.itemView
        // Holders whose view is of another type are left unbound.
        if (itemView is FeedTemplateBItemView) {
          itemView.bindData(item)
        }
      }
      setOnItemClickListener { _, _, position ->
        items[position]?.let { item -> onItemClick.invoke(data, item) }
      }
    }

    viewPager.adapter = adapter
  }

  private class FeedTemplateBItemView(ctx: Context) : BaseItemView<TemplateType.B.Data.ItemData>(ctx) {

    /**
     * For example, w = 1008 px gives a height of 1008 / 1.887 ≈ 534.2, which toInt truncates to
     * 534.
     */
    private val aspectRatio = 1.887f //相片显示区域的宽高比
    private lateinit var imgTemplateCover: ImageView
    private lateinit var viewStub: ViewStub
    /**
     * Stays null until the first item with tag text, because the stub is inflated only on demand.
     */
    private var badge: BadgeView? = null
    private lateinit var txtTitle: TextView
    private lateinit var txtSubtitle: TextView

    init {
      relativeLayout {
        // Subtracting 24dp matches the pager's 12dp padding on each side.
        val w = screenWidth - dpToPx(24)
        // The generated id lets the text block below be placed under the shadowed image.
        val shadowLayoutId = View.generateViewId()
        customView<ShadowLayout> {
          id = shadowLayoutId
          shadowLeft = context.dip(8)
          shadowRight = context.dip(8)
          shadowBottom = context.dip(8)
          shadowTop = context.dip(8)
          blur = context.dip(8)

          relativeLayout {
            imgTemplateCover = imageView {
              id = View.generateViewId()
              scaleType = ImageView.ScaleType.CENTER_CROP
              backgroundResource = R.drawable.icon_thumb_list_default
            }.lparams(w, (w / aspectRatio).toInt())

            viewStub = viewStub {
              layoutResource = R.layout.item_feed_template_b_v_badge
            }.lparams(wrapContent, wrapContent) {
              alignParentLeft()
              alignParentBottom()
              bottomMargin = context.dip(26)
              // The negative margin pulls the badge 3dp past the image's left edge.
              leftMargin = -context.dip(3)
            }
          }
        }

        verticalLayout {
          txtTitle = addText {
            textColor = ThemeColors.toColorInt("#222222")
            textSize = 20f
            gravity = Gravity.START
            singleLine = true
          }
          txtSubtitle = addText {
            textColor = ThemeColors.toColorInt("#888888")
            textSize = 14f
            gravity = Gravity.START
            ellipsize = TextUtils.TruncateAt.END
            singleLine = true
          }
        }.lparams(wrapContent, wrapContent) {
          below(shadowLayoutId)
          leftMargin = context.dip(8)
          topMargin = context.dip(2)
        }
      }
    }

    override fun bindData(data: TemplateType.B.Data.ItemData) {
      // 图片
      imgTemplateCover.loadRoundedImageUrl(data.imageUrl, context.dip(4))

      // 标记
      if (data.tag.text.isNotEmpty()) {
        // A ViewStub can be inflated only once, so the inflated badge is cached and reused on
        // later binds.
        if (badge == null) {
          badge = viewStub.inflate() as BadgeView
        }
        badge?.visibility = View.VISIBLE
        badge?.setBadge(data.tag)
      } else {
        // Pages are reused, so a badge shown for an earlier item has to be hidden here. If the
        // stub was never inflated, nothing happens.
        badge?.visibility = View.GONE
      }
      // 主要文本
      txtTitle.text = data.title
      // 次要文本
      txtSubtitle.text = data.subtitle
    }
  }
}
