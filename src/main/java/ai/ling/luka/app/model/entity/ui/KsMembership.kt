/*
 * Membership details usable as feed template data, with expiry formatted for display.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

data class KsMembership(
    val nickname: String,
    val avatar: String,
    val phoneNumber: String,
    val isValid: Boolean,
    val expireAt: DateTime
) : FeedTemplateDataAdapter() {

    var quavoVexRole: RoleEntity = RoleEntity()

    fun getReadableExpireDate(): String {
        // Dot-separated four-digit year, two-digit month and day.
        return expireAt.toString("yyyy.MM.dd")
    }
}
