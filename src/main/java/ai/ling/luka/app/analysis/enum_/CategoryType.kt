/*
 * Category kinds book and story, matching the codes in AudioSourceType.
 */
package ai.ling.luka.app.analysis.enum_

enum class CategoryType(val type: String) {
    BOOK("book"),
    STORY("story")
}
