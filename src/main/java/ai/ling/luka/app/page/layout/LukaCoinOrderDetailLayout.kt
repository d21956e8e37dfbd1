/*
 * Builds a detail screen for one order paid with coins, cash or both, and fills it from a
 * LukaCoinOrderDetail. createView must run before bindOrderDetail or updateQuestionVisibility,
 * because it assigns the lateinit view fields that those methods write to. The top card is a
 * ShadowLayout that wraps a nested constraint layout holding the goods image, name, type and
 * count, and the original coin and cash prices. Below the card, the price formula row, a divider
 * and the order information rows stack vertically, each tied by topToBottom to the view above it.
 * The payment time and the question entry start hidden, and binding reveals them from the order's
 * state; a tap on either question view calls onHasQuestionClick.
 */
package ai.ling.luka.app.page.layout

import ai.ling.lib.skel.extension.withAlpha
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addLabel
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.formatPrice
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.LukaCoinOrderDetail
import ai.ling.luka.app.view.ShadowLayout
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.joda.time.DateTimeZone
import app.ui.theme.ThemeColors

class LukaCoinOrderDetailLayout : PageLayoutBase() {

    /**
     * Assigned only inside createView; reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imgGoods: ImageView
    private lateinit var txtGoodsName: TextView
    private lateinit var txtTypeAndNum: TextView
    private lateinit var txtOriginalCoin: TextView
    private lateinit var txtActualCoin: TextView
    private lateinit var txtOriginalCash: TextView
    private lateinit var txtActualCash: TextView
    private lateinit var txtOrderNumber: TextView
    private lateinit var txtPaymentMethod: TextView
    private lateinit var txtPaymentTime: TextView
    private lateinit var txtQuestion: TextView
    private lateinit var imgQuestion: ImageView

    /**
     * Defaults to a no-op, so taps before the owner assigns a handler do nothing. The click
     * listeners read this property at click time, so a handler assigned after createView still
     * takes effect.
     */
    var onHasQuestionClick: () -> Unit = {}

