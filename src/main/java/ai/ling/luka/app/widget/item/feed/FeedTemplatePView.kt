/*
 * A feed item view that shows the items of its bound data as a horizontal ViewPager2 carousel of
 * cards. Each bindData call installs a new ItemAdapter over data.items; its factory creates
 * FeedTemplatePItemView pages and its binder fills each page with one item. Tapping a page reports
 * both the whole data and the tapped item through onItemClick. Each card is a shadowed box whose
 * text area is sized from the screen width and a fixed ratio, with a title, a subtitle and up to
 * three text buttons that open their routes through startActivity.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.view.ShadowLayout
import adapter2.ItemAdapter
import app.ui.theme.ThemeColors

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class FeedTemplatePView(ctx: Context) : BaseItemView<TemplateType.P.Data>(ctx) {

  /**
   * Called with the bound data and the item at the tapped position; the default does nothing.
   */
  var onItemClick: (data: TemplateType.P.Data, itemData: TemplateType.P.Data.ItemData) -> Unit =
      { _, _ -> }

  /**
   * With 12dp horizontal padding and clipToPadding off, pages can still draw inside the padding.
   * clipChildren off lets card shadows draw past the page bounds.
   */
  private val pager = customView<ViewPager2> {
    layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
    horizontalPadding = dip(12)
    clipToPadding = false
    clipChildren = false

    // Keeps one page on each side of the current one laid out.
    offscreenPageLimit = 1
  }

  override fun bindData(data: TemplateType.P.Data) {

    // A fresh adapter is created on every bind, so pages from the previous data are replaced
    // rather than updated.
    pager.adapter = ItemAdapter(data.items) {
      FeedTemplatePItemView(context).apply {
        layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
      }
    }.apply {
      setItemBinder { holder, _, _, item ->
        val itemView = holder.itemView
        // Only FeedTemplatePItemView pages are bound; any other view is left as it is.
        if (itemView is FeedTemplatePItemView) {
          itemView.bindData(item)
        }
      }
      setOnItemClickListener { _, _, position ->
        items[position]?.also {
          onItemClick(data, it)
        }
      }
    }
  }

  private class FeedTemplatePItemView(ctx: Context) :
      BaseItemView<TemplateType.P.Data.ItemData>(ctx) {

    /**
     * Width-to-height ratio of the text area. For example, 1008px of width gives a height of (1008
     * / 1.93).toInt() = 522px.
     */
    private val aspectRatio = 1.93f
    private lateinit var txtTitle: TextView
    private lateinit var txtSubtitle: TextView
    private lateinit var llButtonContainer: LinearLayout

    init {
      // Screen width minus 24dp, which matches the pager's 12dp padding on each side.
      val w = screenWidth - dp(24)
      relativeLayout {
        customView<ShadowLayout> {
          setShadowLeft(dip(8))
          setShadowRight(dip(8))
          setShadowBottom(dip(8))
          setShadowTop(dip(8))
          setBlur(dip(8))
          relativeLayout {
            horizontalPadding = dip(20)
            verticalLayout {
              topPadding = dip(24)
              txtTitle = addText {
                id = View.generateViewId()
                setTextSize(22f)
                textColor = ThemeColors.instance.colorPrimary()
                gravity = Gravity.START
                singleLine = true
              }
              txtSubtitle = addText {
                id = View.generateViewId()
                setTextSize(14f)
                textColor = ThemeColors.instance.parseColor("#888888")
                gravity = Gravity.START
                maxLines = 2
                setLineSpacing(dip(3).toFloat(), 1.2f)
              }.lparams {
                topMargin = dip(14)
              }
            }.lparams(w, (w / aspectRatio).toInt())
            // The button row is pinned to the bottom edge of the card's inner layout.
            llButtonContainer = linearLayout {}.lparams(matchParent, wrapContent) {
              addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
              topMargin = dip(12)
              bottomMargin = dip(24)
            }
          }
        }
      }
    }

    override fun bindData(data: TemplateType.P.Data.ItemData) {

      txtTitle.text = data.title
      txtSubtitle.text = data.subtitle
      if (data.buttons.isNotEmpty()) {
        // Only the first three buttons are shown; any extra ones are dropped.
        data.buttons.take(3).forEach {
          llButtonContainer.addText(it.buttonText) {
            this@addText.layoutParams =
              LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                rightMargin = dip(22)
              }
            id = View.generateViewId()
            setTextSize(14f)
            textColor = ThemeColors.instance.parseColor("#333333")
            gravity = Gravity.START
            singleLine = true
            // Here `it` is the button, so the tap opens that button's own routeUrl.
            onClick { _ ->
              startActivity(context, it.routeUrl)
            }
          }
        }
      }
    }
  }
}
