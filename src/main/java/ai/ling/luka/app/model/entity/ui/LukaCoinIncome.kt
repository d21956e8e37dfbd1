/*
 * Describes one coin income entry, passing its timestamp to BaseLukaCoin, plus currency and coin
 * amounts, extra source text and a route string.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

data class LukaCoinIncome(
    var incomeSourceName: String,
    var incomeDataTime: DateTime
): BaseLukaCoin(incomeDataTime) {
    //金额
    var incomeCurrencyCount: Double = 0.0
    //笑点
    var incomeLukaCoinCount: Double = 0.0

    var incomeSourceExtraInfo: String = ""
    var routeUrl: String = ""
}
