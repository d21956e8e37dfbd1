/*
 * Runs one shared countdown that ticks every second, writing the remaining seconds to
 * PreferenceStore.playerTimerTime and passing them to callback. start cancels any running timer
 * before creating a new one. On finish it clears the timer, resets the stored time and option
 * position to 0, and reports 0.
 */
package ai.ling.luka.app.model.repo

import android.os.CountDownTimer
import app.settings.PreferenceStore

object ReadingClockInCountdown {
    val instance: ReadingClockInCountdown
        get() = this


    var callback: ((Int) -> Unit)? = null
    private var timer: CountDownTimer? = null

    class CountdownTicker(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
        override fun onFinish() {
            ReadingClockInCountdown.cancel()
            // 倒数结束播放时间改为关闭倒计时
            PreferenceStore.playerTimerTime = 0
            PreferenceStore.playerTimerOptionPosition = 0
            callback?.invoke(0)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder, so 4,999 ms left is stored and reported as 4
            // seconds.
            val secTime = (millisUntilFinished / 1000).toInt()
            PreferenceStore.playerTimerTime = secTime
            callback?.invoke(secTime)
        }
    }

    fun start(secTime: Int) {
        cancel()
        timer = CountdownTicker((secTime * 1000).toLong()).start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
