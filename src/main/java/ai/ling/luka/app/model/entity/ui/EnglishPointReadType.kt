/*
 * Point-reading modes, each tied to a string key.
 */
package ai.ling.luka.app.model.entity.ui

enum class EnglishPointReadType(var value: String) {
    ENGLISH("english"),
    // 英译中
    ENGLISH_AND_TRANSLATE("english_chinese"),
    // 跟读模式
    ENGLISH_AND_FOLLOW("english_follow_read"),
    // 例句
    ENGLISH_SENTENCE("english_sentence"),
    // 例句+翻译
    ENGLISH_SENTENCE_AND_TRANSLATE("english_sentence_chinese"),
    // 例句跟读
    ENGLISH_SENTENCE_FOLLOW_MODE("english_sentence_read"),
    ;
    companion object {
        /**
         * Lets EnglishPointReadType(value) look up a mode by key with a linear scan; an unknown
         * key falls back to ENGLISH rather than failing.
         */
        operator fun invoke(value: String): EnglishPointReadType {
            for (i in values()) {
                if (i.value == value) {
                    return i
                }
            }
            return ENGLISH
        }
    }
}
