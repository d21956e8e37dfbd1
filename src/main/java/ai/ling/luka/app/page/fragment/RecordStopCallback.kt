package ai.ling.luka.app.page.fragment

import java.io.File

class RecordStopCallback(
    private val fragment: UserGenerateBookVoiceFragment
) : Function1<File, Unit> {
    /**
     * The recorder is about to start a take: stops any playback, then restarts the elapsed timer.
     */
    override fun invoke(file: File) {
        if (fragment.player.isPlaying) {
            fragment.player.stop()
        }
        // Reset before start so ElapsedTimer measures from this restart.
        fragment.recordStartTime = System.currentTimeMillis()
        fragment.elapsedTimer.start()
    }
}
