/*
 * Loads article categories and paged article search results over GraphQL and maps the fragments
 * into UI entities. searchArticles sends the caller's PageInfo endCursor, then writes the returned
 * page info back into that same PageInfo. Repeated calls with one PageInfo therefore step through
 * the results 20 at a time.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.ApiTaskExecutorManager
import app.convert.PageInfoMapper
import app.fragment.ArticleCategoryFragment
import app.fragment.ArticleFragment
import ai.ling.luka.app.model.entity.ui.ArticleCategoriesEntity
import ai.ling.luka.app.model.entity.ui.ArticleCategoryEntity
import ai.ling.luka.app.model.entity.ui.ArticleEntity
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.refreshWith
import app.search.ArticleCategoriesQuery
import app.search.SearchArticlesQuery

import com.apollographql.apollo.api.Input

object ArticleSearchRepo {
    /**
     * The cover and the link are stored as the toString of the values the fragment returns.
     */
    private fun ArticleFragment.toArticleEntity() =
        ArticleEntity(
            articleId = this.id(),
            articleCover = this.coverUrl().toString(),
            articleTitle = this.title(),
            articleLink = this.webUrl().toString(),
        )

    /**
     * Extension on a nullable receiver, so a null fragment yields null. searchArticleCategories
     * then removes those nulls with filterNotNull.
     */
    private fun ArticleCategoryFragment?.toArticleCategoryEntity() =
        this?.let { ArticleCategoryEntity(categoryTitle = it.name(), categoryId = it.id()) }

    suspend fun searchArticleCategories(): ArticleCategoriesEntity {
        val apolloClient = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
        // A null response or a null category list gives an entity whose item list is empty.
        return ArticleCategoriesEntity(
            itemData = apolloClient.query(ArticleCategoriesQuery())
                ?.articleCategories?.map { it?.fragments?.articleCategoryFragment.toArticleCategoryEntity() }
                ?.filterNotNull()
                ?: listOf()
        )
    }

    suspend fun searchArticles(
        searchCategory: String,
        keyWord: String,
        pageInfo: PageInfo
    ): List<FeedTemplateData> {
        val apolloClient = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
        return apolloClient.query(
            SearchArticlesQuery(
                Input.fromNullable(20),
                Input.fromNullable(pageInfo.endCursor),
                Input.fromNullable(0),
                Input.fromNullable(""),
                Input.fromNullable(keyWord),
                Input.fromNullable(searchCategory)
            )
        ).also {
            // As in the homepage feed, the paging info is updated before the nodes are mapped. A
            // missing node list returns an empty mutable list.
            it?.articles?.pageInfo?.fragments?.pageInfoFragment?.let { pageInfoFragment ->
                pageInfo.refreshWith(PageInfoMapper.toPageInfo(pageInfoFragment))
            }
        }?.articles?.nodes?.map { it.fragments.articleFragment.toArticleEntity() }?.toMutableList() ?: arrayListOf()

    }

}
