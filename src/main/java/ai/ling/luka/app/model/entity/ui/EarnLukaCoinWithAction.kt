/*
 * Coin-earning task driven by a button or popup; the action and popup fields are set after
 * construction.
 */
package ai.ling.luka.app.model.entity.ui

data class EarnLukaCoinWithAction(
    override val id: String,
    override val iconUrl: String,
    override val name: String,
    override val totalCoin: Int,
    override var coinEarned: Int
) : EarnLukaCoinData(id, iconUrl, name, totalCoin, coinEarned) {
    var isFinished = false
    var buttonText: String = ""
    var clickRoute: String = ""
    var popupTitle: String = ""
    var popupContent: String = ""
    var popupClickRoute: String = ""
    var resultMessage: String = ""

    /**
     * True only when both the popup title and content hold non-blank text.
     */
    val shouldShowDialog: Boolean
        get() = popupTitle.isNotBlank() && popupContent.isNotBlank()
}
