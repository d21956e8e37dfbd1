/*
 * Wraps a Runnable so that one thread runs it and another blocks until it has finished.
 * runAndNotify runs the task under the lock and sets done in a finally block, so waiters wake even
 * if the task throws. awaitDone waits on the same lock until done is set. done is never reset.
 */
package app.poster

class BlockingRunnable(
    private val runnable: Runnable
) {
    private var done = false
    private val lock = Object()

    fun runAndNotify() {
        synchronized(lock) {
            try {
                runnable.run()
            } finally {
                done = true
                try {
                    lock.notifyAll()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun awaitDone() {
        if (!done) {
            synchronized(lock) {
                while (!done) {
                    try {
                        lock.wait()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        // An interrupt ends the wait early, so the caller returns before the task
                        // may have run.
                        return
                    }
                }
            }
        }
    }

}
