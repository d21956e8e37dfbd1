/*
 * Converts between Result and plain state objects: a failure becomes a y_2 around its exception, a
 * success stays a bare value, and a y_2 maps back to a failed Result.
 */
@file:JvmName("b0_2")

package kotlinx.coroutines

import kotlin.coroutines.Continuation

/** @suppress */
internal inline fun <T> a(result: Any?, continuation: Continuation<T>): Result<T> =
  if (result is y_2) Result.failure(result.a) else Result.success(result as T)

/** @suppress */
internal inline fun <T> Result<T>.b(noinline onCancellation: ((cause: Throwable) -> Unit)? = null): Any? {
  // With onCancellation set, the success value is wrapped in z_2.
  val exception: Throwable = exceptionOrNull() ?: return getOrNull().let { if (onCancellation != null) z_2(it, onCancellation) else it }
  return y_2(exception)
}

/** @suppress */
internal inline fun <T> Result<T>.c(continuation: m_2<*>): Any? {
  val exception: Throwable = exceptionOrNull() ?: return getOrNull()
  return y_2(exception)
}
