/*
 * Reads the system stream volume and sets one index on five audio streams at once, keeping the
 * maximum system volume cached from first use.
 */
package ai.ling.lib.skel.repo

import android.media.AudioManager
import app.common.app
import org.jetbrains.anko.audioManager

object VolumeHelper {

    val volume: Int
        get() = app.audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)

    private var savedVolume = 0

    private val maxVolume = getMaxVolume()

    fun getMaxVolume() =
        app.audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM)

    fun setVolume(newVolume: Int) {
        savedVolume = volume
        // Flag 0 applies the change without showing the volume panel; the same index goes to every
        // stream even though each stream has its own maximum.
        app.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)
        app.audioManager.setStreamVolume(AudioManager.STREAM_RING, newVolume, 0)
        app.audioManager.setStreamVolume(
            AudioManager.STREAM_VOICE_CALL,
            newVolume,
            0
        )
        app.audioManager.setStreamVolume(
            AudioManager.STREAM_ALARM,
            newVolume,
            0
        )
        app.audioManager.setStreamVolume(
            AudioManager.STREAM_SYSTEM,
            newVolume,
            0
        )
    }

    fun getCachedMaxVolume(): Int {
        return maxVolume
    }
}
