package ai.ling.lib.skel.utils

/**
 * Zip completion callback that does nothing.
 */
internal object ZipWriteNoOp : () -> Unit {
    override fun invoke() {
    }
}
