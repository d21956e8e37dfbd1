package ai.ling.luka.app.unit.ugc

import ai.ling.skel.utils.Logger

/**
 * Only logs, with no other effect.
 */
object AddSuccessLogAction : () -> Unit {
    override fun invoke() {
        Logger.info("add success")

    }
}
