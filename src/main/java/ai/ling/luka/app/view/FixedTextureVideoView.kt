/*
 * The player is built only once both a URI and a surface exist, so openVideo runs from
 * setVideoPath and from onSurfaceTextureAvailable, and whichever comes second does the work. The
 * public controls and the player callbacks share prepared and playWhenReady: start records the
 * wish, and the prepared listener acts on it. Losing the surface releases the player, and a new
 * surface reopens the saved URI.
 */
package ai.ling.luka.app.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import android.view.TextureView

/**
 * Plays one video through a MediaPlayer on a TextureView. setFixedSize pins the view to a size
 * (the video is stretched to it); start before the surface or the player is ready plays once both are.
 */
class FixedTextureVideoView(ctx: Context) : TextureView(ctx), TextureView.SurfaceTextureListener {

    private var player: MediaPlayer? = null
    private var surface: Surface? = null
    private var uri: Uri? = null
    /**
     * Set only by the prepared callback and cleared on error and on every release, so start and
     * pause touch the player only once it can play.
     */
    private var prepared = false
    /**
     * Kept across player rebuilds, so a video reopened on a new surface still plays if start was
     * called; only pause and stopPlayback clear it.
     */
    private var playWhenReady = false
    private var fixedWidth = 0
    private var fixedHeight = 0
    private var onCompletion: MediaPlayer.OnCompletionListener? = null
    private var onPrepared: MediaPlayer.OnPreparedListener? = null

    init {
        surfaceTextureListener = this
    }

    fun setVideoPath(path: String) {
        uri = Uri.parse(path)
        openVideo()
    }

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener) {
        onCompletion = listener
    }

    fun setOnPreparedListener(listener: MediaPlayer.OnPreparedListener) {
        onPrepared = listener
    }

    fun setFixedSize(width: Int, height: Int) {
        fixedWidth = width
        fixedHeight = height
        requestLayout()
    }

    fun start() {
        playWhenReady = true
        if (prepared) player?.start()
    }

    fun pause() {
        playWhenReady = false
        if (prepared && player?.isPlaying == true) player?.pause()
    }

    fun stop() = stopPlayback()

    fun release() = stopPlayback()

    fun stopPlayback() {
        playWhenReady = false
        releasePlayer()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both sizes must be positive to apply; setFixedSize(0, 0) brings back normal measuring.
        if (fixedWidth > 0 && fixedHeight > 0) {
            setMeasuredDimension(fixedWidth, fixedHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(texture)
        openVideo()
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        releasePlayer()
        surface?.release()
        surface = null
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}

    private fun openVideo() {
        val videoUri = uri ?: return
        val videoSurface = surface ?: return
        // An older player is released first, so a new path or surface never leaves two players
        // alive.
        releasePlayer()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setSurface(videoSurface)
        mediaPlayer.setOnPreparedListener { mp ->
            prepared = true
            onPrepared?.onPrepared(mp)
            if (playWhenReady) mp.start()
        }
        mediaPlayer.setOnCompletionListener { mp -> onCompletion?.onCompletion(mp) }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            prepared = false
            // Returning false makes MediaPlayer also call the completion listener, so callers see
            // an error as the end of playback.
            false
        }
        try {
            mediaPlayer.setDataSource(context, videoUri)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            releasePlayer()
            onCompletion?.onCompletion(mediaPlayer)
        }
    }

    private fun releasePlayer() {
        prepared = false
        player?.release()
        player = null
    }
}
