package ai.ling.luka.app.repo.entity

import java.io.Serializable

/**
 * Story专辑列表实体
 */
data class StoryAlbumListEntity(
    val albums: List<StoryAlbumEntity>
): Serializable
