/*
 * Translates finger-reading settings between the app's UI enums and the GraphQL API enums, and
 * sends a mutation that sets a device's word finger-reading switch together with its English and
 * Chinese modes. The update method turns the UI modes into API enums before building the mutation.
 * Its callback turns the server's returned fragment back into UI types and posts them as an event,
 * so callers get the result through ResponseEventPoster rather than as a return value. Each
 * converter, in either direction, falls back to a word-level default for any value it does not
 * list.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.ChineseFingerReadingModeEnum
import ai.ling.api.type.WordFingerReadingModeEnum
import app.about.UpdateFingerReadingSwitcherAndModeMutation
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.ChinesePointReadType
import ai.ling.luka.app.model.entity.ui.EnglishPointReadType
import ai.ling.luka.app.model.entity.ui.PointReadStatusAndType

import com.apollographql.apollo.api.Input

object PointReadSettingRepo {

    /**
     * Converts the UI Chinese mode to the API enum for the mutation; any value other than the two
     * listed becomes CHINESE_WORD_MODE.
     */
    fun toChineseFingerReadingMode(type: ChinesePointReadType): ChineseFingerReadingModeEnum {
        return when(type) {
            ChinesePointReadType.CHINESE_WORD_MODE -> ChineseFingerReadingModeEnum.CHINESE_WORD_MODE
            ChinesePointReadType.CHINESE_SENTENCE_MODE -> ChineseFingerReadingModeEnum.CHINESE_SENTENCE_MODE
            else -> ChineseFingerReadingModeEnum.CHINESE_WORD_MODE
        }
    }

    /**
     * Reverses toChineseFingerReadingMode for server responses; any API value other than the two
     * listed is read back as CHINESE_WORD_MODE.
     */
    fun toChinesePointReadType(mode: ChineseFingerReadingModeEnum): ChinesePointReadType {
        return when(mode) {
            ChineseFingerReadingModeEnum.CHINESE_WORD_MODE -> ChinesePointReadType.CHINESE_WORD_MODE
            ChineseFingerReadingModeEnum.CHINESE_SENTENCE_MODE -> ChinesePointReadType.CHINESE_SENTENCE_MODE
            else -> ChinesePointReadType.CHINESE_WORD_MODE
        }
    }

    /**
     * Maps each of the six listed English UI types to its own API mode; anything else is sent as
     * ENGLISH_MODE.
     */
    fun toWordFingerReadingMode(type: EnglishPointReadType): WordFingerReadingModeEnum {
        return when(type) {
            EnglishPointReadType.ENGLISH -> WordFingerReadingModeEnum.ENGLISH_MODE
            EnglishPointReadType.ENGLISH_AND_TRANSLATE -> WordFingerReadingModeEnum.ENGLISH_CHINESE_MODE
            EnglishPointReadType.ENGLISH_AND_FOLLOW -> WordFingerReadingModeEnum.ENGLISH_FOLLOW_MODE
            EnglishPointReadType.ENGLISH_SENTENCE -> WordFingerReadingModeEnum.ENGLISH_SENTENCE_MODE
            EnglishPointReadType.ENGLISH_SENTENCE_AND_TRANSLATE -> WordFingerReadingModeEnum.ENGLISH_SENTENCE_CHINESE_MODE
            EnglishPointReadType.ENGLISH_SENTENCE_FOLLOW_MODE -> WordFingerReadingModeEnum.ENGLISH_SENTENCE_FOLLOW_MODE
            else -> WordFingerReadingModeEnum.ENGLISH_MODE
        }
    }

    /**
     * Reverses toWordFingerReadingMode, so any of the six listed types comes back unchanged after
     * a round trip, while an unlisted API value reads as ENGLISH.
     */
    fun toEnglishPointReadType(mode: WordFingerReadingModeEnum): EnglishPointReadType {
        return when(mode) {
            WordFingerReadingModeEnum.ENGLISH_MODE -> EnglishPointReadType.ENGLISH
            WordFingerReadingModeEnum.ENGLISH_CHINESE_MODE -> EnglishPointReadType.ENGLISH_AND_TRANSLATE
            WordFingerReadingModeEnum.ENGLISH_FOLLOW_MODE -> EnglishPointReadType.ENGLISH_AND_FOLLOW
            WordFingerReadingModeEnum.ENGLISH_SENTENCE_MODE -> EnglishPointReadType.ENGLISH_SENTENCE
            WordFingerReadingModeEnum.ENGLISH_SENTENCE_CHINESE_MODE -> EnglishPointReadType.ENGLISH_SENTENCE_AND_TRANSLATE
            WordFingerReadingModeEnum.ENGLISH_SENTENCE_FOLLOW_MODE -> EnglishPointReadType.ENGLISH_SENTENCE_FOLLOW_MODE
            else -> EnglishPointReadType.ENGLISH
        }
    }

    /**
     * Returns nothing; the outcome arrives later as an UPDATE_FINGER_READ_STATUS_AND_READ_MODE
     * event.
     */
    fun updateFingerReadingSwitcherAndMode(deviceId:String, wordPointReadStatus:Boolean, englishMode: EnglishPointReadType,
                                           chineseMode: ChinesePointReadType) {
        val wordFingerReadingMode = toWordFingerReadingMode(englishMode)
        val chineseFingerReadingMode = toChineseFingerReadingMode(chineseMode)
        // The safe call means no request is sent and no event is posted if createExecutor yields
        // null.
        ApiTaskExecutorManager.createExecutor {
            response: UpdateFingerReadingSwitcherAndModeMutation.Data?, error: ApiException?, _: String? ->
            val data = response?.updateFingerReadingMode()?.fragments()?.robotFingerReadingFragment()
            // The posted state is built from what the server returned, not from this method's
            // arguments.
            if (data != null) {
                ResponseEventPoster.postResult(PointReadStatusAndType(data.openWordFingerReading(), toEnglishPointReadType(data.wordFingerReadingMode()), toChinesePointReadType(data.chineseFingerReadingMode())),
                    EventType.UPDATE_FINGER_READ_STATUS_AND_READ_MODE, error)
            } else {
                // A missing response or fragment posts a null payload alongside any error, so
                // listeners can tell failure from success.
                ResponseEventPoster.postResult(null, EventType.UPDATE_FINGER_READ_STATUS_AND_READ_MODE, error)
            }
        }?.fetchData(UpdateFingerReadingSwitcherAndModeMutation(deviceId, wordPointReadStatus, wordFingerReadingMode, Input.fromNullable(chineseFingerReadingMode)))
    }

}
