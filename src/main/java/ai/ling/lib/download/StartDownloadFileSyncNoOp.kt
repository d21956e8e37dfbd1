/*
 * A singleton function that takes two Longs and returns Unit.
 */
package ai.ling.lib.download

internal object StartDownloadFileSyncNoOp : (Long, Long) -> Unit {
    override fun invoke(p1: Long, p2: Long) = Unit
}
