/*
 * Three album kinds whose codes match the first three ActionType strings.
 */
package ai.ling.luka.app.analysis.enum_

enum class AlbumType(val type: String) {
    RECOMMEND("recommend"),
    CONTENT("content"),
    AUTHOR("author")
}
