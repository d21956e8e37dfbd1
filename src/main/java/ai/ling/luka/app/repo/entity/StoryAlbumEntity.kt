package ai.ling.luka.app.repo.entity

import java.io.Serializable

/**
 * Story专辑实体
 */
data class StoryAlbumEntity(
    val id: String,
    val title: String,
    val author: String,
    val cover_url_small: String,
    val cover_url_middle: String,
    val cover_url_large: String,
    val is_favorite: Boolean
) : Serializable
