/*
 * Coin task tracked by progress counters, which sit outside the constructor, so equals and copy
 * ignore them.
 */
package ai.ling.luka.app.model.entity.ui

data class EarnLukaCoinWithProgress(
    override val id: String,
    override val iconUrl: String,
    override val name: String,
    override val totalCoin: Int,
    override var coinEarned: Int,
) : EarnLukaCoinData(id, iconUrl, name, totalCoin, coinEarned) {
    var currentProgress: Int = 0
    var totalProgress: Int = 0
}
