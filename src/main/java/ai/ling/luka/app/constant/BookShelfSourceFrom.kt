/*
 * Pairs each bookshelf source with a numeric index and a string tag.
 */
package ai.ling.luka.app.constant

enum class BookShelfSourceFrom(val index: Int, val sourceFrom: String) {
    NORMAL(1, "normal"),
    CLOCKIN(2, "clockin")
}
