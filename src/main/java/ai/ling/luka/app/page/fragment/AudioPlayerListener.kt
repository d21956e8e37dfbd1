package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.RecordStatus
import ai.ling.lib.skel.extension.Logger2
import app.audio.AudioPlayer2

class AudioPlayerListener(private val fragment: UserGenerateBookComplianceVoiceFragment) : AudioPlayer2.Listener {

    override fun onError(error: String) {
        fragment.getPresenter().setRecordStatus(RecordStatus.FINISHED)
        Logger2.logError(error)
    }

    override fun onPrepared() {
    }

    override fun onPlaying(curPosition: Long) {
    }

    override fun onInterrupt() {
    }

    /**
     * Errors and normal completion both set the status to FINISHED, but only completion reports
     * playback finished to the presenter.
     */
    override fun onCompletion() {
        fragment.getPresenter().setRecordStatus(RecordStatus.FINISHED)
        fragment.getPresenter().onPlaybackFinished()
    }

}
