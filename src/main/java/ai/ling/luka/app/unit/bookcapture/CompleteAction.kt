/*
 * RxJava completion callback that only writes a debug log line.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.lib.skel.extension.Logger2 as Logger
import io.reactivex.functions.Action

object CompleteAction : Action {
    override fun run() {
        Logger.debug("doOnComplete")
    }
}
