/*
 * Four action kinds, each paired with a snake_case string in type.
 */
package ai.ling.luka.app.analysis.enum_

enum class ActionType(val type: String) {
    RECOMMEND("recommend"),
    CONTENT("content"),
    AUTHOR("author"),
    READ_GET("read_get")
}
