/*
 * Builds the result screen shown after buying credits and fills it from a CreditOrderDetail.
 * createView must run first, because it assigns every lateinit text view. bindOrderDetail then
 * takes its Context from txtCreditCount and writes a formatted string into each view. The screen
 * stacks three parts vertically: a shadowed card with a coupon icon, the credit count and the
 * extra-credit count; a total-payment row; and a column of order details. Calling bindOrderDetail
 * or paymentMethodText before createView throws UninitializedPropertyAccessException.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addLabel
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.CreditOrderDetail
import ai.ling.luka.app.model.entity.ui.PaymentMethod
import ai.ling.luka.app.view.ShadowLayout
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class AddCreditResultDetailLayout : PageLayoutBase() {

    /**
     * These views are assigned only inside createView and are later rewritten by bindOrderDetail,
     * so nothing may read them before the view is built.
     */
    private lateinit var txtCreditCount: TextView
    private lateinit var txtExtraCount: TextView
    private lateinit var txtPrice: TextView
    private lateinit var txtOrderNumber: TextView
    private lateinit var txtPaymentMethod: TextView
    private lateinit var txtOrderDateAndTime: TextView

    /**
     * Maps a payment method to its localized label, using txtCreditCount's context, so createView
     * must have run. Any other enum value gives an empty string, which leaves the payment-method
     * line with the label and no value.
     */
    private fun paymentMethodText(paymentMethod: PaymentMethod): String {
        return when (paymentMethod) {
            PaymentMethod.ALiPay -> getContextString(txtCreditCount.context, R.string.add_credit_result_payment_method_is_ali_pay)
            PaymentMethod.WeChatPay -> getContextString(txtCreditCount.context, R.string.add_credit_result_payment_method_is_we_chat)
            PaymentMethod.IAP -> getContextString(txtCreditCount.context, R.string.add_credit_result_payment_method_is_google_pay)
            else -> ""
        }
    }

    override fun createView(context: Context): View {
        val resultView = context.verticalLayout {
            // With 15dp of shadow on every side, the 117dp height set below leaves about 87dp of
            // height for the visible card content.
            val shadowLayout = customView<ShadowLayout> {
                val shadowSize = dip(15)

                setShadowLeft(shadowSize)
                setShadowTop(shadowSize)
                setShadowRight(shadowSize)
                setShadowBottom(shadowSize)
                setRadius(dip(4))
                setBlur(dip(15))
                setShadowColor(ThemeColors.toColorInt("#33000000"))

                relativeLayout {
                    horizontalPadding = dip(16)

                    val iconView = imageView {
                        // A generated id is required because the RelativeLayout rule
                        // rightOf(iconView) refers to the icon by its id.
                        id = View.generateViewId()
                        imageResource = R.drawable.add_credit_coupon
                    }

                    // The icon is a fixed 52dp square and is centered vertically in the card.
                    iconView.layoutParams = RelativeLayout.LayoutParams(dip(52), dip(52)).apply {
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }

                    verticalLayout {
                        txtCreditCount = addText {
                            gravity = Gravity.START or Gravity.CENTER_VERTICAL
                            textSize = 17F
                            textColor = ThemeColors.toColorInt("#E53935")
                            maxLines = 2
                        }

                        txtExtraCount = addText {
                            gravity = Gravity.START
                            textSize = 12F
                            textColor = ThemeColors.toColorInt("#888888")
                            singleLine = true
                        }
                    }.layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        rightOf(iconView)
                        leftMargin = dip(14)
                    }
                }
            }

            shadowLayout.layoutParams = LinearLayout.LayoutParams(matchParent, dip(117))

            val totalPaymentView = relativeLayout {
                horizontalPadding = dip(20)

                addLabel(getContextString(context, R.string.add_credit_result_total_payment)) {
                }

                // The price is pinned to the end edge, and the total-payment label keeps the start
                // edge of the same row.
                txtPrice = addText {
                }.apply {
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                    }
                }
            }

            totalPaymentView.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                topMargin = dip(20)
            }

            verticalLayout {
                horizontalPadding = dip(20)

                addLabel(getContextString(context, R.string.add_credit_records_item_order_charge)) {
                    textSize = 18F
                    textColor = ThemeColors.toColorInt("#E53935")
                }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    bottomMargin = dip(10)
                }

                // The label starts out showing the raw resource string. bindOrderDetail formats
                // that same resource with the order number and replaces it. The same applies to
                // the payment-method and date-time lines below.
                txtOrderNumber = addLabel(getContextString(context, R.string.add_credit_result_order_no)) {
                    textSize = 13F
                    textColor = ThemeColors.toColorInt("#E53935")
                    singleLine = true
                }.apply {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        bottomMargin = dip(6)
                    }
                }

                txtPaymentMethod = addLabel(getContextString(context, R.string.add_credit_result_payment_method)) {
                    textSize = 13F
                    textColor = ThemeColors.toColorInt("#E53935")
                    singleLine = true
                }.apply {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        bottomMargin = dip(6)
                    }
                }

                txtOrderDateAndTime = addLabel(getContextString(context, R.string.add_credit_result_order_date_time)) {
                    textSize = 13F
                    textColor = ThemeColors.toColorInt("#E53935")
                    singleLine = true
                }.apply {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        bottomMargin = dip(6)
                    }
                }
            }.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                topMargin = dip(42)
            }
        }

        return resultView
    }

    fun bindOrderDetail(orderDetail: CreditOrderDetail) {
        val context = txtCreditCount.context
        val totalFormat = getContextString(context, R.string.add_credit_result_total)
        // The count is passed as a string argument, so a creditCount of 100 is inserted as "100"
        // into the localized format.
        val creditCountText = String.format(totalFormat, orderDetail.creditCount.toString())
        // The trailing space is replaced by the coupon icon
        val spannable = SpannableStringBuilder("$creditCountText ")

        // The span covers only the appended trailing space. For a 10-character text plus the
        // space, the length is 11 and the span is [10, 11). Because the span is
        // EXCLUSIVE_EXCLUSIVE, text added later at either end is not absorbed into the icon.
        spannable.setSpan(
            CreditIconSpan(context),
            spannable.length - 1,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        txtCreditCount.text = spannable

        // The extra-count line is shown only when the order reports extra credits. Otherwise it is
        // hidden, so stale text from an earlier bind is never visible.
        if (orderDetail.getHasExtraCount()) {
            txtExtraCount.show()

            val extraCountFormat = getContextString(context, R.string.add_credit_result_extra_credit_count)
            val extraCountText = String.format(extraCountFormat, orderDetail.extraCount.toString())

            txtExtraCount.text = extraCountText
        } else {
            txtExtraCount.hide()
        }

        val priceFormat = getContextString(context, R.string.add_credit_result_price)
        // toInt drops any fractional part before formatting, so a price of 12.9 is shown as 12.
        val priceText = String.format(priceFormat, orderDetail.price.toInt().toString())

        txtPrice.text = priceText

        val orderNumberFormat = getContextString(context, R.string.add_credit_result_order_no)
        val orderNumberText = String.format(orderNumberFormat, orderDetail.orderNumber)

        txtOrderNumber.text = orderNumberText

        val paymentMethodFormat = getContextString(context, R.string.add_credit_result_payment_method)
        // The payment label comes from paymentMethodText, so an unmapped method formats to the
        // prefix followed by nothing.
        val paymentMethodText = String.format(paymentMethodFormat, paymentMethodText(orderDetail.paymentMethod))

        txtPaymentMethod.text = paymentMethodText

        val orderDateTimeFormat = getContextString(context, R.string.add_credit_result_order_date_time)
        // The date and time string comes entirely from CreditOrderDetail; this method only inserts
        // it into the localized template.
        val orderDateTimeText = String.format(orderDateTimeFormat, orderDetail.getReadableOrderDateTime())

        txtOrderDateAndTime.text = orderDateTimeText
    }

    /**
     * Draws the small coupon image, centered vertically against the surrounding text. getDrawable
     * forces the bounds to a 20dp square each time it is called, whatever the resource's intrinsic
     * size. The span's width and height are measured from those bounds, so the icon keeps a fixed
     * size next to the 17sp credit text.
     */
    private class CreditIconSpan(private val ctx: Context) : ImageSpan(ctx, R.drawable.small_coupon, DynamicDrawableSpan.ALIGN_CENTER) {
        override fun getDrawable(): Drawable = super.getDrawable().apply {
            setBounds(0, 0, ctx.dip(20), ctx.dip(20))
        }
    }
}
