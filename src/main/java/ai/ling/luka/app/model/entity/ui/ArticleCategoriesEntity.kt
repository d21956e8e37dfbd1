/*
 * Feed item that wraps a whole list of article categories as one template entry.
 */
package ai.ling.luka.app.model.entity.ui

data class ArticleCategoriesEntity(
    val itemData: List<ArticleCategoryEntity>
) : FeedTemplateDataAdapter()
