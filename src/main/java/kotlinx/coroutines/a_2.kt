/*
 * A coroutine base that is at once a job, a continuation and a scope. resumeWith turns a Result
 * into a state, passes it through u0 and, unless that gives x1_2.b, on to U0. D0 splits a state
 * into V0 for a y_2 and W0 for anything else.
 */
package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

@Suppress("INVISIBLE_REFERENCE")
internal abstract class a_2<in T>(
  parentContext: CoroutineContext,
  initParentJob: Boolean,
  active: Boolean
) : w1_2(active), Continuation<T>, h0_2 {

  init {
    // This init runs before context below is assigned, and only when initParentJob is true.
    if (initParentJob) p0(parentContext[p1_2.c0])
  }

  final override val context: CoroutineContext = parentContext + this

  override val coroutineContext: CoroutineContext
    get() = context

  override val isActive: Boolean
    get() = super.isActive

  override fun w0(): String {
    // When context.b() gives X, the result is "X": followed by super's text; when it gives null,
    // super's text comes back alone.
    val coName = context.b()?.let { "\"$it\":" } ?: return super.w0()
    return "$coName${super.w0()}"
  }

  final override fun D0(state: Any?) {
    if (state is y_2)
      // A y_2 state goes to V0 with its a field and a(); any other state is cast to T for W0.
      V0(state.a, state.a())
    else
      W0(state as T)
  }

  protected open fun W0(value: T) {}

  protected open fun V0(cause: Throwable, handled: Boolean) {}

  final override fun o0(exception: Throwable) {
    e0_2.a(context, exception)
  }

  final override fun resumeWith(result: Result<T>) {
    val state = u0(result.b())
    // When u0 returns x1_2.b, U0 is skipped for that state.
    if (state === x1_2.b) return
    U0(state)
  }

  protected open fun U0(state: Any?) {
    M(state)
  }

    override fun V(): String = j0_2.a(this) + " was cancelled"

  fun <R> X0(start: CoroutineStart, receiver: R, block: suspend (R) -> T) {
    start(block, receiver, this)
  }

}
