/*
 * Describes a credit item with its price; extra credit defaults to zero and isSelected is its only
 * mutable state.
 */
package ai.ling.luka.app.model.entity

data class CreditItem constructor(
    val collectionId: String,
    val id: String,
    val credit: Long,
    val price: Float,
    val extraCredit: Long = 0L
) {

    val readableExtraCredit: String
        get() {
            return extraCredit.toString()
        }

    /**
     * False for zero, which is the default, and for negative values.
     */
    val shouldShowExtraCredit
        get() = extraCredit > 0

    var isSelected: Boolean = false
}
