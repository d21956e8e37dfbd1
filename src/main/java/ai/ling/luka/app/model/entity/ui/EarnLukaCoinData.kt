/*
 * An open base with id, icon URL, name and total coin fields, plus a mutable coinEarned;
 * subclasses may override every member.
 */
package ai.ling.luka.app.model.entity.ui

open class EarnLukaCoinData(
    open val id: String,
    open val iconUrl: String,
    open val name: String,
    open val totalCoin: Int,
    open var coinEarned: Int
)
