/*
 * Completion callback that does nothing.
 */
package ai.ling.lib.skel.utils

internal object AssetsExtractNoOp : () -> Unit {
    override fun invoke() {
    }
}
