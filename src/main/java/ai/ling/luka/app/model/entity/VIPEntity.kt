/*
 * Pairs a VIP type with a count and a link string.
 */
package ai.ling.luka.app.model.entity

import ai.ling.api.type.VipTypeEnum

data class VIPEntity(
    val type: VipTypeEnum,
    val number: Int,
    val link: String
)
