/*
 * Renders one selectable credit purchase option as an 80dp card. init builds the view tree once
 * and keeps references to the outer card and the three text views. bindData restyles and refills
 * those views from a CreditItem each time it runs. Selection switches the card background and the
 * count and price text colors between two sets, and the extra-credit badge in the top end corner
 * is shown only when the item asks for it.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.CreditItem
import app.ui.theme.ThemeColors

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class CreditItemView(ctx: Context) : BaseItemView<CreditItem>(ctx) {
    private lateinit var rootContainerView: View
    private lateinit var txtExtraCredit: TextView
    private lateinit var txtLukaCoinCount: TextView
    private lateinit var txtPrice: TextView

    override fun bindData(data: CreditItem) {
        // The selected and unselected states each use one fixed fill color.
        val background = if (data.isSelected) {
            ThemeColors.toColorInt("#2F80ED")
        } else {
            ThemeColors.toColorInt("#E0E0E0")
        }
        // The gradient helper takes a list of colors, so the chosen color is passed twice to get a
        // uniform fill.
        val backgroundColors = listOf(background, background)
        rootContainerView.backgroundDrawable = createGradientDrawable(backgroundColors, dip(6))

        // Both branches assign both text colors, so a selected state from an earlier bindData call
        // does not carry over to an unselected item.
        if (data.isSelected) {
            txtLukaCoinCount.textColor = ThemeColors.colorSecondary
            txtPrice.textColor = ThemeColors.colorSecondary
        } else {
            txtLukaCoinCount.textColor = ThemeColors.toColorInt("#AAAAAA")
            txtPrice.textColor = ThemeColors.toColorInt("#AAAAAA")
        }

        // Visibility is also set in both branches for the same reason. The badge text is filled
        // only when the badge is shown, using the extra_luka_coin format with readableExtraCredit
        // as its argument.
        if (data.shouldShowExtraCredit) {
            show(txtExtraCredit)
            txtExtraCredit.text = String.format(context.getContextString(R.string.extra_luka_coin), data.readableExtraCredit)
        } else {
            hide(txtExtraCredit)
        }

        txtLukaCoinCount.text = data.credit.toString()
        // toInt drops any fractional part before formatting, so a price of 9.99 shows as 9 in the
        // price_format string.
        txtPrice.text = String.format(context.getContextString(R.string.price_format), data.price.toInt().toString())
    }

    init {
        // This outer card fills the parent width and is the view that receives the selection
        // background in bindData.
        rootContainerView = relativeLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, dip(80))
            // The badge is pinned to the top end corner and starts visible until bindData decides.
            txtExtraCredit = addTextDefaults {
                verticalPadding = dip(4)
                horizontalPadding = dip(8)
                backgroundResource = R.drawable.bg_red_angle
                textSize = 12f
                textColor = ThemeColors.colorSecondary
            }.lparams(wrapContent, wrapContent) {
                alignParentEnd()
            }
            relativeLayout {
                // The container gets a generated id so that the price text can use RelativeLayout
                // rules to sit below it and align with its left edge.
                val container = linearLayout {
                    id = View.generateViewId()
                    gravity = Gravity.CENTER_VERTICAL
                    txtLukaCoinCount = addTextDefaults {
                        includeFontPadding = false
                        textSize = 24f
                        textColor = ThemeColors.colorSecondary
                    }
                    imageView {
                        imageResource = R.drawable.coin
                    }.lparams(dip(20), dip(20))
                }
                txtPrice = addTextDefaults {
                    textSize = 12f
                }.lparams(wrapContent, wrapContent) {
                    below(container)
                    sameLeft(container)
                }
            }.lparams(wrapContent, wrapContent) {
                topMargin = dip(18)
                horizontalMargin = dip(13)
            }
        }
    }
}
