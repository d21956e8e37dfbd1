package ai.ling.luka.app.repo.entity

import java.io.Serializable

/**
 * Story专辑详情实体
 */
data class StoryAlbumDetailEntity(
    val album: StoryAlbumEntity,
    val tracks: List<StoryEntity>
): Serializable
