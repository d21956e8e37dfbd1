/*
 * A progress callback that only writes the received value to the log.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.lib.skel.extension.Logger2 as Logger

object ProgressLogger : (Int) -> Unit {
    override operator fun invoke(progress: Int) = Logger.log("progress: $progress")
}