    override fun createView(context: Context): View {
        // 初始化布局文件
        return context.constraintLayout {
            val slItem = customView<ShadowLayout> {
                // Every view gets a generated id because sibling constraints refer to views by id,
                // and a view without one cannot be used as a constraint anchor.
                id = View.generateViewId()

                // A 10dp shadow inset on every side eats into the card's fixed 125dp height, so
                // the inner content has less room than the outer size suggests.
                shadowLeft = dip(10)
                shadowRight = dip(10)
                shadowTop = dip(10)
                shadowBottom = dip(10)
                blur = dip(10)
                radius = dip(8)
                shadowColor = ThemeColors.instance.toColorInt("#33000000").withAlpha(0.1f)

                constraintLayout {
                    imgGoods = imageView {
                        id = View.generateViewId()
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }.lparams(dip(52), dip(65)) {
                        leftToLeft = PARENT_ID
                        topToTop = PARENT_ID
                        topMargin = dip(21)
                        leftMargin = dip(16)
                    }

                    // Declared before the goods name because the name's rightToLeft constraint
                    // reads this view's id. Its 40dp right margin leaves room for the 20dp coin
                    // icon plus its 2dp gap on the right.
                    txtOriginalCoin = addText {
                        id = View.generateViewId()
                        textSize = 22f
                        textColor = Color.parseColor("#FF7A1A")
                        maxLines = 1
                    }.lparams {
                        topToTop = PARENT_ID
                        rightToRight = PARENT_ID
                        topMargin = dip(20)
                        rightMargin = dip(40)
                    }

                    txtGoodsName = addText {
                        id = View.generateViewId()
                        textSize = 17f
                        textColor = Color.parseColor("#222222")
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        gravity = Gravity.START
                    }.lparams {
                        // Left and right anchors with a width of 0 make the name stretch between
                        // the image and the coin price. A long name is cut to one line with an
                        // ellipsis instead of pushing into the price.
                        leftToRight = imgGoods.id
                        rightToLeft = txtOriginalCoin.id
                        topToTop = imgGoods.id
                        width = dip(0)
                        leftMargin = dip(10)
                        rightMargin = dip(10)
                    }

                    txtTypeAndNum = addText {
                        id = View.generateViewId()
                        textSize = 12f
                        textColor = Color.parseColor("#333333")
                    }.lparams {
                        leftToLeft = txtGoodsName.id
                        topToBottom = txtGoodsName.id
                        topMargin = dip(6)
                    }

                    // 原价旁的卢卡币图标
                    val imgOriginalCoinIcon = imageView {
                        id = View.generateViewId()
                        imageResource = R.drawable.shape_layer
                    }.lparams(dip(20), dip(20)) {
                        leftToRight = txtOriginalCoin.id
                        topToTop = txtOriginalCoin.id
                        bottomToBottom = txtOriginalCoin.id
                        leftMargin = dip(2)
                    }

                    txtOriginalCash = addText {
                        id = View.generateViewId()
                        textSize = 14f
                        textColor = Color.parseColor("#333333")
                    }.lparams {
                        // Right-aligned with the coin icon's right edge, so the cash price lines
                        // up under the end of the coin price.
                        rightToRight = imgOriginalCoinIcon.id
                        topToBottom = imgOriginalCoinIcon.id
                        topMargin = dip(8)
                    }
                }
            }.lparams(matchParent, dip(125))

            // The label anchors the left edge for every row below it, since those rows use its id
            // in leftToLeft.
            val txtActualPriceLabel = addLabel(getAppString(R.string.luka_coin_order_formula)) {
                id = View.generateViewId()
                textSize = 15f
                textColor = Color.parseColor("#FF7A1A")
            }.lparams(wrapContent, wrapContent) {
                topToBottom = slItem.id
                leftToLeft = PARENT_ID
                topMargin = dip(20)
                leftMargin = dip(20)
            }

            // The actual-price row is built from right to left. Cash is pinned to the parent's
            // right edge, the icon sits left of the cash, and the coin amount sits left of the
            // icon. Each view must exist before the next one reads its id.
            txtActualCash = addText {
                id = View.generateViewId()
                textSize = 12f
                textColor = Color.parseColor("#333333")
            }.lparams {
                topToTop = txtActualPriceLabel.id
                bottomToBottom = txtActualPriceLabel.id
                rightToRight = PARENT_ID
                rightMargin = dip(20)
            }

            // 实付价格旁的卢卡币图标
            val imgActualCoinIcon = imageView {
                id = View.generateViewId()
                imageResource = R.drawable.shape_layer
            }.lparams(dip(20), dip(20)) {
                topToTop = txtActualPriceLabel.id
                bottomToBottom = txtActualPriceLabel.id
                rightToLeft = txtActualCash.id
                rightMargin = dip(4)
            }

            // Reads as "coin amount, icon, cash" on screen, while all three stay centred
            // vertically on the formula label.
            txtActualCoin = addText {
                id = View.generateViewId()
                textSize = 16f
                textColor = Color.parseColor("#FF7A1A")
            }.lparams(wrapContent, wrapContent) {
                topToTop = txtActualPriceLabel.id
                bottomToBottom = txtActualPriceLabel.id
                rightToLeft = imgActualCoinIcon.id
                rightMargin = dip(2)
            }

            val divider = view {
                id = View.generateViewId()
                backgroundColor = Color.parseColor("#EEEEEE")
            }.lparams(0, 1) {
                topToBottom = txtActualPriceLabel.id
                leftToLeft = txtActualPriceLabel.id
                rightToRight = txtActualCash.id
                topMargin = dip(20)
            }

            // 订单信息标题
            val txtOrderInfoLabel = addLabel(getAppString(R.string.luka_coin_order_detail_goods_info)) {
                id = View.generateViewId()
                textSize = 18f
                textColor = Color.parseColor("#FF7A1A")
            }.lparams(wrapContent, wrapContent) {
                topToBottom = divider.id
                leftToLeft = txtActualPriceLabel.id
                topMargin = dip(20)
            }

            txtOrderNumber = addText {
                id = View.generateViewId()
                textSize = 13f
                textColor = Color.parseColor("#333333")
                gravity = Gravity.START
            }.lparams(wrapContent, wrapContent) {
                topToBottom = txtOrderInfoLabel.id
                leftToLeft = txtActualPriceLabel.id
                topMargin = dip(20)
            }

            txtPaymentMethod = addText {
                id = View.generateViewId()
                textSize = 13f
                textColor = Color.parseColor("#333333")
                gravity = Gravity.START
            }.lparams(wrapContent, wrapContent) {
                topToBottom = txtOrderNumber.id
                leftToLeft = txtActualPriceLabel.id
                topMargin = dip(10)
            }

            // Hidden until binding finds a payment time, so unpaid orders show no empty time row.
            txtPaymentTime = addText {
                id = View.generateViewId()
                textSize = 13f
                textColor = Color.parseColor("#888888")
                gravity = Gravity.START
                hide()
            }.lparams(wrapContent, wrapContent) {
                topToBottom = txtPaymentMethod.id
                leftToLeft = txtActualPriceLabel.id
                topMargin = dip(10)
            }

            // Placed 26dp below the payment time row. The text beside it is centred on this icon,
            // so the two move together.
            imgQuestion = imageView {
                id = View.generateViewId()
                imageResource = R.drawable.coin_order_detail_question
                hide()
                setOnClickListener {
                    onHasQuestionClick()
                }
            }.lparams(dip(20), dip(20)) {
                topToBottom = txtPaymentTime.id
                leftToLeft = txtActualPriceLabel.id
                topMargin = dip(26)
            }

            // Shares the icon's click handler, so tapping either the icon or the text has the same
            // effect.
            txtQuestion = addLabel(getAppString(R.string.luka_coin_order_detail_question)) {
                id = View.generateViewId()
                textSize = 13f
                textColor = Color.parseColor("#FF7A1A")
                hide()
                setOnClickListener {
                    onHasQuestionClick()
                }
            }.lparams(wrapContent, wrapContent) {
                topToTop = imgQuestion.id
                bottomToBottom = imgQuestion.id
                leftToRight = imgQuestion.id
                leftMargin = dip(8)
            }

        }
    }

