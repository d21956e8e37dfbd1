/*
 * Uses a CountDownTimer as an endless 500 ms ticker that redraws the fragment's recording progress
 * from wall-clock time.
 */
package ai.ling.luka.app.page.fragment

import android.os.CountDownTimer

/**
 * A Long.MAX_VALUE duration means onFinish is practically never reached, so only cancel stops the
 * ticks.
 */
class ElapsedTimer(
    private val fragment: UserGenerateBookVoiceFragment
): CountDownTimer(Long.MAX_VALUE, 500) {
    override fun onFinish() {
    }

    override fun onTick(millisUntilFinished: Long) {
        // elapsed time since recording started, in whole seconds
        val progress: Long = (System.currentTimeMillis() - fragment.recordStartTime) / 1000
        // Both values are scaled by 1000; for example, 2.5 s after start with 10 pages, progress 2
        // gives 2000 out of 10000.
        fragment.layout.updateProgress(progress * 1000L, fragment.totalPageCount * 1000L, false)
    }
}
