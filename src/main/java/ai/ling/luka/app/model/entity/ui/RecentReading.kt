/*
 * Pairs a date string with a times count and a mutable isMax flag.
 */
package ai.ling.luka.app.model.entity.ui

data class RecentReading(
    var date: String,
    var times: Int,
    var isMax: Boolean
) {
}
