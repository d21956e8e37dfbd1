package ai.ling.luka.app.manager

import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.skel.utils.Logger

internal object DeviceVersionError : (ErrorEntity) -> Unit {

    override fun invoke(errorEntity: ErrorEntity) {
        Logger.log(errorEntity.message)
        LukaUriDispatcher.contextRef = null
    }
}
