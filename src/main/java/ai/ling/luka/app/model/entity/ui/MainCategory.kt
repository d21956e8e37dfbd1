/*
 * Top-level category for display, with its subcategories; equality and hashing use only
 * categoryId, not the mutable fields.
 */
package ai.ling.luka.app.model.entity.ui

data class MainCategory(
    val categoryId: String
) {
    var categoryImageUrl = ""
    var categoryName = ""
    var backgroundColors = emptyList<String>()
    var categoryType = MainCategoryType.STORY
    var subcategories: List<SecondCategory> = ArrayList()
}
