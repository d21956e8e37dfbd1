/*
 * Runs a Runnable on the main thread and returns only after it has run. The caller's thread blocks
 * until the main looper's HandlerPoster, with a 3ms batch budget, executes it.
 */
package app.poster

import android.os.Looper

object MainThreadPoster {
    private val mainHandler = HandlerPoster(
        Looper.getMainLooper(),
        3
    )

    fun post(runnable: Runnable) {
        // On the main thread the task runs inline; enqueuing it and then waiting would block the
        // very looper that must run it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            val task = BlockingRunnable(runnable)
            mainHandler.enqueue(task)
            task.awaitDone()
        }
    }
}
