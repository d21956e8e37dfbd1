/*
 * Plays one audio URL or a list of URLs through a shared MediaPlayer and holds audio focus while
 * it plays. play and playList request focus, set currentUrl and hand off to playAudioInternal,
 * which swaps in a fresh player and prepares it asynchronously. onPrepared then starts playback,
 * and onCompletion either moves to the next URL in the list or fires the completion callback.
 * Callers hook in through the setOn* callbacks and through FocusChangedListener, which
 * AudioFocusListener notifies as focus changes.
 */
package ai.ling.luka.app.manager

import ai.ling.luka.app.PbrApplication
import ai.ling.lib.skel.extension.Logger2
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import org.jetbrains.anko.doAsync
import java.io.IOException

/**
 * 播放音频文件的单例
 */
object AudioMediaManagerSingleton : MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener {

    /** the singleton under the name its callers use */
    val instance: AudioMediaManagerSingleton get() = this

    /**
     * Fetched once from the application context when the object is first used; every focus request
     * and abandon goes through it.
     */
    private val audioManager = PbrApplication.app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Replaced on each playAudioInternal call, so listener wiring and state calls always target
     * whichever instance is current.
     */
    private var mediaPlayer = MediaPlayer()
    private val focusListeners = mutableListOf<FocusChangedListener>()

    /** 如果不为空，表示是音频列表 */
    private var audioUrlList: List<String> = listOf()
    /** 当前音频在列表中的位置 */
    private var currentIndex = 0
    /** 正在播放（或最后一次播放）的地址 */
    var currentUrl: String = ""
        private set

    init {
        setupListeners()
    }

    private fun setupListeners() {
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnErrorListener(this)
        mediaPlayer.setOnCompletionListener(this)
    }

    /**
     * These default to no-op lambdas; release sets them to null, and every call site uses
     * ?.invoke, so a null callback is skipped.
     */
    private var onPreparing: (() -> Unit)? = {}
    private var onStartPlay: (() -> Unit)? = {}
    private var onPlayComplete: (() -> Unit)? = {}
    private var onPlayError: (() -> Unit)? = {}

    /**
     * 播放单个音频
     * @param loop 是否循环播放
     */
    fun play(url: String, loop: Boolean = false) {
        // 如果之前有播放列表，则先清空列表
        audioUrlList = emptyList()
        // The list is cleared before this check, so a blank URL or denied focus still ends list
        // mode without starting playback.
        if (url.isBlank() || !requestAudioFocus()) return
        currentUrl = url
        playAudioInternal(loop)
    }

