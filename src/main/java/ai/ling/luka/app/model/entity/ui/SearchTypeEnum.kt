/*
 * Search types whose index equals each constant's ordinal, from 0 to 5, paired with a string key.
 */
package ai.ling.luka.app.model.entity.ui

enum class SearchTypeEnum(val index: Int, val searchType: String) {
    BOOK(0, "book"),
    ALBUM(1, "album"),
    STORY(2, "story"),
    CLASS_SCHEDULE(3, "class_schedule"),
    ALL(4, "all"),
    ARTICLE(5, "article"),
}
