/*
 * Builds one list row in code with Anko, showing a name, an optional sub name, a coin amount with
 * an icon, and a cash amount. The init block creates every view once and keeps references in the
 * lateinit fields. bindData then only changes text, visibility and color, so it can run again each
 * time the row is given new data. The name column is bounded by a guideline at 75% of the width.
 * The cash text, coin icon and coin text are laid out from the right edge leftward, each one
 * anchored to the view created before it.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.formatPrice
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.LukaCoinIncome
import ai.ling.skel.utils.DisplayUtils
import app.ui.theme.ThemeColors

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.constraint.layout.guideline
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.textColor

class IncomeCoinItemView(context: Context) : BaseItemView<LukaCoinIncome>(context) {
    /**
     * These are assigned only inside init; reading any of them before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var txtName: TextView
    private lateinit var txtSubName: TextView
    private lateinit var txtCash: TextView
    private lateinit var imgCoin: ImageView
    private lateinit var txtCoin: TextView

    init {
        constraintLayout {
            // Vertical guideline at 75% of the width; the name column ends here
            val secondColumnLeft = guideline {
                id = View.generateViewId()
            }.apply {
                // A guideline takes its position from guidePercent, so the 0×0 size is not used
                // for placement.
                layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                    orientation = ConstraintLayout.LayoutParams.VERTICAL
                    guidePercent = 0.75f
                    validate()
                }
            }

            txtName = addTextDefaults {
                id = View.generateViewId()
                textSize = 15f
                textColor = ThemeColors.parse("#222222")
                maxLines = 1
                gravity = Gravity.START
            }.apply {
                // Width 0 means match constraints, so the name fills the space from the parent's
                // left edge to the guideline once applyConstraintSet connects it. Until then it
                // has no horizontal constraints.
                layoutParams = ConstraintLayout.LayoutParams(dip(0), ConstraintLayout.LayoutParams.WRAP_CONTENT)
            }

            txtSubName = addTextDefaults {
                id = View.generateViewId()
                textSize = 12f
                textColor = ThemeColors.parse("#888888")
            }.apply {
                layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    // Hanging under txtName and pinned to the parent bottom makes the sub name the
                    // second link of the packed chain. Together the two lines sit centered
                    // vertically in the row.
                    leftToLeft = txtName.id
                    topToBottom = txtName.id
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    topMargin = dip(1)
                    validate()
                }
            }

            txtCash = addTextDefaults {
                id = View.generateViewId()
                textSize = 12f
                textColor = ThemeColors.parse("#333333")
            }.apply {
                // Height 0 with top and bottom tied to the parent makes the cash text span the
                // full 58dp row height.
                layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, 0).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    leftMargin = dip(1)
                    validate()
                }
            }

            imgCoin = imageView {
                id = View.generateViewId()
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageResource(R.drawable.ic_income_lukacoin)
            }.lparams(dip(18), dip(18)) {
                // The icon is centered vertically on txtCash and placed directly to its left. The
                // coin text is then placed left of the icon.
                topToTop = txtCash.id
                bottomToBottom = txtCash.id
                rightToLeft = txtCash.id
                validate()
            }

            txtCoin = addTextDefaults {
                id = View.generateViewId()
                textSize = 12f
                textColor = ThemeColors.parse("#FF7A1A")
            }.apply {
                // Height 0 between the icon's top and bottom gives the coin text the icon's 18dp
                // height, so the two line up.
                layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, 0).apply {
                    topToTop = imgCoin.id
                    bottomToBottom = imgCoin.id
                    rightToLeft = imgCoin.id
                    rightMargin = dip(3)
                    validate()
                }
            }

            // This must run after every view exists, because the chain refers to txtSubName.id and
            // secondColumnLeft.id.
            applyConstraintSet {
                // Name and sub name form a packed vertical chain
                txtName {
                    connect(
                        TOP to TOP of ConstraintSet.PARENT_ID,
                        BOTTOM to TOP of txtSubName.id,
                        LEFT to LEFT of ConstraintSet.PARENT_ID,
                        RIGHT to RIGHT of secondColumnLeft.id
                    )
                    verticalChainStyle = ConstraintSet.CHAIN_PACKED
                }
            }
        }.let {
            // For example, a 1080px-wide screen at density 3 gives 1080 − 120 = 960px for the
            // width. The height is fixed at 58dp.
            val width = DisplayUtils.getScreenWidth(context) - it.context.dip(40)
            it.layoutParams = LinearLayout.LayoutParams(width, it.context.dip(58))
        }
    }

    override fun bindData(data: LukaCoinIncome) {
        txtName.text = data.incomeSourceName
        // Both null and "" hide the sub name. Since txtName is chained to it, the chain layout
        // then decides the name's position without it.
        if (data.incomeSourceExtraInfo.isNullOrEmpty()) {
            txtSubName.hide()
        } else {
            txtSubName.show()
            txtSubName.text = data.incomeSourceExtraInfo
        }
        // Zero and positive counts are placed into the add-format string. Negative counts show
        // only the formatted number. Both branches set the same color.
        if (data.incomeLukaCoinCount >= 0) {
            txtCoin.text = String.format(getAppString(R.string.income_detail_add_lukacoin),
                data.incomeLukaCoinCount.toLong().formatPrice())
            txtCoin.textColor = Color.parseColor("#FF7A1A")
        } else {
            txtCoin.text = data.incomeLukaCoinCount.toLong().formatPrice()
            txtCoin.textColor = Color.parseColor("#FF7A1A")
        }
        // Only an amount exactly equal to 0.0 hides the cash text. Any other value, negative ones
        // included, is passed unformatted to the format string.
        if (data.incomeCurrencyCount == 0.0) {
            txtCash.hide()
        } else {
            txtCash.show()
            txtCash.text = String.format(getAppString(R.string.identify_result_income_price), data.incomeCurrencyCount)
        }
    }

}
