/*
 * Plays preview audio through one shared MediaPlayer and reports playback events through optional
 * callbacks. createPlayer must run first: it builds the player and starts a handler loop that
 * reports position and duration every 100 ms while audio plays. playAudio requests audio focus,
 * points the player at the entity's download_url and prepares it asynchronously, and onPrepared
 * then starts playback. Completion, errors and pauses stop the loop, while resume and prepare
 * restart it. The focus listener pauses on a short focus loss and resumes when focus returns.
 */
package ai.ling.luka.app.manager

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.repo.entity.AudioEntity
import ai.ling.lib.skel.extension.Logger2
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Message
import java.io.IOException

/**
 * 单例管理试听音频的播放器
 */
object PreviewManagerSingleton : MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener {
    /**
     * Delay in milliseconds between progress polls; progressMessageWhat tags the handler's polling
     * messages.
     */
    private const val progressIntervalMs = 100  // 进度间隔
    private const val progressMessageWhat = 1001

    /**
     * Handler() binds to the Looper of the thread that first touches this object, so that thread
     * must have a Looper.
     */
    private val progressHandler = ProgressHandler()
    private var progressListener: ProgressListener? = null
    // 焦点变化监听器
    private val focusListeners = arrayListOf<FocusChangedListener>()
    /**
     * True only while playback is paused by a short focus loss; reset and release clear it so a
     * later focus gain doesn't restart audio.
     */
    private var pausedByFocus = false

    private var mediaPlayer: MediaPlayer? = null  // 播放器

    /**
     * The callbacks start as no-op lambdas; a setter given null makes the matching invoke a no-op
     * too.
     */
    private var onPreparing: (() -> Unit)? = { }  // 准备中
    private var onStartPlay: (() -> Unit)? = { } // 开始播放(prepared中回调)
    private var onPlayComplete: (() -> Unit)? = { } // 播放完成
    private var onPlayError: (() -> Unit)? = { }  // 播放出错

    private var currentAudio: AudioEntity? = null // 当前播放的音频信息
    private var sourceUrl: String? = "" // 播放器当前播放的音频资源
    private var currentTitle: String? = ""  // 当前播放的音频名称
    private var currentCoverUrl: String = ""  // 当前播放专辑的封面图

    val audioManager: AudioManager = PbrApplication.app
        .getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * 播放指定的音频资源
     */
    fun playAudio(audioEntity: AudioEntity?) {
        // Null input skips the focus request; if focus is denied, the current audio and player
        // stay unchanged.
        if(audioEntity != null && requestAudioFocus()) {
            currentAudio = audioEntity
            startPlayback()
        }
    }

    /**
     * 播放
     */
    private fun startPlayback() {
        Logger2.info("播放音频：%s", getCurrentUrl())
        try {
            mediaPlayer?.apply {
                // reset returns the player to the idle state, the only state in which
                // setDataSource is allowed.
                reset()
                setDataSource(getCurrentUrl())
                // prepareAsync returns at once; playback begins later in onPrepared.
                prepareAsync()
                onPreparing?.invoke()
                setOnCompletionListener { _: MediaPlayer ->
                    removeProgressUpdates()
                    onPlayComplete?.invoke()
                    audioManager.abandonAudioFocus(AudioFocusListener)
                    Logger2.info("播放完啦")
                }
                // Replaces the error listener set in createPlayer, so later errors stop polling,
                // call onPlayError and give up focus instead of only being logged.
                setOnErrorListener(SilentErrorListener())
            }
        } catch (e: IOException) {
            // Failures here are logged and reported through onPlayError.
            Logger2.error("play error: %s", e.message)
            onPlayError?.invoke()
        } catch (e: Throwable) {
            Logger2.error("play error: %s", e.message)
            onPlayError?.invoke()
        }
    }

