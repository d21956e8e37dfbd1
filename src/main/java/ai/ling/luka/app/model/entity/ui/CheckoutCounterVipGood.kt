/*
 * Describes one serializable VIP offer for the checkout counter, with current and original price,
 * a duration given as a count of time units, and a mutable selection flag.
 */
package ai.ling.luka.app.model.entity.ui

import ai.ling.api.type.TimeUnitEnum
import ai.ling.api.type.VipTypeEnum

import java.io.Serializable

data class CheckoutCounterVipGood(
    val id: String,
    val title: String,
    val type: VipTypeEnum,
    val desc: String,
    val link: String,
    val price: Float,
    val originPrice: Float,
    val timeUnit: TimeUnitEnum,
    val timeCount: Int,
    var isSelected: Boolean
): Serializable, CheckoutCounterData
