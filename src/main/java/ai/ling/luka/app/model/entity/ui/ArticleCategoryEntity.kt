/*
 * Article category feed item; isSelected sits outside equals, hashCode and copy.
 */
package ai.ling.luka.app.model.entity.ui

data class ArticleCategoryEntity(
    var categoryTitle: String = "",
    var categoryId: String = ""
) : FeedTemplateDataAdapter() {
    var isSelected = false
}
