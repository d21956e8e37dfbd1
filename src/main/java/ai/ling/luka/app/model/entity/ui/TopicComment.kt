/*
 * Holds a comment with its author, body, date, like state and nested replies of the same type, and
 * derives display text for the date and like count.
 */
package ai.ling.luka.app.model.entity.ui

import java.io.Serializable
import org.joda.time.DateTime

data class TopicComment(
    val id: String,
    val authorName: String,
    val authorAvatar: String,
    val body: String,
    val answerDate: DateTime,
    var isLiked: Boolean = false,
    var likedCount: Int = 0,
    val replies: MutableList<TopicComment> = mutableListOf(),
    var totalReplayCount: Int = 0
) : ParentAreaData, Serializable {
    val readableCommentDate: String
        get() {
            // The Joda pattern keeps only year, month and day, so the time of day is dropped.
            return answerDate.toString("yyyy-MM-dd")
        }

    val readableLikedCount: String
        get() {
            // Caps the display, so 1000 likes shows "999+" while 999 shows "999".
            return if (likedCount > 999) {
                "999+"
            } else {
                "$likedCount"
            }
        }

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var isLikeViewEnable: Boolean = true

    companion object {
        const val restrictedContent = "key_restricted_content"
    }
}
