/*
 * Holds one Luka coin order's details. Only orderId is in the constructor, so equals, hashCode and
 * copy use just that field. Every body field starts at an empty, zero or None default.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

data class LukaCoinOrderDetail(
    val orderId: String
) {
    var paymentType = PaymentType.None
    /**
     * 实际支付法币
     */
    var actualCurrencyPrice = 0.0
    /**
     * 实际支付露卡币
     */
    var actualLukaCoinPrice = 0.0
    /**
     * Stays null until a payment time is set.
     */
    var payDateTime : DateTime? = null
    var goodsName = ""
    var goodsImageUrl = ""
    var goodsExtraInfo = ""
    var goodsCount = 0

    var originCurrencyPrice = 0.0
    var originLukaCoinPrice = 0.0

    var hasUserFeedback = false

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
