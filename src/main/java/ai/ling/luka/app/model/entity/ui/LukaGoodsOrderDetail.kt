/*
 * Holds one goods order's payment details. Only orderId feeds equals and hashCode, and every body
 * field starts blank, None or Pending until it is set.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

data class LukaGoodsOrderDetail(
    val orderId: String
) {
    var payDateTime: DateTime? = null
    var goodsName = ""
    var paymentMethod = PaymentMethod.None
    /**
     * 订单信息
     */
    var orderInfo = ""
    /**
     * 订单相关信息（nonceStr，prepayId，sign，timeStamp，partnerId，packageValue）
     */
    var nonceStr = ""
    var prepayId = ""
    var sign = ""
    var timeStamp = ""
    var partnerId = ""
    var packageValue = ""
    var paymentStatus = PaymentStatus.Pending

    /**
     * True only when paymentStatus is Succeed; Pending or any other status gives false.
     */
    val isPaymentSucceed: Boolean get() = paymentStatus == PaymentStatus.Succeed

    enum class PaymentType {
        // 使用法币支付
        Currency,
        // 使用露卡币支付
        LukaCoin,
        // 使用露卡币和法币组合支付
        CurrencyAndLukaCoin,
        None
    }
}
