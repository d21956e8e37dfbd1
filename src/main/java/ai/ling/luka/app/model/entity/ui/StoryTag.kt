/*
 * Serializable story tag; only tagId drives equality, because tagName sits in the body.
 */
package ai.ling.luka.app.model.entity.ui

import java.io.Serializable

/**
 * 讲故事的标签
 */
data class StoryTag(
    val tagId: String
) : Serializable {
    var tagName: String = ""
}
