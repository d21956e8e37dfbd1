/*
 * Carries a user's coin figures for a feed template; data-class equality compares only
 * userNickname, since the rest live in the body.
 */
package ai.ling.luka.app.model.entity.ui

data class UserLukaCoinProfile (
        val userNickname: String
): FeedTemplateDataAdapter() {
    var lukaCoinBalance: Long = 0L
    var lukaCoinIncomeOfToday: Double = 0.0
    var lukaCoinOutcomeOfToday: Double = 0.0
    var userAvatarUrl: String = ""
    var lukaCoinCheckoutList: List<LukaCoinCheckout> = emptyList()
}
