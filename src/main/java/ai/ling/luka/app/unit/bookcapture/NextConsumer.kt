package ai.ling.luka.app.unit.bookcapture

import ai.ling.lib.skel.extension.Logger2 as Logger
import io.reactivex.functions.Consumer

/**
 * Next handler that only logs.
 */
object NextConsumer : Consumer<Unit> {
    override fun accept(t: Unit) {
        Logger.debug("onNext")
    }
}
