/*
 * Holds one recorded answer and turns its fields into display strings and a progress-bar width
 * ratio, while the UI flips the mutable playing, like and count fields in place.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

data class OptionalQuestionAnswer(
    val id: String,
    val authorName: String,
    val authorAvatar: String,
    val authorGender: Gender,
    val answerUrl: String,
    val answerDurationInSec: Int,
    val answerDate: DateTime,
    var isLiked: Boolean,
    var likedCount: Int,
) : ParentAreaData {

    // UI 水平进度条的最大值定义为 15 秒
    private val maxDurationInSec = 15

    var isPlaying: Boolean = false
    var isLikeViewEnable: Boolean = true

    fun getEncodedAuthorName(): String {
        return when {
            authorName.length <= 1 -> authorName
            // Two or three characters mask only the second one, e.g. "abc" becomes "a*c"; four or
            // more keep just the ends, e.g. "abcd" becomes "a**d".
            authorName.length in 2..3 -> authorName.replaceRange(1 until 2, "*")
            else -> "${authorName.first()}**${authorName.last()}"
        }
    }

    fun getFormattedAnswerDuration(): String {
        return when {
            answerDurationInSec <= 0 -> ""
            // Above 60 seconds splits into minutes and seconds, e.g. 75 gives 1'15"; exactly 60
            // still gives 60".
            answerDurationInSec > 60 -> "${answerDurationInSec / 60}'${answerDurationInSec % 60}\""
            else -> "${answerDurationInSec}\""
        }
    }

    fun getReadableAnswerDate(): String {
        return answerDate.toString("yyyy-MM-dd")
    }

    fun getReadableLikedCount(): String {
        return if (likedCount > 999) "999+" else likedCount.toString()
    }

    /**
     * Ratio against the 15-second maximum, e.g. 6 seconds gives 0.4; 15 or more is capped at 1.0.
     */
    fun getViewWidthFactor(): Float {
        return when {
            answerDurationInSec < maxDurationInSec -> {
                (answerDurationInSec * 1.0f) / maxDurationInSec
            }
            else -> {
                1.0f
            }
        }
    }
}
