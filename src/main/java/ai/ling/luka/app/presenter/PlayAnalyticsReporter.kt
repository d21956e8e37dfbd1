/*
 * Builds and sends the analytics event for a single play click on a story. The type of screen
 * hosting the click picks the source type, and on two screens also decides whether the audio
 * counts as a book. These values, the action, the story's id and name, and a value from
 * PreferenceStore form the event parameters, which AnalysisManager.trackEvent sends.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.AudioSourceType
import ai.ling.luka.app.analysis.enum_.CommonPlaySingleAction
import ai.ling.luka.app.analysis.enum_.EditFromType
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.VoiceType
import ai.ling.luka.app.page.activity.AlbumDetailActivity
import ai.ling.luka.app.page.activity.CloudDiskActivity
import ai.ling.luka.app.page.activity.FavoriteActivity
import ai.ling.luka.app.page.activity.ListenSpecialActivity
import ai.ling.luka.app.page.activity.PlayFootprintActivity
import ai.ling.luka.app.page.activity.webview.WebViewDefine.FunctionalType
import analytics.AnalysisManager
import androidx.fragment.app.FragmentActivity
import app.settings.PreferenceStore

class PlayAnalyticsReporter {

    fun reportPlaySingleClick(activity: FragmentActivity, action: CommonPlaySingleAction, story: Story) {

        // Defaults for any screen not matched below: story audio from the baby song list.
        var audioSource = AudioSourceType.STORY
        var from = EditFromType.BABY_SONG_LIST
        when (activity) {
            is FavoriteActivity -> {
                // Favorites keeps the default source type and switches to book audio only for
                // book-voice stories.
                if (story.voiceType == VoiceType.Book) {
                    audioSource = AudioSourceType.BOOK
                }

            }
            is PlayFootprintActivity -> {
                from = EditFromType.FOOT_MARK
                if (story.voiceType == VoiceType.Book) {
                    audioSource = AudioSourceType.BOOK
                }
            }
            is AlbumDetailActivity -> {
                from = EditFromType.ALBUM
            }
            is ListenSpecialActivity -> {
                from = EditFromType.TRACK_TOPIC
            }
            is CloudDiskActivity -> {
                // A cloud disk screen with any other functional type is reported as the cloud disk
                // page.
                from = when(activity.functionalType) {
                    FunctionalType.CLOUD_DISK_EVENT -> EditFromType.CLOUD_DISK_PAGE
                    FunctionalType.BAIDU_DISK_EVENT -> EditFromType.BAIDU_DISK_PAGE
                    else -> EditFromType.CLOUD_DISK_PAGE
                }
            }
            else -> {}
        }
        val bookId = story.storyId
        val bookName = story.storyName
        AnalysisManager.run {
            val eventPars = mutableListOf(
                bookIdKey to action.action,
                getBookshelfTypeKey to audioSource.type,
                clickActionTypeKey to PreferenceStore.instance.getCurrentQuavoVex(),
                pushStoryResultKey to bookId,
                deviceIdKey to bookName,
                addFamilyEntranceKey to from.type,
            )
            // Book audio, which only the favorites and footprint screens can set, adds the encoded
            // book id and the story name. Example: a book story played from footprints sends eight
            // pairs, while a story played from an album sends six.
            if (audioSource == AudioSourceType.BOOK) {
                eventPars.addAll(arrayOf(
                    getBookIdKey to story.encodedBookId,
                    getBookNameKey to story.storyName,
                ))
            }
            trackEvent(
                AnalysisEventPool2.CommonPlaySingleClickAction,
                *eventPars.toTypedArray()
            )
        }
    }
}
