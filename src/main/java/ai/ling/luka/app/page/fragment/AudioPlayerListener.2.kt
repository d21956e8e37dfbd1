package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.RecordStatus
import ai.ling.lib.skel.extension.Logger2
import com.netease.nimlib.sdk.media.player.AudioPlayer
import com.netease.nimlib.sdk.media.player.OnPlayListener

class AudioPlayerListener(
    private val fragment: UserGenerateBookVoiceFragment,
    private val player: AudioPlayer
) : OnPlayListener {
    override fun onPrepared() {
    }

    /**
     * Completion and error both return the layout to FINISHED.
     */
    override fun onCompletion() {
        fragment.layout.setRecordStatus(RecordStatus.FINISHED)
    }

    override fun onError(error: String) {
        fragment.layout.setRecordStatus(RecordStatus.FINISHED)
        Logger2.logError(error)
    }

    /**
     * Total duration is floored to whole seconds, e.g. 4750 ms reports 4000 ms. Playback passes
     * true here; ElapsedTimer passes false.
     */
    override fun onPlaying(curPosition: Long) {
        // total duration is truncated to whole seconds
        fragment.layout.updateProgress(curPosition, 1000L * (player.duration / 1000L), true)
    }

    override fun onInterrupt() {

    }

}
