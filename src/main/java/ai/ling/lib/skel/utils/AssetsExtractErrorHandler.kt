/*
 * Logs asset extraction failures, tagged with AssetsRepo.
 */
package ai.ling.lib.skel.utils

import ai.ling.lib.skel.extension.Logger2

internal object AssetsExtractErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger2.error(AssetsRepo, e)
    }
}
