/*
 * Holds a robot audio player status sync message parsed from JSON: track id, MD5, album, title,
 * voice tag, duration, loop mode, timer and play status. The enum and timer-flag values are stored
 * in private underscore fields bound to the wire keys. They are read through public getters that
 * swap in a default whenever the stored value is null.
 */
package ai.ling.messenger.model

import ai.ling.messenger.defines.MessengerDefines
import com.google.gson.annotations.SerializedName

data class RobotAudioPlayerStatusSyncMessageModel(
    val id: String,
    @SerializedName("type")
    private val _audioType: MessengerDefines.AudioType = MessengerDefines.AudioType.Story,
    @SerializedName("list_type")
    private val _audioListSourceFrom: MessengerDefines.AudioListSourceFrom =
        MessengerDefines.AudioListSourceFrom.Album,
    @SerializedName("md5")
    val audioMD5: String,
    @SerializedName("album_id")
    val albumId: String,
    @SerializedName("title")
    val audioName: String,
    @SerializedName("voice_tag")
    val voiceId: String?,
    var duration: Long = 0L,
    @SerializedName("loop")
    private val _playerLoopMode: MessengerDefines.RobotPlayerLoopMode = MessengerDefines.RobotPlayerLoopMode.None,
    var timer: Int = 0, // 计时播放时长
    @SerializedName("is_timer_on")
    private val _isTimerOn: Boolean? = false, // 是否在计时播放时长
    @SerializedName("status")
    private val _playStatus: MessengerDefines.RobotPlayerPlayStatus = MessengerDefines.RobotPlayerPlayStatus.Exit,
    @SerializedName("event_from")
    val eventFrom: MessengerDefines.RobotPlayAudioEventFrom?
) : BaseMessageModel {
    /**
     * These fields are typed non-null, but Gson can build the object without running the
     * constructor, so a key missing from the JSON leaves the field null. The elvis then returns
     * Album, the same value as the constructor default, and the getters below follow the same
     * pattern.
     */
    val audioListSourceFrom: MessengerDefines.AudioListSourceFrom
        get() {
            val value = _audioListSourceFrom
            return value ?: MessengerDefines.AudioListSourceFrom.Album
        }
    val audioType: MessengerDefines.AudioType
        get() {
            val value = _audioType
            return value ?: MessengerDefines.AudioType.Story
        }
    val playStatus: MessengerDefines.RobotPlayerPlayStatus
        get() {
            val value = _playStatus
            return value ?: MessengerDefines.RobotPlayerPlayStatus.Exit
        }
    val playerLoopMode: MessengerDefines.RobotPlayerLoopMode
        get() {
            val value = _playerLoopMode
            return value ?: MessengerDefines.RobotPlayerLoopMode.None
        }
    /**
     * _isTimerOn is nullable, so a missing or JSON-null is_timer_on reads as false here.
     */
    val isTimerOn: Boolean
        get() {
            val value = _isTimerOn
            return value ?: false
        }
}
