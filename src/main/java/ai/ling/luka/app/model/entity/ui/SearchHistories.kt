/*
 * Wraps a read-only list of SearchHistory entries, each holding a keyword and timestamp.
 */
package ai.ling.luka.app.model.entity.ui

data class SearchHistories (
    val histories: List<SearchHistory>
)
