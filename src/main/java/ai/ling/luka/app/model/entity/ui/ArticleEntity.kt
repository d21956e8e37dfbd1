/*
 * Article feed item; every field defaults to an empty string, so it can be built with no
 * arguments.
 */
package ai.ling.luka.app.model.entity.ui

data class ArticleEntity(
    var articleId: String = "",
    var articleTitle: String = "",
    var articleCover: String = "",
    var articleLink: String = ""
) : FeedTemplateDataAdapter()
