/*
 * Holds the search extra names as private constants and exposes each through several functions
 * that return the same string, so every caller's name maps to one key.
 */
package ai.ling.luka.app.unit.search

/**
 * Extras of the search screens, under the names their senders and readers use
 */
object SearchIntentKeys {

    private const val SEARCH_TYPE = "search_type"
    private const val STORY = "story"
    private const val BOOK = "book"
    private const val KEYWORD = "keyword"
    private const val PARAMS = "search_params"
    private const val TITLE = "title"

    /**
     * getSearchTypeKey, getTypeKey and searchTypeKey all return the same key, so the sender and
     * the reader may use any of them.
     */
    fun getSearchTypeKey() = SEARCH_TYPE
    fun getTypeKey() = SEARCH_TYPE
    fun searchTypeKey() = SEARCH_TYPE

    fun getStoryType() = STORY
    fun storySearchType() = STORY

    fun getBookType() = BOOK
    fun getBookTypeValue() = BOOK

    fun keywordKey() = KEYWORD
    fun getKeywordKey() = KEYWORD

    fun paramsKey() = PARAMS
    fun getSearchParamsKey() = PARAMS

    fun titleKey() = TITLE
    fun getTitleKey() = TITLE
    val keyTitle = TITLE
}
