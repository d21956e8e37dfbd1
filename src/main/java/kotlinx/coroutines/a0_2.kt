/*
 * An abstract lock-free list node that is also a Throwable-taking function.
 */
package kotlinx.coroutines

import kotlinx.coroutines.internal.LockFreeLinkedListNode

@Suppress("INVISIBLE_REFERENCE")
internal abstract class a0_2 : LockFreeLinkedListNode(), (Throwable) -> Unit {
    abstract fun q(exception: Throwable?)
}
