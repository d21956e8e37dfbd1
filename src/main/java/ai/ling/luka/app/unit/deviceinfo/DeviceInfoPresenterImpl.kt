/*
 * Asks the child repository to refresh, then waits for the user-info response event and tells the
 * view to show the device info or an error. The result comes back only as an event, so it is heard
 * only after start has registered the presenter with the event bus.
 */
package ai.ling.luka.app.unit.deviceinfo

import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.repo.ChildRepository
import ai.ling.luka.app.repo.ErrorEntity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Reloads the user's data, which carries the bound device's model and versions
 */
class DeviceInfoPresenterImpl(private val view: DeviceInfoContract.DeviceInfoView) : DeviceInfoContract.DeviceInfoPresenter {

    override fun loadData() = ChildRepository.refresh()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(event: ResponseEvent<*>) {
        if (event.eventType == EventType.GET_USER_INFO) {
            if (event.error == null) {
                view.showDeviceInfo()
            } else {
                // A failure is wrapped with the server-message code, and a null message becomes an
                // empty string.
                view.showError(ErrorEntity(ErrorCodes.serverMessageCode(), event.error?.message ?: ""))
            }
        }
    }
}
