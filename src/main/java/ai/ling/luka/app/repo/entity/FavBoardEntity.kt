/*
 * Gson-mapped favourite book entry; the JSON keys cover_url, read_duration, read_times, id and
 * name fill the renamed properties.
 */
package ai.ling.luka.app.repo.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, and rank starts at Int.MAX_VALUE, above any assigned rank.
 */
data class FavBoardEntity(
        @SerializedName("cover_url")
        val imageUrl: String? = "",
        @SerializedName("read_duration")
        val readingDuration: Int = 0,
        @SerializedName("read_times")
        var readingTimes: Long = 0,
        @SerializedName("id")
        var bookId: String? = "",
        @SerializedName("name")
        val bookName: String? = "",
        val isbn: String? = "",
        val totalPages: Int = 0,
        val status: Int = 0,
        val algBookId: Int = 0,
        var rank: Int = Int.MAX_VALUE,
        var uri: String? = ""


)
