package ai.ling.luka.app.unit.search.history

/**
 * Where the search history of each kind is kept
 */
object SearchHistoryKeys {
    fun getStoryHistoryKey() = "search_history_story"
    fun getBookHistoryKey() = "search_history_book"
}
