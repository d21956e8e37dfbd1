/*
 * Loads the first-level categories of one type through a single category-list query. It maps each
 * root category and its subcategories into UI entities, caches the list from the last successful
 * load, and posts the result as an event. getMainCategories picks the event from the type.
 * loadCategories is internal so other repos can post under their own event while filling the same
 * cache.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.CategoryTypeEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.MainCategory
import ai.ling.luka.app.model.entity.ui.MainCategoryType
import ai.ling.luka.app.model.entity.ui.SecondCategory
import app.category.CategoryListQuery

/**
 * The first-level categories of stories and picture books, with their subcategories. The last
 * list loaded is kept in [categories].
 */
object CategoryRepo {

    /**
     * Every caller of loadCategories shares this cache, so a bound-album load replaces story or
     * picture-book categories that were loaded earlier.
     */
    val categories: MutableList<MainCategory> = mutableListOf()

    /**
     * Returns the cached list itself, so a caller holding it sees later loads.
     */
    fun getCategoryList(): List<MainCategory> = categories

    /**
     * Posts GET_STORY_MAIN_CATEGORY or GET_PICTURE_BOOK_MAIN_CATEGORY.
     */
    fun getMainCategories(type: MainCategoryType) {
        // Only BOOK picks the picture-book event; every other type is treated as story.
        val eventType = if (type == MainCategoryType.BOOK) EventType.GET_PICTURE_BOOK_MAIN_CATEGORY else EventType.GET_STORY_MAIN_CATEGORY
        loadCategories(type, eventType)
    }

    internal fun loadCategories(type: MainCategoryType, eventType: EventType) {
        ApiTaskExecutorManager.createExecutor<CategoryListQuery.Data> { data, e, _ ->
            val list = data?.rootCategories()?.map { root ->
                MainCategory(root.id()).apply {
                    categoryName = root.name() ?: ""
                    categoryImageUrl = root.coverUrl()?.toString() ?: ""
                    backgroundColors = root.backgroundColor().orEmpty()
                    categoryType = type
                    subcategories = root.subCategories()?.map { sub ->
                        SecondCategory(sub.id()).apply { categoryName = sub.name() ?: "" }
                    }.orEmpty()
                }
            }.orEmpty()
            // The cache is replaced only on success. On error the mapped list is still posted with
            // the error, and it is empty when there is no data.
            if (e == null) {
                categories.clear()
                categories.addAll(list)
            }
            ResponseEventPoster.postResult(list, eventType, e)
        }?.updateData(CategoryListQuery(if (type == MainCategoryType.BOOK) CategoryTypeEnum.BOOK else CategoryTypeEnum.STORY))
    }
}