    private fun requestAudioFocus(): Boolean {
        val result = audioManager.requestAudioFocus(
            AudioFocusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        // Any result other than granted makes playAudio return without playing.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * 重置播放器
     */
    fun resetPlayer() {
        removeProgressUpdates()
        // Cleared so a later focus gain doesn't resume audio that was reset.
        pausedByFocus = false
        try {
            mediaPlayer?.apply {
                currentTitle = ""
                currentCoverUrl = ""
                currentAudio = null
                if (isPlaying) {
                    stop()
                }
                reset()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 从暂停的位置继续播放
     */
    fun resumePlayback() {
        removeProgressUpdates()
        // Removing pending messages first keeps a single polling chain; two chains would report
        // progress twice per interval.
        progressHandler.sendEmptyMessage(progressMessageWhat)
        try {
            mediaPlayer?.apply { if (!isPlaying) start() }
        } catch (e: Throwable) {
            onPlayError?.invoke()
        }
    }

    /**
     * 获取当前播放的音频资源url
     */
    fun getCurrentUrl(): String? {
        // Returns an empty string, never null, when no audio is set or it has no download_url.
        return currentAudio?.download_url ?: ""
    }

    fun getMediaPlayer(): MediaPlayer? {
        return mediaPlayer
    }

    /**
     * 创建播放器
     */
    fun createPlayer() {
        removeProgressUpdates()
        mediaPlayer?.apply {
            release()
            mediaPlayer = null
        }
        mediaPlayer = MediaPlayer().apply {
            setOnPreparedListener(this@PreviewManagerSingleton)
            setOnErrorListener(this@PreviewManagerSingleton)
        }
        // Polling starts here even before any audio plays, and each poll reschedules itself.
        progressHandler.sendEmptyMessage(progressMessageWhat)
    }

    fun setProgressListener(listener: ProgressListener) {
        progressListener = listener
    }

    interface ProgressListener {
        fun onProgress(curTime: Long, durationTime: Long)
    }

    class ProgressHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                progressMessageWhat -> {
                    // Progress is reported only while a listener is set and the player is playing.
                    progressListener?.apply {
                        val url = getCurrentUrl()
                        if (url.isNullOrBlank()) {
                            getMediaPlayer()?.takeIf { it.isPlaying }?.apply {
                                val curPosition: Long? = getMediaPlayer()?.currentPosition?.toLong()
                                val duration: Long? = getMediaPlayer()?.duration?.toLong()
                                // Because apply is inline, return exits handleMessage and skips
                                // rescheduling, which ends the loop; this happens only if the
                                // player has become null.
                                onProgress(curPosition ?: return, duration ?: return)
                            }
                        } else {
                            getMediaPlayer()?.takeIf { it.isPlaying }?.apply {
                                val curPosition: Long? =
                                    getMediaPlayer()?.currentPosition?.toLong()
                                val duration: Long? = getMediaPlayer()?.duration?.toLong()
                                onProgress(curPosition ?: return, duration ?: return)
                            }
                        }
                    }
                    // Rescheduling runs on every handled poll, so the loop keeps running while
                    // idle until removeProgressUpdates.
                    sendEmptyMessageDelayed(progressMessageWhat, progressIntervalMs.toLong())
                }
            }
        }
    }

    fun removeProgressUpdates() {
        // A null token removes every pending message, ending the polling loop.
        progressHandler.removeCallbacksAndMessages(null)
    }

    fun releasePlayer() {
        // The field is cleared afterwards; createPlayer must run before
        // playing again.
        removeProgressUpdates()
        pausedByFocus = false
        mediaPlayer?.apply {
            // Both branches release; a playing player is stopped first.
            if (this.isPlaying) {
                stop()
                release()
            } else {
                release()
            }
        }
        mediaPlayer = null
    }

    /**
     * 暂停当前播放的音频
     */
    fun pausePlayback() {
        removeProgressUpdates()
        try {
            mediaPlayer?.apply { if (this.isPlaying) pause() }
        } catch (e: Throwable) {
            onPlayError?.invoke()
        }
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    /**
     * 准备好了，开始播放
     */
    override fun onPrepared(mp: MediaPlayer) {
        // Called only while this object is the prepared listener, set in createPlayer; polling
        // restarts before start so progress follows from the first tick.
        onStartPlay?.invoke()
        removeProgressUpdates()
        progressHandler.sendEmptyMessage(progressMessageWhat)
        mediaPlayer?.start()
    }

    override fun onCompletion(mp: MediaPlayer) {
    }

    /**
     * 设置播放完成调用
     */
    fun setOnPlayComplete(onComplete: (() -> Unit)?) {
        onPlayComplete = onComplete
    }

    /**
     * 设置播放错误出错调用
     */
    fun setOnPlayError(onError: (() -> Unit)?) {
        onPlayError = onError
    }

    /**
     * 设置准备播放的回调
     */
    fun setOnPreparing(onPreparing: (() -> Unit)?) {
        this.onPreparing = onPreparing

    }

    /**
     * 设置开始播放的回调
     */
    fun setOnStartPlay(onStartPlay: (() -> Unit)?) {
        this.onStartPlay = onStartPlay
    }

    /**
     * 播放错误
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        // Returning true marks the error handled, so MediaPlayer doesn't call a completion
        // listener; this listener is active only until startPlayback replaces it.
        Logger2.error("播放错误")
        return true
    }

    // 焦点变化时调用
    object AudioFocusListener : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            // Other changes, such as a loss that allows ducking, match no branch and are ignored.
            when(focusChange) {
                AudioManager.AUDIOFOCUS_LOSS -> {  // 失去音频焦点
                    //终止播放或者释放资源
                    audioManager.abandonAudioFocus(this) //放弃焦点
                    pausedByFocus = false
                    for(listener in focusListeners) {
                        listener.onFocusChanged(FocusChangedListener.FocusState.STOP)
                    }
                    resetPlayer() // 停止播放

                }
                // The player is paused here and resumed when focus returns; listeners are also told PAUSE.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {  // 失去音频焦点短暂时间(如电话等)
                    for(listener in focusListeners) {
                        listener.onFocusChanged(FocusChangedListener.FocusState.PAUSE)
                    }
                    if (isPlaying()) {
                        pausedByFocus = true
                        pausePlayback()
                    }
                }
                AudioManager.AUDIOFOCUS_GAIN -> {  // 重新获取焦点
                    for(listener in focusListeners) {
                        listener.onFocusChanged(FocusChangedListener.FocusState.START)
                    }
                    // Only a pause caused by focus loss is undone; a pause by the caller stays in
                    // place.
                    if (pausedByFocus) {
                        pausedByFocus = false
                        resumePlayback()
                    }
                }
            }
        }
    }

    interface FocusChangedListener {
        enum class FocusState{
            PAUSE,
            STOP,
            START,
        }
        fun onFocusChanged(state: FocusState)
    }

    private class SilentErrorListener: MediaPlayer.OnErrorListener {
        /**
         * Installed on each playback; it ends polling, reports the error and gives up focus, and
         * returning true suppresses the completion callback.
         */
        override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
            removeProgressUpdates()
            onPlayError?.invoke()
            audioManager.abandonAudioFocus(AudioFocusListener)
            return true
        }
    }
}
