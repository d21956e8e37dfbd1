/*
 * Pairs each voice type with its identifying string; parseValue maps a string back to a constant.
 */
package ai.ling.luka.app.model.entity.ui

enum class VoiceType(val value: String) {
    Listen("story"),
    Book("book");

    companion object {
        // 非 book 的值一律按 Listen 处理
        fun parseValue(value: String): VoiceType {
            // The comparison is exact and case-sensitive, so "Book" or "story" both yield Listen.
            return if (Book.value == value) {
                Book
            } else {
                Listen
            }
        }
    }
}
