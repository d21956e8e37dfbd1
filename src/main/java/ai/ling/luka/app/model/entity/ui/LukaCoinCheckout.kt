/*
 * Records one coin check-in; a check-in can still be made only when checkoutDate's day of year
 * equals today's and the result isn't Succeed.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

data class LukaCoinCheckout(
    val checkoutDate: DateTime,
    var checkoutResult: Result,
    val checkoutProfit: Int,
) {
    enum class Result{None, Succeed, Failed}

    val canCheckout get() = checkoutDate.dayOfYear == DateTime.now().dayOfYear && checkoutResult != Result.Succeed
}
