/*
 * Category keyed by id; isSelected and categoryName sit outside equality and copy.
 */
package ai.ling.luka.app.model.entity.ui

data class SecondCategory(
    val categoryId: String
) {

    var isSelected: Boolean = false

    var categoryName: String = ""

}
