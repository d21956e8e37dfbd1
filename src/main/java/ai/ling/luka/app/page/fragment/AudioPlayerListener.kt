package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.RecordStatus
import ai.ling.lib.skel.extension.Logger2
import app.audio.AudioPlayer2
import com.netease.nimlib.sdk.media.player.AudioPlayer

/**
 * Playback of a page's take: for the compliance recorder, or for the voice recorder with the
 * player whose duration the progress shows.
 */
class AudioPlayerListener private constructor(
    private val fragment: UserGenerateBookComplianceVoiceFragment?,
    private val voiceFragment: UserGenerateBookVoiceFragment?,
    private val player: AudioPlayer?
) : AudioPlayer2.Listener {

    constructor(fragment: UserGenerateBookComplianceVoiceFragment) : this(fragment, null, null)

    constructor(fragment: UserGenerateBookVoiceFragment, player: AudioPlayer) : this(null, fragment, player)

    override fun onError(error: String) {
        fragment?.onPlaybackFinished()
        voiceFragment?.layout?.recordStatus = RecordStatus.FINISHED
        Logger2.logError(error)
    }

    override fun onPrepared() {
    }

    /**
     * Total duration is floored to whole seconds, e.g. 4750 ms reports 4000 ms. Playback passes
     * true here; ElapsedTimer passes false.
     */
    override fun onPlaying(curPosition: Long) {
        val player = player ?: return
        // total duration is truncated to whole seconds
        voiceFragment?.layout?.updateProgress(curPosition, 1000L * (player.duration / 1000L), true)
    }

    override fun onInterrupt() {
    }

    /**
     * Completion and error both return the layout to FINISHED.
     */
    override fun onCompletion() {
        fragment?.onPlaybackFinished()
        voiceFragment?.layout?.recordStatus = RecordStatus.FINISHED
    }

}
