/*
 * An animation view that also drives a MediaPlayer for an accompanying audio track. Each string or
 * resource setDataSource overload loads new audio only when the source differs from the previous
 * one. It passes the audio through the descriptor overload, which resets and synchronously
 * prepares the player, and then sets the named animation. currentStatus takes the
 * idle/playing/paused values and becomes paused when playback completes.
 */
package ai.ling.luka.app.view

import ai.ling.luka.app.ResourceManager.LukaAnimationView
import android.content.Context
import android.media.MediaPlayer
import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.File
import java.io.FileDescriptor
import java.io.IOException

class LottieAnimationViewWithAudio(context: Context): LukaAnimationView(context) {
    internal val LOG_TAG = "LING"

    val idle = 0
    val playing = 1
    val paused = 2
    private val mediaPlayer = MediaPlayer()
    var currentStatus = idle
    private var audioResId = -1
    private var dataPath = ""

    fun setDataSource(audioResId: Int, animationName: String) {
        if (audioResId != this.audioResId) {
        this.audioResId = audioResId
        // A resource that can't be opened returns here, before setAnimation is reached.
        val afd = context.resources.openRawResourceFd(audioResId) ?: return
        setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        afd.close()
        }

        setAnimation(animationName)
    }

    fun setDataSource(path: String, animationName: String) {
        if (path != dataPath) {
        dataPath = path
        try {
            val file = File(path)
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)?.use {
                setDataSource(it.fileDescriptor, 0, file.length())
            }
        } catch (e: IOException) {
            // Clearing dataPath lets a later call with the same path try the load again.
            dataPath = ""
            Log.e(LOG_TAG, "error loading $path")
        }
        }
        setAnimation(animationName)
    }

    fun setDataSource(fd: FileDescriptor, offset: Long, length: Long) {
        // reset() returns the player to its idle state so a new source can be set after a previous
        // one. prepare() blocks until the audio is ready.
        mediaPlayer.reset()
        mediaPlayer.setDataSource(fd, offset, length)
        mediaPlayer.setOnCompletionListener {
            currentStatus = paused
        }
        mediaPlayer.prepare()
    }

}
