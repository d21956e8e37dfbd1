package ai.ling.lib.skel.repo

import android.media.AudioManager
import app.common.ScreenMetrics
import org.jetbrains.anko.audioManager

object VolumeHelper {

    /**
     * Reports the system stream only, although setVolume writes five streams.
     */
    val volume: Int
        get() = ScreenMetrics.getApp().audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)

    private var savedVolume = 0

    /**
     * Read once at initialization. getCachedMaxVolume returns this value, while getMaxVolume
     * queries the system again.
     */
    private val maxVolume = getMaxVolume()

    fun getMaxVolume() =
        ScreenMetrics.getApp().audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM)

    fun setVolume(newVolume: Int) {
        // Records the previous system-stream volume before it is overwritten.
        savedVolume = volume
        ScreenMetrics.getApp().audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)
        ScreenMetrics.getApp().audioManager.setStreamVolume(AudioManager.STREAM_RING, newVolume, 0)
        ScreenMetrics.getApp().audioManager.setStreamVolume(
            AudioManager.STREAM_VOICE_CALL,
            newVolume,
            0
        )
        ScreenMetrics.getApp().audioManager.setStreamVolume(
            AudioManager.STREAM_ALARM,
            newVolume,
            0
        )
        ScreenMetrics.getApp().audioManager.setStreamVolume(
            AudioManager.STREAM_SYSTEM,
            newVolume,
            0
        )
    }

    fun getCachedMaxVolume(): Int {
        return maxVolume
    }
}
