/*
 * Groups banners, categories and topics; each list defaults to empty when the constructor omits
 * it.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class StoryHomeEntity(
    val banners: List<BannerEntity> = emptyList(),
    val categories: List<Category> = emptyList(),
    val topics: List<CategoriesAlbums> = emptyList()
) : Serializable
