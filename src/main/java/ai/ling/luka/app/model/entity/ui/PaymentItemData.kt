package ai.ling.luka.app.model.entity.ui

/**
 * 下单商品数据
 */
data class PaymentItemData(
    // 最终支付价格
    val price: Float,
    // 原价格
    val originPrice: Float,
    // 商品列表
    val goods: List<CheckoutCounterVipGood>,
    // 设备id
    val deviceId: String
)
