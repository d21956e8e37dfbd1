/*
 * Turns finger-reading status strings into typed Chinese and English point-read modes, falling
 * back to PointReadModeEntity defaults for unrecognised values.
 */
package ai.ling.luka.app.model.push

import ai.ling.luka.app.model.entity.ui.ChinesePointReadType
import ai.ling.luka.app.model.entity.ui.EnglishPointReadType
import ai.ling.luka.app.model.entity.ui.PointReadModeEntity

import java.io.Serializable

class FingerReadStatusMessage(
    val isStatusOn: Boolean,
    val englishReadingMode: String,
    val chineseReadingMode: String
) : Serializable {
    /**
     * Recomputed on every read; any string other than the two listed, including an empty one,
     * builds a new PointReadModeEntity and returns its defaultChineseMode.
     */
    val chineseReadMode: ChinesePointReadType
        get() = when (chineseReadingMode) {
            "chinese_word_mode" -> ChinesePointReadType.CHINESE_WORD_MODE
            "chinese_sentence_mode" -> ChinesePointReadType.CHINESE_SENTENCE_MODE
            else -> PointReadModeEntity().defaultChineseMode
        }

    /**
     * Matching is exact and case-sensitive, so "English_mode" falls through to defaultEnglishMode
     * rather than ENGLISH.
     */
    val englishReadMode: EnglishPointReadType
        get() = when (englishReadingMode) {
            "english_sentence_chinese_mode" -> EnglishPointReadType.ENGLISH_SENTENCE_AND_TRANSLATE
            "english_sentence_follow_mode" -> EnglishPointReadType.ENGLISH_SENTENCE_FOLLOW_MODE
            "english_follow_mode" -> EnglishPointReadType.ENGLISH_AND_FOLLOW
            "english_chinese_mode" -> EnglishPointReadType.ENGLISH_AND_TRANSLATE
            "english_mode" -> EnglishPointReadType.ENGLISH
            "english_sentence_mode" -> EnglishPointReadType.ENGLISH_SENTENCE
            else -> PointReadModeEntity().defaultEnglishMode
        }
}
