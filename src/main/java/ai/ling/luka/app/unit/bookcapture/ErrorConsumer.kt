/*
 * RxJava error handler that logs the throwable's message at error level and does nothing else.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.lib.skel.extension.Logger2 as Logger
import io.reactivex.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.error(t.message)
    }
}
