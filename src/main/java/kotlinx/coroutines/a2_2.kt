package kotlinx.coroutines

import kotlinx.coroutines.internal.o_2

@Suppress("INVISIBLE_REFERENCE")
abstract class a2_2 : CoroutineDispatcher() {
  // Name of this dispatcher if it is the main one or its immediate variant, else null.
  protected fun p0(): String? {
    val main = t0_2.c()
    if (this === main) return "Dispatchers.Main"
    // UnsupportedOperationException from o0 counts as "no immediate variant", so building the name
    // never throws for it.
    val immediate = try {
      main.o0()
    } catch (e: UnsupportedOperationException) {
      null
    }
    if (this === immediate) return "Dispatchers.Main.immediate"
    return null
  }

  abstract fun o0(): a2_2

  override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
    o_2.a(parallelism)
    return this
  }

  override fun toString(): String = p0() ?: (j0_2.a(this) + '@' + j0_2.b(this))
}
