package ai.ling.luka.app.model.entity.ui

/**
 * Only three states exist; there is no cancelled or unknown value.
 */
enum class PaymentStatus {
    Pending,    // 支付中
    Succeed,    // 支付成功
    Failed,     // 支付失败
}
