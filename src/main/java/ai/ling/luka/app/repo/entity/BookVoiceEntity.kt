/*
 * Holds one book voice option, whose display name gains a follow-reading suffix only when
 * canFollow holds.
 */
package ai.ling.luka.app.repo.entity

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getString
import ai.ling.luka.app.repo.AppRepository

data class BookVoiceEntity(
    val id: String,
    val name: String,
    val tag: String,
    val url: String,
    val ugcId: String,
    val is_follow: Boolean = false
) {
    /**
     * Appends the string resource directly, so name "Mom" becomes "Mom" plus that text with no
     * separator.
     */
    fun getVoiceName(): String {
        return if (canFollow)
            "$name${getString(R.string.book_detail_english_follow)}"
        else name
    }

    // Follow-reading is only offered on the "lukapro" device type
    val canFollow: Boolean
        get() = "lukapro" == AppRepository.deviceType() && is_follow
}
