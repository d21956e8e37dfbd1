/*
 * One search keyword with a Long timestamp; both fields are read-only.
 */
package ai.ling.luka.app.model.entity.ui

data class SearchHistory (
    val keyword: String,
    val timestamp: Long
)
