/*
 * Serializable price holding origin and actual amounts, tagged with which of two units applies.
 */
package ai.ling.luka.app.model.entity.ui

import java.io.Serializable

data class GoodsPrice(
    val origin: Double,
    val actual: Double,
    val type: Type,
) : Serializable {

    enum class Type {
        LukaCoin, Currency
    }
}
