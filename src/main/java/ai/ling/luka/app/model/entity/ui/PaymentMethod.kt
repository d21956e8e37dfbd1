package ai.ling.luka.app.model.entity.ui

/**
 * None names no payment channel, unlike the three values above.
 */
enum class PaymentMethod {
    WeChatPay,  // 微信支付
    ALiPay,     // 支付宝支付

    IAP,        // IAP内购

    None
}
