package app.audio

import android.content.Context
import android.media.AudioManager
import com.netease.nimlib.sdk.media.player.AudioPlayer
import com.netease.nimlib.sdk.media.player.OnPlayListener

/**
 * The app's audio player for local recordings: the NIM AudioPlayer, with a file played in one call
 * and its listener set under the names the callers use.
 */
class AudioPlayer2(context: Context?) : AudioPlayer(context) {

    /** playback events of [AudioPlayer2] */
    interface Listener : OnPlayListener

    /** playback events of [AudioPlayer2] (the micro chat's name for [Listener]) */
    interface PlayerCallback : OnPlayListener

    fun setPlayerListener(listener: OnPlayListener) = setOnPlayListener(listener)

    fun listenPlayer(callback: OnPlayListener) = setOnPlayListener(callback)

    fun setSource(path: String) = setDataSource(path)

    /** Plays the current source on the given AudioManager stream. */
    fun play(streamType: Int) = start(streamType)

    /** Plays [path] as music. */
    fun play(path: String) {
        setDataSource(path)
        start(AudioManager.STREAM_MUSIC)
    }
}
