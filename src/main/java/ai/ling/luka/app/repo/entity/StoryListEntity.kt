/*
 * Wraps a track list; its StoryEntity elements are Serializable too.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class StoryListEntity(
        val tracks: List<StoryEntity>
) : Serializable
