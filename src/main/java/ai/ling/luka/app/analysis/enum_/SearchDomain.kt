/*
 * Search scopes, each exposed as a snake_case string in domain.
 */
package ai.ling.luka.app.analysis.enum_

enum class SearchDomain(val domain: String) {
    HOME("home"),
    BOOK("book"),
    STORY("story"),
    CLASS_SCHEDULE("class_schedule")
}
