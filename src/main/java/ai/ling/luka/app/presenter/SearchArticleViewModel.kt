/*
 * Article search ViewModel: fetchCategories builds a category list that always starts with an
 * "all" entry, and the two article calls load pages through ArticleSearchRepo. Results are
 * published through SingleLiveEvent fields exposed as read-only LiveData. refreshArticle fetches
 * into a fresh PageInfo and then copies it into the shared pageInfo. fetchMoreArticle passes the
 * shared pageInfo to the repo directly, and both calls set hasNoMorePage from pageInfo.hasNextPage
 * afterwards.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.ArticleCategoriesEntity
import ai.ling.luka.app.model.entity.ui.ArticleCategoryEntity
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.repo.ArticleSearchRepo
import ai.ling.luka.app.utils.SingleLiveEvent
import android.app.Application
import androidx.lifecycle.LiveData

class SearchArticleViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Paging state shared across calls; refreshArticle resets it through refreshWith, and
     * fetchMoreArticle hands it to the repo.
     */
    private val pageInfo = PageInfo()

    /**
     * Built once with an empty id and marked selected; this same instance heads every fetched
     * list, so its isSelected state carries across fetches.
     */
    private val allCategory = run {
        val name: String = getAppString(R.string.all)
        ArticleCategoryEntity(name, "").apply { isSelected = true }
    }

    private val categories = SingleLiveEvent<ArticleCategoriesEntity>()

    fun fetchCategories() {
        launchTask {
            val categoriesEntity = ArticleSearchRepo.searchArticleCategories()
            // For example, three repo categories yield a list of four, with "all" first.
            val list = mutableListOf(allCategory).apply {
                addAll(categoriesEntity.itemData)
            }

            categories.value = ArticleCategoriesEntity(list)
        }
    }

    private val refreshedArticles = SingleLiveEvent<List<FeedTemplateData>>()
    private val moreArticles = SingleLiveEvent<List<FeedTemplateData>>()

    private val hasNoMorePage = SingleLiveEvent<Boolean>()

    fun fetchMoreArticle(searchCategory: String, keyWord: String) {
        launchTask {
            val loadedArticles = ArticleSearchRepo.searchArticles(searchCategory, keyWord, pageInfo)
            moreArticles.value = loadedArticles

            // Read after the repo call, so it reflects the page just loaded.
            hasNoMorePage.value = !pageInfo.hasNextPage
        }
    }

    fun getCategories(): LiveData<ArticleCategoriesEntity> {
        return categories
    }

    fun getRefreshedArticles(): LiveData<List<FeedTemplateData>> {
        return refreshedArticles
    }

    fun getMoreArticles(): LiveData<List<FeedTemplateData>> {
        return moreArticles
    }

    fun getHasNoMorePage(): LiveData<Boolean> {
        return hasNoMorePage
    }

    /**
     * Both filters default to empty strings when omitted.
     */
    fun refreshArticle(searchCategory: String = "", keyWord: String = "") {
        launchTask {
            // If the search throws, refreshWith is skipped and the shared pageInfo keeps its
            // earlier state.
            val tmpPageInfo = PageInfo()
            val articles = ArticleSearchRepo.searchArticles(searchCategory, keyWord, tmpPageInfo)
            pageInfo.refreshWith(tmpPageInfo)

            refreshedArticles.value = articles
            hasNoMorePage.value = !pageInfo.hasNextPage
        }
    }
}
