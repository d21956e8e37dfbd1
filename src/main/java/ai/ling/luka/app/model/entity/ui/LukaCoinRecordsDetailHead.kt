/*
 * Groups a user's Luka coin profile with separate income and outcome record lists, which both
 * start empty.
 */
package ai.ling.luka.app.model.entity.ui

class LukaCoinRecordsDetailHead {
    var userLukaCoinProfile = UserLukaCoinProfile("")
    val lukaCoinIncomeRecords = mutableListOf<BaseLukaCoin>()
    val lukaCoinOutcomeRecords = mutableListOf<BaseLukaCoin>()
}
