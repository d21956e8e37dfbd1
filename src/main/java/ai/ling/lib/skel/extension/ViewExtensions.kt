/*
 * Thread and view-timing helpers: runOnMainThread runs inline when already on the main looper and
 * posts otherwise, runSafely logs instead of throwing, and whenReady runs at once after the view's
 * first layout or posts to the view otherwise.
 */
package ai.ling.lib.skel.extension

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * 在主线程执行：已在主线程时立即执行，否则投递到主线程
 */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post(block)
    }
}

/**
 * 执行代码块，异常只记录不抛出
 */
inline fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        Logger2.logThrowable(e)
    }
}

fun gone(view: View) {
    view.visibility = View.GONE
}

/**
 * 视图完成布局后执行（已完成则立即执行）
 */
fun View.whenReady(block: () -> Unit) {
    if (isLaidOut) {
        block()
    } else {
        post(block)
    }
}

fun View.whenReadyWithStart(start: () -> Unit, block: () -> Unit) {
    start()
    whenReady(block)
}
