/*
 * Follow-reading score, completion percentage and latest reading date, with the score turned into
 * a half-step star rating.
 */
package ai.ling.luka.app.model.entity.ui

import androidx.annotation.IntRange
import org.joda.time.DateTime

class EnglishEnlightenmentScore {
    @IntRange(from = 0, to = 100)
    var finishPercentage: Int = 0

    @IntRange(from = 0, to = 100)
    var score: Int = 0

    var latestFollowReadDate : DateTime = DateTime.now()

    var analysisDateTimeString : String = ""

    /**
     * Renders the date as year.month.day, separated by dots.
     */
    fun getFormattedDate() = latestFollowReadDate.toString("yyyy.MM.dd")

    /**
     * Multiples of 20 give whole stars (60 -> 3.0) and other scores the half step above (65 ->
     * 3.5); 0..19 gives 0.5, and out-of-range scores give 0.0.
     */
    fun getRating(): Float {
        return when (score) {
            in 0..19 -> {
                0.5f
            }
            20 -> {
                1.0f
            }
            in 21..39 -> {
                1.5f
            }
            40 -> {
                2.0f
            }
            in 41..59 -> {
                2.5f
            }
            60 -> {
                3.0f
            }
            in 61..79 -> {
                3.5f
            }
            80 -> {
                4.0f
            }
            in 81..99 -> {
                4.5f
            }
            100 -> {
                5.0f
            }
            else -> {
                0.0f
            }
        }
    }
}
