/*
 * Describes a credit purchase order: the credit counts, price, payment method and order date, plus
 * mutable payment-request strings that start empty and a payment status that starts Pending and
 * counts as successful only at Succeed.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class CreditOrderDetail(val orderId: String,
                             val creditCount: Long,
                             val extraCount: Long,
                             val price: Float,
                             val orderNumber: String,
                             val paymentMethod: PaymentMethod,
                             val orderDate: DateTime) {
    var orderInfo = ""
    var nonceStr = ""
    var prepayId = ""
    var sign = ""
    var timeStamp = ""
    var partnerId = ""
    var packageValue = ""
    var paymentStatus: PaymentStatus = PaymentStatus.Pending

    fun getHasExtraCount(): Boolean {
        return extraCount > 0
    }

    fun getReadableOrderDateTime(): String {
        // Moves orderDate into the default time zone before formatting it as year-month-day and
        // 24-hour time with seconds.
        return orderDate.toDateTime(DateTimeZone.getDefault()).toString("yyyy-MM-dd HH:mm:ss")
    }

    fun isPaymentSucceed(): Boolean {
        return paymentStatus == PaymentStatus.Succeed
    }
}
