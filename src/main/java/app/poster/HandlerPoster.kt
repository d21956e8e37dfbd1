/*
 * A Handler on the given looper that drains a queue of BlockingRunnable tasks in time-limited
 * batches, so a long queue does not hold the looper in one message. enqueue adds a task and sends
 * MSG_SYNC only when no drain is pending, tracked by syncRunning under the syncQueue lock.
 * processSyncQueue runs tasks until the budget is spent and then sends another MSG_SYNC, letting
 * other messages run between batches. When the queue is empty it clears the flag, so the next
 * enqueue starts a new drain.
 */
package app.poster

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import java.util.LinkedList
import java.util.NoSuchElementException
import java.util.Queue

/**
 * maxMillsInsideHandlerMsg is the per-message time budget in milliseconds.
 */
class HandlerPoster(looper: Looper, private val maxMillsInsideHandlerMsg: Int) : Handler(looper) {
    private val asyncQueue: Queue<Runnable> = LinkedList()
    private val syncQueue: Queue<app.poster.BlockingRunnable> = LinkedList()
    private var syncRunning = false
    private var asyncRunning = false

    fun enqueue(post: app.poster.BlockingRunnable) {
        synchronized(syncQueue) {
            syncQueue.offer(post)
            // Only the first enqueue after the queue goes idle sends a message; later tasks are
            // picked up by the drain already pending.
            if (!syncRunning) {
                syncRunning = true
                if (!sendMessage(obtainMessage(MSG_SYNC))) {
                    Log.e("HandlerPoster", "sync, Could not send handler message!")
                }
            }
        }
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_ASYNC -> {
                processAsyncQueue()
            }
            MSG_SYNC -> {
                processSyncQueue()
            }
            else -> {
                super.handleMessage(msg)
            }
        }
    }

    private fun processAsyncQueue() {
        try {
            val start = SystemClock.uptimeMillis()
            do {
                // Polls once without the lock, then retries under it before treating the queue as
                // empty.
                val runnable = asyncQueue.poll() ?: synchronized(asyncQueue) {
                    asyncQueue.poll()
                } ?: run {
                    asyncRunning = false
                    return
                }

                runnable.run()
            } while (SystemClock.uptimeMillis() - start < maxMillsInsideHandlerMsg)
            if (!sendMessage(obtainMessage(MSG_ASYNC))) {
                Log.e("HandlerPoster", "async handlerMessage, Could not send handler message!")
            }
            // Remaining work is continued in the next message
            asyncRunning = true
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
            asyncRunning = false
        } catch (e: Throwable) {
            asyncRunning = false
            throw e
        }
    }

    private fun processSyncQueue() {
        try {
            // Uses thread CPU time here, while the async path uses uptime, so the sync budget
            // counts only the time this thread spent running.
            val start = SystemClock.currentThreadTimeMillis()
            // A do-while runs at least one task per message; with a 3ms budget and 2ms tasks, two
            // run before the next message is sent.
            do {
                // The poll and the clearing of syncRunning happen under the same lock as enqueue.
                // A task offered right after the queue empties is therefore either taken by this
                // loop or triggers a fresh message from enqueue.
                val runnable = synchronized(syncQueue) {
                    syncQueue.poll() ?: run {
                        syncRunning = false
                        return
                    }
                }
                runnable.runAndNotify()
            } while (SystemClock.currentThreadTimeMillis() - start < maxMillsInsideHandlerMsg)
            if (!sendMessage(obtainMessage(MSG_SYNC))) {
                Log.e("HandlerPoster", "sync handlerMessage, Could not send handler message!")
            }
            // Remaining work is continued in the next message
            syncRunning = true
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
            syncRunning = false
        } catch (e: Throwable) {
            // If a task throws, the flag is cleared and the error rethrown; tasks still queued
            // wait until the next enqueue sends a message.
            syncRunning = false
            throw e
        }
    }

    companion object {
        private const val MSG_ASYNC = 1
        private const val MSG_SYNC = 2
    }
}
