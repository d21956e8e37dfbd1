/*
 * Holds the English and Chinese point-read mode lists and the current choice for each; both
 * current choices start at the defaults.
 */
package ai.ling.luka.app.model.entity.ui

class PointReadModeEntity {

    val defaultEnglishMode = EnglishPointReadType.ENGLISH
    val defaultChineseMode = ChinesePointReadType.CHINESE_WORD_MODE

    var currentEnglishType = defaultEnglishMode
    var currentChineseType = defaultChineseMode
    /**
     * The default mode is placed first, so at construction it sits at index 0; the list holds six
     * English modes.
     */
    val allEnglishModes = arrayListOf(
        defaultEnglishMode,
        EnglishPointReadType.ENGLISH_AND_TRANSLATE,
        EnglishPointReadType.ENGLISH_AND_FOLLOW,
        EnglishPointReadType.ENGLISH_SENTENCE,
        EnglishPointReadType.ENGLISH_SENTENCE_AND_TRANSLATE,
        EnglishPointReadType.ENGLISH_SENTENCE_FOLLOW_MODE
        )
    /**
     * Two Chinese modes, with the default first at index 0.
     */
    val allChineseModes = arrayListOf(defaultChineseMode, ChinesePointReadType.CHINESE_SENTENCE_MODE)



}
