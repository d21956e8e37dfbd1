// Stand-in for Anko (org.jetbrains.anko, not served here): doAsync runs a task on a background
// executor; uiThread posts back to the main looper while the receiver is still alive (held weakly).
// Written from this project's callers.
@file:Suppress("unused")

package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

internal object BackgroundExecutor {
    val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "anko-async").apply { isDaemon = true }
    }
}

/**
 * Runs [task] on a background thread. A throwable that escapes it goes to [exceptionHandler]; with
 * none, the returned Future holds it.
 */
fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return BackgroundExecutor.executor.submit<Unit> {
        try {
            context.task()
        } catch (e: Throwable) {
            if (exceptionHandler == null) throw e
            exceptionHandler(e)
        }
    }
}

/** Posts [f] to the main thread with the receiver; skips it (false) when the receiver is gone. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.myLooper() == Looper.getMainLooper()) {
        f(ref)
    } else {
        Handler(Looper.getMainLooper()).post { f(ref) }
    }
    return true
}
