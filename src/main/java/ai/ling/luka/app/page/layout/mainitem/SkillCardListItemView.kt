/*
 * Builds a home-page list card for a SkillBlock: a ShadowLayout holding a rounded, single-color
 * panel with a square cover image on the left, a title and up to two subtitle lines to its right,
 * and an optional badge over the image's lower-left corner. The init block creates the views once
 * and keeps them in the lateinit fields. bindData then fills them for each block. It inflates the
 * badge from a ViewStub only the first time a block with badge text is bound, and hides it again
 * for blocks without one.
 */
package ai.ling.luka.app.page.layout.mainitem

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.model.entity.ui.SkillBlock
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.BadgeView
import ai.ling.skel.utils.DisplayUtils
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.viewStub
import org.jetbrains.anko.wrapContent
import app.model.homepage.WidthAdapter
import app.ui.theme.ThemeColors

class SkillCardListItemView(val ctx: Context): BaseItemView<SkillBlock>(ctx) {

    private lateinit var imgIcon: ImageView
    private lateinit var txtTitle: TextView
    private lateinit var txtSubTitle: TextView
    /**
     * Holds the badge's place until the first block with badge text is bound; after that badgeView
     * is used instead and this stub must not be inflated again.
     */
    private lateinit var viewStub: ViewStub
    private var badgeView: BadgeView? = null

    init {
        customView<ShadowLayout> {
            setShadowLeft(DisplayUtils.dpToPx(context, 20f))
            setShadowRight(DisplayUtils.dpToPx(context, 20f))
            setShadowBottom(DisplayUtils.dpToPx(context, 10f))
            setShadowTop(DisplayUtils.dpToPx(context, 10f))
            setBlur(DisplayUtils.dpToPx(context, 20f))
            // This value is used below as the width of the whole inner panel, not only of the
            // icon.
            val actualIconWidth = WidthAdapter.toScreenWidth(context, 335f)
            // 图标为正方形, 边长按卡片宽度的比例计算
            val actualIconHeight = (actualIconWidth / 3.16).toInt()

            // Turned off so the shadow, and the badge pushed 3dp left by a negative margin, can
            // draw past this layout's bounds instead of being cut off.
            clipChildren = false
            clipToPadding = false

            relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(
                    actualIconWidth,
                    WidthAdapter.scaleByRate(context, 335f, 2.58f)
                )
                // Both gradient stops are the same color, so the panel is a flat fill with 4dp
                // rounded corners.
                backgroundDrawable = GradientDrawable().apply {
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    setColors(intArrayOf(ThemeColors.colorSecondary, ThemeColors.colorSecondary))
                    cornerRadius = dip(4).toFloat()
                }

                topPadding = dip(12)
                bottomPadding = dip(12)

                rightPadding = dip(16)
                imgIcon = imageView {
                    // A generated id is needed because the text column below is placed with
                    // rightOf(imgIcon), and RelativeLayout rules find siblings by id.
                    id = View.generateViewId()
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    backgroundResource = R.drawable.placeholder_major_card
                }.lparams {
                    // Both sides use the derived icon size; for a 1000 px panel that is 1000 /
                    // 3.16 = 316.45, truncated to 316 px.
                    width = actualIconHeight
                    height = actualIconHeight
                    leftMargin = dip(12)
                }

                clipChildren = false
                clipToPadding = false

                // 封面标签
                viewStub = viewStub {
                    layoutResource = R.layout.view_badge
                }.lparams(wrapContent, wrapContent) {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    // Lifts the badge by 11% of the icon side above the panel's bottom padding,
                    // e.g. 316 * 0.11 = 34.76, truncated to 34 px.
                    bottomMargin = (actualIconHeight * 0.11f).toInt()
                    // Panel width minus icon side minus 28dp; with a 1000 px panel, a 316 px icon
                    // and a density of 3 this gives 1000 - 316 - 84 = 600 px.
                    rightMargin = actualIconWidth - actualIconHeight - dip(28)
                    leftMargin = -dip(3)
                }
                verticalLayout {
                    txtTitle = addTextDefaults {
                        id = View.generateViewId()
                        textSize = 18f
                        textColor = ThemeColors.colorPrimary
                        gravity = Gravity.START
                        singleLine = true
                    }.lparams {
                        topMargin = dip(8)
                    }
                    txtSubTitle = addTextDefaults {
                        id = View.generateViewId()
                        textSize = 14f
                        textColor = ThemeColors.parseColor("#888888")
                        gravity = Gravity.START
                        maxLines = 2
                    }.lparams {
                        topMargin = dip(8)
                    }
                }.lparams {
                    leftMargin = dip(16)
                    rightOf(imgIcon)
                }
            }
        }
    }

    /**
     * Reports zero on every side; a new Rect is built on each call.
     */
    override fun getPadding(): Rect? {
        return Rect(0,0,0,0)
    }

    override fun bindData(data: SkillBlock) {
        imgIcon.loadImageUrl(data.imageUrl)
        txtTitle.text = data.title
        txtSubTitle.text = data.subTitle
        if (data.badge.text.isNotEmpty()) {
            if (badgeView == null) {
                // ViewStub.inflate replaces the stub in its parent and can run only once, so the
                // result is kept in badgeView and reused for later bindings; the cast requires the
                // root of view_badge to be a BadgeView.
                badgeView = viewStub.inflate() as BadgeView
            }
            // Set back to VISIBLE on every binding because an earlier binding with empty badge
            // text may have hidden this same view.
            badgeView?.visibility = View.VISIBLE
            badgeView?.setBadge(data.badge)
        } else {
            // If the stub was never inflated nothing happens here, since an uninflated ViewStub
            // draws nothing.
            badgeView?.visibility = View.GONE
        }
    }
}
