/*
 * A singleton function that takes one Int and returns Unit.
 */
package ai.ling.lib.download

internal object StartDownloadIntNoOp : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
