/*
 * On the UI thread, starts the timer and the recorder, pauses playback, marks the layout as
 * recording and gives it the recorder.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.RecordStatus

class StartRecordUiTask(private val fragment: UserGenerateBookComplianceVoiceFragment) : Runnable {
    override fun run() {
        fragment.timer.start()
        fragment.recorder.record()
        fragment.voiceLayout.pausePlayer()
        fragment.voiceLayout.recordStatus = RecordStatus.RECORDING
        fragment.voiceLayout.setMediaRecorder(fragment.recorder)
    }
}