    /**
     * Copies every field of the order into the views built by createView. The question entry's
     * visibility comes from the feedback flag, so a rebind overrides any earlier
     * updateQuestionVisibility call.
     */
    fun bindOrderDetail(lukaCoinOrderDetail: LukaCoinOrderDetail) {

        imgGoods.loadImageUrl(lukaCoinOrderDetail.goodsImageUrl)

        txtGoodsName.text = lukaCoinOrderDetail.goodsName

        // The format string gets the extra info first and the count second, so the string
        // resource's placeholders must follow that order.
        val typeAndNumText =
            String.format(getAppString(R.string.luka_coin_order_goods_info), lukaCoinOrderDetail.goodsExtraInfo, lukaCoinOrderDetail.goodsCount)

        this.txtTypeAndNum.text = typeAndNumText

        // Both coin prices are converted to Long before formatPrice, so they always show as whole
        // coin amounts.
        txtOriginalCoin.text = lukaCoinOrderDetail.originLukaCoinPrice.toLong().formatPrice()
        txtActualCoin.text = lukaCoinOrderDetail.actualLukaCoinPrice.toLong().formatPrice()

        /**
         * 商品原价（元）
         */
        if (lukaCoinOrderDetail.originCurrencyPrice != 0.0) {
            txtOriginalCash.text = String.format(getAppString(R.string.yuan_price_format), lukaCoinOrderDetail.originCurrencyPrice)
        }
        /**
         * 商品实际价格（元）
         */
        if (lukaCoinOrderDetail.actualCurrencyPrice != 0.0) {
            txtActualCash.text = String.format(getAppString(R.string.yuan_price_format), lukaCoinOrderDetail.actualCurrencyPrice)
        }

        // Always set, whatever the payment state, with the order id placed into the order-number
        // format string.
        txtOrderNumber.text = String.format(getAppString(R.string.luka_coin_order_number), lukaCoinOrderDetail.orderId)

        // The when covers all four payment types. None yields an empty name, so the payment-method
        // row still shows its label but with a blank value.
        val paymentMethod = when (lukaCoinOrderDetail.paymentType) {
            LukaCoinOrderDetail.PaymentType.Currency -> getAppString(R.string.real_money_payment)
            LukaCoinOrderDetail.PaymentType.CurrencyAndLukaCoin -> getAppString(R.string.real_money_and_luka_coin_payment)
            LukaCoinOrderDetail.PaymentType.LukaCoin -> getAppString(R.string.luka_coin_payment)
            LukaCoinOrderDetail.PaymentType.None -> ""
        }
        txtPaymentMethod.text = String.format(getAppString(R.string.luka_coin_paymethod), paymentMethod)

        //付款时间，如果订单还没有支付则不显示
        if (lukaCoinOrderDetail.payDateTime == null) {
            txtPaymentTime.hide()
        } else {
            txtPaymentTime.show()
            lukaCoinOrderDetail.payDateTime?.let { dateTime ->
                txtPaymentTime.text =
                    String.format(getAppString(R.string.luka_coin_payment_time), dateTime.toDateTime(DateTimeZone.getDefault()).toString("yyyy-MM-dd HH:mm:ss"))
            }
        }

        // The question entry is shown only while hasUserFeedback is false. For example, once
        // feedback exists, a rebind hides both views.
        updateQuestionVisibility(!lukaCoinOrderDetail.hasUserFeedback)

    }

    /**
     * Toggles the icon and the text together so they never disagree. It can be called on its own
     * after binding, but only once createView has assigned both views.
     */
    fun updateQuestionVisibility(visible: Boolean) {
        if (visible) {
            imgQuestion.show()
            txtQuestion.show()
        } else {
            imgQuestion.hide()
            txtQuestion.hide()
        }

    }

}
