package ai.ling.luka.app.page.fragment

import android.os.CountDownTimer

/**
 * Runs 160000 ms (160 s), ticking every 1050 ms; ticks are ignored and only expiry acts.
 */
class RecordingCountDownTimer(private val fragment: UserGenerateBookComplianceVoiceFragment) : CountDownTimer(160000, 1050) {

    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        if (fragment.audioRecorder.isRecording()) {
            // time limit reached: the recorder reports onStopped, which ends the recording session
            fragment.audioRecorder.stopRecording()
        }
    }

}
