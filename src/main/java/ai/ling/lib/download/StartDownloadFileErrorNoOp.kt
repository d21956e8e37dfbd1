/*
 * A singleton function that accepts a Throwable and discards it.
 */
package ai.ling.lib.download

internal object StartDownloadFileErrorNoOp : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}
