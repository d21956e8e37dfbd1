/*
 * Writes Android log lines at a chosen priority from a loose list of parts: print picks a tag from
 * the first non-text, non-throwable part, joins the rest with spaces and appends stack traces of
 * any throwables. The many entry points differ only in priority, and the top-level functions
 * forward to them. safeRun and runDelayed log thrown errors instead of letting them escape.
 */
package ai.ling.lib.skel.extension

import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * 日志工具：每条日志由若干部分组成，非字符串、非异常的首个部分作为 tag（取其类名），
 * 其余部分以空格连接为内容，异常部分附上堆栈
 */
object Logger2 {

    private const val DEFAULT_TAG = "Luka"

    /**
     * log, d, debug, logDebug, logLifecycle and logKey all print at DEBUG; info, warn, the error
     * group and trace differ only in priority.
     */
    @JvmStatic fun log(vararg parts: Any?) = print(Log.DEBUG, parts)
    @JvmStatic fun d(vararg parts: Any?) = print(Log.DEBUG, parts)
    @JvmStatic fun debug(vararg parts: Any?) = print(Log.DEBUG, parts)
    @JvmStatic fun logDebug(vararg parts: Any?) = print(Log.DEBUG, parts)
    @JvmStatic fun logLifecycle(vararg parts: Any?) = print(Log.DEBUG, parts)
    @JvmStatic fun logKey(vararg parts: Any?) = print(Log.DEBUG, parts)
    @JvmStatic fun info(vararg parts: Any?) = print(Log.INFO, parts)
    @JvmStatic fun warn(vararg parts: Any?) = print(Log.WARN, parts)
    @JvmStatic fun e(vararg parts: Any?) = print(Log.ERROR, parts)
    @JvmStatic fun error(vararg parts: Any?) = print(Log.ERROR, parts)
    @JvmStatic fun logError(vararg parts: Any?) = print(Log.ERROR, parts)
    @JvmStatic fun logThrowable(vararg parts: Any?) = print(Log.ERROR, parts)
    @JvmStatic fun trace(vararg parts: Any?) = print(Log.VERBOSE, parts)

    /**
     * 执行代码块，异常只记录不抛出
     */
    inline fun safeRun(tag: Any?, block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            logThrowable(tag, e)
        }
    }

    inline fun runBlock(tag: Any?, block: () -> Unit) = safeRun(tag, block)

    /**
     * 延迟一段时间后在主线程执行
     */
    fun runDelayed(delayMillis: Long, block: () -> Unit) {
        // Posts through a new main-looper Handler; a failure is logged with the Logger2 object as
        // owner, so its tag is Logger2.
        Handler(Looper.getMainLooper()).postDelayed({ safeRun(this, block) }, delayMillis)
    }

    private fun print(priority: Int, parts: Array<out Any?>) {
        // A number also qualifies as owner: log("count", 3) makes 3 the owner, giving tag Integer
        // and text count; a blank simple name, as for anonymous classes, falls back to Luka.
        val owner = parts.firstOrNull { it != null && it !is CharSequence && it !is Throwable }
        val tag = owner?.let { it as? Class<*> ?: it.javaClass }?.simpleName?.ifBlank { null } ?: DEFAULT_TAG
        // Identity comparison drops only the owner object itself; null parts stay and print as
        // null.
        val text = parts.filter { it !== owner && it !is Throwable }.joinToString(" ")
        val stack = parts.filterIsInstance<Throwable>().joinToString("\n") { Log.getStackTraceString(it) }
        Log.println(priority, tag, listOf(text, stack).filter { it.isNotEmpty() }.joinToString("\n"))
    }
}

fun log(vararg parts: Any?) = Logger2.log(*parts)
fun info(vararg parts: Any?) = Logger2.info(*parts)
fun error(vararg parts: Any?) = Logger2.error(*parts)
fun logDebug(vararg parts: Any?) = Logger2.logDebug(*parts)
fun logWarn(vararg parts: Any?) = Logger2.warn(*parts)
fun logError(vararg parts: Any?) = Logger2.logError(*parts)
