package ai.ling.luka.app.page.fragment

import app.audio.RecorderListener
import java.io.File

class AudioRecorderListener(private val fragment: UserGenerateBookComplianceVoiceFragment) : RecorderListener {

    override fun onFileReady(file: File) {
        fragment.onRecordFileReady(file.absolutePath)
    }

    /**
     * Error, max duration and stop all reset recording the same way; only onFileReady passes a
     * file on.
     */
    override fun onError() {
        fragment.resetRecording()
    }

    override fun onMaxDuration() {
        fragment.resetRecording()
    }

    override fun onStopped() {
        fragment.resetRecording()
    }

}
