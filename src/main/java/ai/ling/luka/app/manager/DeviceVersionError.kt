/*
 * Callback for an ErrorEntity that logs its message and clears the context reference shared with
 * LukaUriDispatcher, which stops DeviceVersionSuccess from opening anything.
 */
package ai.ling.luka.app.manager

import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.lib.skel.extension.Logger2 as Logger

internal object DeviceVersionError : (ErrorEntity) -> Unit {

    override fun invoke(errorEntity: ErrorEntity) {
        Logger.log(errorEntity.message)
        LukaUriDispatcher.contextRef = null
    }
}
