package ai.ling.luka.app.widget

import android.view.View

class ProgressUpdateRunnable(private val controller: MediaController) : Runnable {
    override fun run() {
        val position = controller.updateProgress()
        if (controller.videoControlBottomContainer.visibility == View.VISIBLE) {
            // Only continue to update the progress if the control panel is visible.
            if (controller.player.isPlaying) {
                // Calculate the number of milliseconds until the next full second, so the counter can be updated
                // at 1s intervals.
                val delayMs = (1000 - position % 1000).toLong()
                controller.postDelayed(this, delayMs)
            }
        }
    }
}
