/*
 * Serializable home payload of banners, categories and topic categories; each list defaults to
 * empty when not passed to the constructor.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class BookHomeEntity(
    val banners: List<BannerEntity> = emptyList(),
    val categories: List<Category> = emptyList(),
    val topics: List<BookCategoryEntity> = emptyList()
) : Serializable
