/*
 * Holds the last story and book the device reported, as LiveData for the screens and as a copy in
 * SharedPreferences for each device. startObserving must run first: it turns each messenger status
 * model into a DevicePlayingStory or DeviceReadingBook, saves it under a key ending in the current
 * robot id, and posts it. requestStatus only prompts the device, and the answers come back through
 * those same observers. The read methods look at the posted values to decide whether the player is
 * alive and what the device is on.
 */
package ai.ling.luka.app.manager.robot

import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.model.push.DevicePlayingStory
import ai.ling.luka.app.model.push.DeviceReadingBook
import ai.ling.messenger.MessageManager
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.sendSyncAudioInfo
import ai.ling.messenger.sendSyncBookInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.event.Event
import app.settings.PreferenceStore

/**
 * 设备播放状态：设备上报的在播故事与在读绘本，按设备保存一份
 */
class RobotPlayerObserver {

    /**
     * Wrapped in Event, so a handler can take each report once while this class still reads it
     * through peekContent.
     */
    private val _playingStory = MutableLiveData<Event<DevicePlayingStory>?>()
    val playingStory: LiveData<Event<DevicePlayingStory>?>
        get() = _playingStory

    private val _readingBook = MutableLiveData<DeviceReadingBook?>()
    val readingBook: LiveData<DeviceReadingBook?>
        get() = _readingBook

    /**
     * Registers permanent observers; call once, on the main thread.
     */
    fun startObserving() {
        MessageManager.receiver.getAudioPlayerStatusSync().observeForever { model ->
            val story = DevicePlayingStory(model.id).apply {
                albumId = model.albumId
                duration = model.duration
                // The timer counts only while it is switched on; otherwise 0 is stored.
                timer = if (model.isTimerOn) model.timer else 0
                md5 = model.audioMD5 ?: ""
                voiceName = model.audioName ?: ""
                bookVoiceTag = model.voiceId ?: ""
                loop = model.playerLoopMode.mode
                playStatus = model.playStatus.status
                voiceType = model.audioType.type
                listType = model.audioListSourceFrom.type
                eventFrom = model.eventFrom?.from ?: ""
            }
            // robotId is read when the report arrives, so a report that comes in after a switch of
            // device is filed under the new device's key.
            SharedPreferencesManager.putObject("key_device_playing_story${RobotManager.robotId}", story)
            // postValue hands the update to the main thread, so a read right after this may still
            // see the old story.
            _playingStory.postValue(Event(story))
        }
        MessageManager.receiver.getBookPlayingStatusSync().observeForever { model ->
            val book = DeviceReadingBook(model.bookId, model.bookType.type)
            SharedPreferencesManager.putObject("key_device_reading_book${RobotManager.robotId}", book)
            _readingBook.postValue(book)
        }
    }

    /**
     * Asks the device for what it plays and reads; the answers arrive through [startObserving].
     */
    fun requestStatus() {
        val accid = PreferenceStore.instance.deviceAccid
        MessageManager.sender.sendSyncAudioInfo(accid, null)
        MessageManager.sender.sendSyncBookInfo(accid, null)
    }

    /**
     * True while the device is reachable and its player has not exited.
     */
    fun isDevicePlayingServiceAlive(): Boolean {
        // A device that has not reported a story yet counts as not alive.
        val story = _playingStory.value?.peekContent ?: return false
        return RobotManager.robotStatus.value != RobotStatus.Offline &&
            story.playStatus != MessengerDefines.RobotPlayerPlayStatus.Exit.status
    }

    /**
     * What the device is on now: the story or the book it reported last.
     */
    fun getPlayingContent(): Any? {
        val story = _playingStory.value?.peekContent
        val book = _readingBook.value
        // The item with the later updateTimestamp wins. A book at 200 and a story at 150 gives the
        // book; on a tie, or with no book, the story is returned.
        return if (book != null && (story == null || book.updateTimestamp > story.updateTimestamp)) book else story
    }

    fun resetPlayState() {
        // Posting null clears both values. As with the observers, the change shows only after the
        // main thread runs it.
        _playingStory.postValue(null)
        _readingBook.postValue(null)
    }
}
