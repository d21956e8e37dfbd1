/*
 * Defines the Chinese point-reading modes, word or sentence, each keyed by a string code.
 */
package ai.ling.luka.app.model.entity.ui

enum class ChinesePointReadType(var value: String){
    CHINESE_WORD_MODE("chinese"),
    CHINESE_SENTENCE_MODE("chinese_sentence");
    companion object {
        /**
         * ChinesePointReadType("chinese_sentence") returns CHINESE_SENTENCE_MODE, while any
         * unmatched code falls back to CHINESE_WORD_MODE.
         */
        operator fun invoke(value: String) = values().find { it.value == value } ?: CHINESE_WORD_MODE
    }
}
