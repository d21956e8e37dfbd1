package ai.ling.lib.skel.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Waits for the deferred value, then hands it to uiBlock.
 */
internal suspend fun CoroutineScope.awaitAndRun(
        uiBlock: suspend (Any?) -> Unit,
        deferred: Deferred<Any?>) =
        uiBlock(deferred.await())
