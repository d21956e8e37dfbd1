/*
 * Builds a 64 dp tall bottom bar for a checkout page, with a price on the left and a pay button on
 * the right, inside a ShadowLayout that draws a 1 dp shadow only along its top edge. createView
 * must run first, because it stores the context and assigns every lateinit view that
 * setPayClickable and updatePrice later use. updatePrice then switches the bar between a cash
 * price in yuan and a coin price. Taps on the button are forwarded to onPayClick.
 */
package ai.ling.luka.app.page.layout

import ai.ling.lib.skel.extension.withAlpha
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.formatPrice
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.view.ShadowLayout
import app.ui.theme.ThemeColors

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID

import java.text.DecimalFormat

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor

class CheckoutCounterBottomLayout : PageLayoutBase() {
    /**
     * Kept from createView so updatePrice can load string resources later.
     */
    private lateinit var context: Context
    private lateinit var txtPrice: TextView
    private lateinit var txtDiscountPrice: TextView
    private lateinit var ivCoin: ImageView

    private lateinit var btnPay: Button

    /**
     * Invoked on every tap of btnPay; the default does nothing, so callers assign it to react to
     * payment.
     */
    var onPayClick: () -> Unit = {}

    override fun createView(context: Context): View {
        this.context = context

        // ankoView creates the ShadowLayout so its shadow properties can be set in the block
        // below.
        return context.ankoView({ ctx -> AnkoInternals.initiateView(ctx, ShadowLayout::class.java) }, 0) {
            id = View.generateViewId()

            shadowLeft = dip(0)
            shadowRight = dip(0)
            shadowTop = dip(1)
            shadowBottom = dip(0)
            shadowColor = ThemeColors.instance.toColorInt("#33000000").withAlpha(.1f)
            blur = dip(1)
            radius = dip(0)

            constraintLayout {
                // 拦截点击事件，不向下层传递
                setOnClickListener {  }

                // Fixed at 152 by 40 dp, vertically centred and pinned 18 dp from the right edge.
                btnPay = button {
                    id = View.generateViewId()

                    textSize = 15f
                    setTextColor(Color.WHITE)
                    setOnClickListener {
                        onPayClick.invoke()
                    }
                }.lparams(dip(152), dip(40)) {
                    rightToRight = PARENT_ID
                    bottomToBottom = PARENT_ID
                    topToTop = PARENT_ID
                    rightMargin = dip(18)
                }

                // The coin icon anchors the price row, and txtPrice is constrained to its right,
                // so it must exist before txtPrice is laid out.
                ivCoin = imageView {
                    id = View.generateViewId()
                    imageResource = R.drawable.ic_luka_coin_small
                }.lparams(dip(20), dip(20)) {
                    bottomToBottom = PARENT_ID
                    topToTop = PARENT_ID
                    leftToLeft = PARENT_ID

                    leftMargin = dip(16)
                }

                // Caps the width at 7 ems on one line and cuts the end with an ellipsis when the
                // price is longer.
                txtPrice = addTextDefaults {
                    id = View.generateViewId()

                    textSize = 20f
                    maxLines = 1
                    maxEms = 7
                    textColor = Color.parseColor("#333333")
                    ellipsize = TextUtils.TruncateAt.END
                }.lparams {
                    leftToRight = ivCoin.id
                    bottomToBottom = PARENT_ID
                    topToTop = PARENT_ID

                    leftMargin = dip(2)
                }

                // Constrained to txtPrice's top and bottom, so it sits on the same row 10 dp after
                // the price.
                txtDiscountPrice = addTextDefaults {
                    id = View.generateViewId()

                    textSize = 14f
                    maxLines = 1
                    textColor = Color.parseColor("#333333")
                    ellipsize = TextUtils.TruncateAt.END
                }.lparams {
                    leftToRight = txtPrice.id
                    bottomToBottom = txtPrice.id
                    topToTop = txtPrice.id

                    leftMargin = dip(10)
                }
            }.layoutParams = FrameLayout.LayoutParams(matchParent, dip(64))

        }
    }

    /**
     * Changes only clickability; the button text and background stay as updatePrice last set them.
     */
    fun setPayClickable(isClickable: Boolean) {
        btnPay.isClickable = isClickable
    }

    /**
     *   balance 用户余额
     *   price 实际价格
     *   rmb 实际价格单位：元
     *   originRmb 原价格单位：元
     **/
    fun updatePrice(balance: Long, price: Long, rmb: Float, originRmb: Float) {
        // Any positive rmb selects cash pricing; balance and price are not read in this branch.
        if (rmb > 0.0f) {
            ivCoin.hide()

            // The float is shown as Kotlin prints it, for example 9.9f becomes "9.9", without the
            // two-decimal formatting used for the discount.
            txtPrice.text = "$rmb"

            if (originRmb > rmb) {
                txtDiscountPrice.show()
                // Shows the saving after the label, for example originRmb 12.0 and rmb 9.9 give
                // "2.10", because DecimalFormat "0.00" rounds the float difference to two places.
                txtDiscountPrice.text = context.getContextString(R.string.ai_ling_luka_checkout_text_discount) + "${DecimalFormat("0.00").format(originRmb - rmb)}"
            }

            btnPay.text = context.getContextString(R.string.add_credit_button_pay_now)
        } else {
            // An rmb of zero or below means the price is paid in coins from the balance.
            txtDiscountPrice.hide()

            ivCoin.show()

            txtPrice.text = (price).formatPrice()

            // For example, a balance of 50 and a price of 80 show the add-credit text, while a
            // balance equal to the price counts as enough to pay.
            btnPay.text =
                if (balance < price) { context.getContextString(R.string.ai_ling_luka_base_text_please_add_credit) }
                else { context.getContextString(R.string.add_credit_button_pay_now) }

            // The gradient's 20 dp corner radius is half the 40 dp button height, which gives
            // fully rounded ends.
            btnPay.backgroundDrawable =
                if (balance < price) {
                    createGradientDrawable(
                        listOf(ThemeColors.instance.toColorInt("#F2B705"), ThemeColors.instance.toColorInt("#FFD66B")),
                        btnPay.dip(20)
                    )
                } else {
                    createGradientDrawable(
                        listOf(ThemeColors.instance.toColorInt("#F2B705"), ThemeColors.instance.toColorInt("#FFD66B")),
                        btnPay.dip(20)
                    )
                }
        }
    }
}
