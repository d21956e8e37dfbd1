/*
 * Lays out one row for a LukaCoinOutcome: the view tree is built once in init, and bind fills it
 * for each item. A name on the left runs up to a 75% width guideline, with a strip of tag chips
 * under it; the two are packed as a vertical chain. On the right, the cash amount sits at the
 * edge, and the coin icon and coin count are chained leftwards from it. Each bind call sets the
 * texts, hides the cash or the tags when they are empty, and rebuilds the tag chips from scratch.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.formatPrice
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.LukaCoinOutcome
import ai.ling.skel.utils.DisplayUtils
import app.ui.theme.ThemeColors

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.constraint.layout.guideline
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.wrapContent

class OutcomeCoinItemView(context: Context): BaseItemView<LukaCoinOutcome>(context) {
    /**
     * All five views are assigned inside init, so they are ready before bind can run.
     */
    private lateinit var txtName: TextView
    private lateinit var llTags: LinearLayout
    private lateinit var txtCash: TextView
    private lateinit var imgCoin: ImageView
    private lateinit var txtCoin: TextView

    init {
        constraintLayout {
            // Vertical guideline at 75% of the width; the name column ends here
            val guide = guideline {
                id = generateViewId()
            }.lparams(width = 0, height = 0) {
                orientation = ConstraintLayout.LayoutParams.VERTICAL
                guidePercent = 0.75f
            }

            txtName = addTextDefaults {
                id = generateViewId()
                textSize = 15f
                textColor = ThemeColors.textColorMain("#222222")
                maxLines = 1
                gravity = Gravity.NO_GRAVITY
            }.lparams(width = dip(0), height = wrapContent) {
                leftToLeft = PARENT_ID
                rightToRight = guide.id
                topToTop = PARENT_ID
            }

            llTags = linearLayout {
                id = generateViewId()
                orientation = LinearLayout.HORIZONTAL
                backgroundColor = ThemeColors.textColorMain("#EEEEEE")
                topPadding = dip(5)
            }.lparams(width = wrapContent, height = wrapContent) {
                // The tag strip starts at the name's left edge and sits below it, and its bottom
                // is tied to the parent so it can join the vertical chain.
                leftToLeft = txtName.id
                topToBottom = txtName.id
                bottomToBottom = PARENT_ID
            }

            txtCash = addTextDefaults {
                id = generateViewId()
                textSize = 12f
                textColor = ThemeColors.textColorMain("#333333")
            }.lparams(width = wrapContent, height = 0) {
                rightToRight = PARENT_ID
                topToTop = PARENT_ID
                bottomToBottom = PARENT_ID
            }

            imgCoin = imageView {
                id = generateViewId()
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageResource(R.drawable.ic_coin_cream)
            }.lparams(width = dip(18), height = dip(18)) {
                topToTop = txtCash.id
                // The icon is anchored to the left of the cash text and centred on it vertically,
                // with a 1dp gap.
                rightToLeft = txtCash.id
                bottomToBottom = txtCash.id
                rightMargin = dip(1)
            }

            txtCoin = addTextDefaults {
                id = generateViewId()
                textSize = 12f
                textColor = ThemeColors.textColorMain("#FF7A1A")
            }.lparams(width = wrapContent, height = 0) {
                // The coin count sits to the left of the icon and matches its vertical bounds, so
                // the three right-hand views line up.
                topToTop = imgCoin.id
                rightToLeft = imgCoin.id
                bottomToBottom = imgCoin.id
                rightMargin = dip(3)
            }

            // Linking the name's bottom to the tag strip's top closes a two-way chain with llTags;
            // CHAIN_PACKED then keeps both together and centres the pair vertically in the 58dp
            // row.
            applyConstraintSet {
                txtName {
                    connect(
                        TOP to TOP of PARENT_ID,
                        BOTTOM to TOP of llTags.id,
                        LEFT to LEFT of PARENT_ID,
                        RIGHT to RIGHT of guide.id
                    )
                    verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                }
            }
        }.apply {
            // The row has a fixed size: the screen width minus 40dp, by 58dp high.
            layoutParams = LinearLayout.LayoutParams(
                DisplayUtils.getScreenWidth(context) - dip(40),
                dip(58)
            )
        }
    }

    override fun bind(data: LukaCoinOutcome) {
        txtName.text = data.outcomeSourceName

        // The coin count is converted to Long, formatted by formatPrice, and then placed into the
        // coin_name_s format string.
        txtCoin.text = getAppString(R.string.coin_name_s).format(formatPrice(data.outcomeLukaCoinCount.toLong()))

        // The test is an exact comparison with 0.0, so 0.0 hides the cash, while 12.5 shows it,
        // formatted through the unit_yuan string.
        if (data.outcomeCurrencyCount == 0.0) {
            txtCash.hide()
        } else {
            txtCash.show()
            val unit = getAppString(R.string.unit_yuan)
            txtCash.text = unit.format(data.outcomeCurrencyCount)
        }

        // A null tag list and an empty one are treated alike: the strip is hidden.
        if (data.tags.isNullOrEmpty()) {
            llTags.hide()
        } else {
            llTags.show()
            // Rows are reused across binds, so the old chips must be removed first; otherwise each
            // bind would add its chips to the previous ones.
            llTags.removeAllViews()

            data.tags?.forEach {
                val textView = TextView(context).apply {
                    text = it.name
                    textSize = 10f
                    textColor = Color.WHITE
                    // The when covers every TagType, so each chip gets a coloured rounded
                    // background that matches its type.
                    backgroundResource = when(it.type) {
                        LukaCoinOutcome.TagType.FollowReadVoice -> R.drawable.bg_lightsalmon_radius_10
                        LukaCoinOutcome.TagType.PointReadVoice -> R.drawable.bg_orange_radius_10
                        LukaCoinOutcome.TagType.DalteNixVoice -> R.drawable.bg_mediumseagreen_radius_10
                        LukaCoinOutcome.TagType.None -> R.drawable.bg_skyblue_radius_10
                    }
                    gravity = Gravity.CENTER
                    // Every chip is a fixed 55 by 15dp, with a 10dp gap after it.
                    layoutParams = LinearLayout.LayoutParams(dip(55), dip(15)).apply {
                        rightMargin = dip(10)
                    }
                }

                llTags.addView(textView)
            }
        }
    }
}
