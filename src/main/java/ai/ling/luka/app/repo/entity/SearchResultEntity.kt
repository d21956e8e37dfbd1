/*
 * Bundles track and album lists; implementing Serializable lets instances use Java object
 * serialization.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class SearchResultEntity(
    val tracks: List<StoryEntity>,
    val albums: List<StoryAlbumEntity>,
) : Serializable
