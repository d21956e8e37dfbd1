/*
 * Field-less feed item type that marks an empty article search result.
 */
package ai.ling.luka.app.model.entity.ui

class ArticleSearchEmptyEntity : FeedTemplateDataAdapter()
