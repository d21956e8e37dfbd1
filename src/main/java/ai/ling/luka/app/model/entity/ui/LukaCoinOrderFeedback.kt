/*
 * Carries a user's feedback text and mobile number about one ordered item.
 */
package ai.ling.luka.app.model.entity.ui

data class LukaCoinOrderFeedback(
    val orderId: String,
    val content: String,
    val mobileNumber: String,
    val goodsName: String
)
