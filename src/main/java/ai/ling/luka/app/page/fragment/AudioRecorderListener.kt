package ai.ling.luka.app.page.fragment

import app.audio.RecorderListener
import java.io.File

class AudioRecorderListener(private val fragment: UserGenerateBookComplianceVoiceFragment) : RecorderListener {

    override fun onFileReady(file: File) {
        fragment.onRecordFileReady(file.absolutePath)
    }

    /**
     * Error, max duration and stop all end the recording session the same way; only onFileReady
     * passes a file on.
     */
    override fun onError() {
        fragment.finishRecordingSession()
    }

    override fun onMaxDuration() {
        fragment.finishRecordingSession()
    }

    override fun onStopped() {
        fragment.finishRecordingSession()
    }

}
