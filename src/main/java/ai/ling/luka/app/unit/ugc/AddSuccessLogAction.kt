/*
 * Logs a fixed info message each time it is invoked as a callback.
 */
package ai.ling.luka.app.unit.ugc

import ai.ling.lib.skel.extension.Logger2 as Logger

object AddSuccessLogAction : () -> Unit {
    override fun invoke() {
        Logger.info("add success")

    }
}