    private fun playAudioInternal(loop: Boolean) {
        Logger2.debug("准备播放音频：%s", currentUrl)
        try {
            // Captured before the field is reassigned, so the background block stops and releases
            // the old player, not the new one.
            val lastPlayer = mediaPlayer
            // 异步停止并释放上一个player
            doAsync {
                try {
                    with(lastPlayer) {
                        stop()
                        reset()
                        release()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A fresh player needs its listeners attached again, because setupListeners binds only
            // to the instance currently held.
            mediaPlayer = MediaPlayer()
            setupListeners()

            mediaPlayer.isLooping = loop
            mediaPlayer.apply {
                setDataSource(currentUrl)
                prepareAsync()
            }
            onPreparing?.invoke()
        } catch (e: IOException) {
            Logger2.error("play error: %s", e.message)
            onPlayError?.invoke()
            // On a bad data source, the focus taken by play or playList is given back; the
            // IllegalStateException branch below only logs.
            audioManager.abandonAudioFocus(AudioFocusListener)
        } catch (e: IllegalStateException) {
            Logger2.error("play error: %s", e.message)
        }
    }

    private fun requestAudioFocus(): Boolean {
        val result = audioManager
                .requestAudioFocus(AudioFocusListener,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        // Only a granted request counts; any other result makes play and playList return without
        // playing.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    fun isPlaying(): Boolean {
        return try {
            mediaPlayer.isPlaying
        } catch (e: IllegalStateException) {
            false
        }
    }

    fun pause() {
        try {
            mediaPlayer.pause()
        } catch (e: IllegalStateException) {
        }
    }

    /** Ends the playback (and any list) and gives up the audio focus */
    fun stop() {
        audioUrlList = emptyList()
        try {
            mediaPlayer.stop()
        } catch (e: IllegalStateException) {
        }
        audioManager.abandonAudioFocus(AudioFocusListener)
    }

    fun addFocusChangedListener(listener: FocusChangedListener) {
        focusListeners.add(listener)
    }

    fun removeFocusChangedListener(listener: FocusChangedListener) {
        focusListeners.remove(listener)
    }

    /**
     * 播放音频列表
     */
    fun playList(audioUrlList: List<String>): Unit {
        // An empty list or denied focus returns before any assignment, so the previous list and
        // index stay untouched.
        if (audioUrlList.isEmpty() || !requestAudioFocus()) return
        this.audioUrlList = audioUrlList
        currentIndex = 0
        currentUrl = audioUrlList.first()
        playAudioInternal(false)
    }

    fun resume() {
        try {
            mediaPlayer.start()
        } catch (e: IllegalStateException) {

        }
    }

    fun setOnPlayComplete(callback: (() -> Unit)?) {
        onPlayComplete = callback
    }

    fun setOnPlayError(callback: (() -> Unit)?) {
        onPlayError = callback
    }

    fun setOnPreparing(callback: (() -> Unit)?) {
        onPreparing = callback
    }

    override fun onCompletion(mp: MediaPlayer) {
        // 当前是否在播放列表
        if (audioUrlList.isNotEmpty()) {
            // Example with three URLs: completions at index 0 and 1 move on to the next URL; at
            // index 2, which equals lastIndex, the list is finished.
            if (currentIndex >= audioUrlList.lastIndex) {
                Logger2.info("Audio list play completed.")
                // 播放到最后一个音频了，则回调播放结束
                onPlayComplete?.invoke()
                audioManager.abandonAudioFocus(AudioFocusListener)
            } else {
                // 否，则准备播放下一个
                Logger2.info("Audio $currentUrl play completed, prepare to play next.")
                // Post-increment: with currentIndex 0 this reads 0 and sets currentIndex to 1, so
                // the next URL is read at index 1.
                val currentAudioRelativePosition = currentIndex++
                currentUrl = audioUrlList[currentAudioRelativePosition + 1]
                playAudioInternal(false)
            }
        } else {
            // 每个音频播放结束都会调用这个回调

            onPlayComplete?.invoke()
        }
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        Logger2.error("播放错误：what: $what, extra: $extra")
        onPlayError?.invoke()
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion for this failure.
        return true
    }

    override fun onPrepared(mp: MediaPlayer) {
        onStartPlay?.invoke()
        mediaPlayer.start()
    }

    fun setOnStartPlay(callback: (() -> Unit)?) {
        onStartPlay = callback
    }

    fun release() {
        // Clears the callbacks and focus listeners, but the released player stays in the field
        // until the next play creates a new one.
        onStartPlay = null
        onPlayError = null
        onPreparing = null
        onPlayComplete = null
        currentUrl = ""
        focusListeners.clear()
        try {
            mediaPlayer.apply {
                stop()
                reset()
                release()
            }
        } catch (e: IllegalStateException) {
        }
    }

    object AudioFocusListener : AudioManager.OnAudioFocusChangeListener {

        override fun onAudioFocusChange(focusChange: Int) {
            // Other focus values, such as transient loss with ducking, match no branch and are
            // ignored.
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    focusListeners.forEach { listener ->
                        listener.onFocusChanged(FocusChangedListener.FocusState.START)
                    }
                    resume()
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    audioManager.abandonAudioFocus(this)
                    // Listeners are notified before release, because release clears
                    // focusListeners.
                    focusListeners.forEach { listener ->
                        listener.onFocusChanged(FocusChangedListener.FocusState.STOP)
                    }
                    release()
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    focusListeners.forEach { listener ->
                        listener.onFocusChanged(FocusChangedListener.FocusState.PAUSE)
                    }
                    pause()
                }
            }
        }
    }

    interface FocusChangedListener {

        fun onFocusChanged(state: FocusState)

        enum class FocusState {
            PAUSE,
            STOP,
            START;
        }
    }
}
