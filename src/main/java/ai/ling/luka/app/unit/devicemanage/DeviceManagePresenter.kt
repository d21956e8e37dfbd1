/*
 * Loads a device's version through a LiveData that is observed once, and unbinds a device through
 * a request whose result arrives as a DELETE_DEVICE event. The version path needs no event bus,
 * but the unbind result is heard only between start and stop. Both paths end in the view, as a
 * version entity, an unbind success or an error text.
 */
package ai.ling.luka.app.unit.devicemanage

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.DeviceVersionInfo
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.repo.entity.DeviceVersionEntity
import androidx.lifecycle.Observer
import app.settings.PreferenceStore
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The bound device's firmware version, and unbinding it from the current family
 */
class DeviceManagePresenter(private val view: DeviceManageContract.View) : DeviceManageContract.Presenter {

    override fun loadDeviceVersion(deviceId: String) {
        // When there is no LiveData for the id, nothing is shown, not even an error.
        val liveData = QuavoVexRepo.getDeviceVersionLiveData(deviceId) ?: return
        liveData.observeForever(object : Observer<Resource<DeviceVersionInfo>> {
            override fun onChanged(value: Resource<DeviceVersionInfo>) {
                if (value is Resource.Loading) {
                    return
                }
                // Observing forever has no lifecycle owner, so the observer removes itself after
                // the first value that is not Loading.
                liveData.removeObserver(this)
                val info = value.data
                if (info == null) {
                    view.showError(value.message ?: "")
                    return
                }
                // For example, latest code 12 and current code 10 show the latest name flagged as
                // new, while equal codes show the current name.
                val isNew = info.latestVersionCode > info.currentVersionCode
                view.showDeviceVersion(
                    DeviceVersionEntity(
                        deviceId,
                        PreferenceStore.deviceModel,
                        if (isNew) info.latestVersionName else info.currentVersionName,
                        info.changeLog,
                        isNew
                    )
                )
            }
        })
    }

    override fun unbindDevice(deviceId: String) = QuavoVexRepo.deleteDevice(PreferenceStore.currentQuavoVex, deviceId)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(event: ResponseEvent<*>) {
        if (event.eventType == EventType.DELETE_DEVICE) {
            if (event.error == null) {
                view.onUnbindSuccess()
            } else {
                view.showError(event.error?.message ?: "")
            }
        }
    }
}
