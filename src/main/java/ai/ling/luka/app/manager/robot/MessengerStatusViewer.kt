/*
 * Retries the messenger login on the main thread while the connection stays Disconnected.
 * startViewer posts two timer starts, one after 3 s and one after timeoutMillis (30 s). Each tick
 * calls connectMessenger and adds 30 s to timeoutMillis. onFinish then either starts a new, longer
 * timer or calls stopViewer, which clears the pending posts and the timer.
 */
package ai.ling.luka.app.manager.robot

import ai.ling.lib.im.channel.Status
import ai.ling.messenger.MessageManager

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper

import ai.ling.lib.skel.extension.Logger2 as AppLogger

object MessengerStatusViewer {

    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    private var timer: CountDownTimer? = null
    private var timeoutMillis = 30_000L
    fun startViewer() {
        synchronized(this) {
            AppLogger.info("Messenger ---> messengerStatusViewer start...")
            // Repeat starts while running are ignored, so timeoutMillis is reset only on a fresh
            // start.
            if (running) {
                return
            }
            running = true
            timeoutMillis = 30_000L
            handler.postDelayed({
                startTimer()
            }, 3_000L)
            handler.postDelayed({
                startTimer()
            }, timeoutMillis)
        }
    }

    fun stopViewer() {
        synchronized(this) {
            running = false
            handler.removeCallbacksAndMessages(null)
            timer?.cancel()
            timer = null
        }
    }

    private fun startTimer() {
        // Cancels the previous timer, so the 30 s post replaces the one started at 3 s.
        timer?.cancel()
        timer = StatusViewerTimer(timeoutMillis, timeoutMillis)
        timer?.start()
    }

    private class StatusViewerTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // Continues only while running, Disconnected and timeoutMillis is at most 300 000;
            // once ticks push it past that, or the status changes, the viewer stops.
            if (timeoutMillis <= 300_000 && running && MessageManager.instance.statusLiveData.value == Status.Disconnected) {
                startTimer()
            } else {
                stopViewer()
                AppLogger.info("Messenger ---> messengerStatusViewer finished... connectionStatus: ${MessageManager.instance.statusLiveData.value}")
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            AppLogger.info("Messenger ---> messengerStatusViewer ing... connectionStatus: ${MessageManager.instance.statusLiveData.value}")
            RobotManager.instance.connectMessenger()
            timeoutMillis += 30_000L
        }
    }
}
