package ai.ling.luka.app.page.fragment

import java.io.File

class RecordStopCallback(
    private val fragment: UserGenerateBookVoiceFragment
) : Function1<File, Unit> {
    /**
     * Stops any playback, then restarts the recorder.
     */
    override fun invoke(file: File) {
        if (fragment.audioPlayer.isPlaying) {
            fragment.audioPlayer.stop()
        }
        // Reset before start so ElapsedTimer measures from this restart.
        fragment.recordStartTime = System.currentTimeMillis()
        fragment.audioRecorder.start()
    }
}
