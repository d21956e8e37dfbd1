/*
 * Saves the eyes setting through the repo and shows the answer, which arrives as an EventBus event
 * rather than as a return value. The event reaches onEyesSettingSaved only after subscribe has
 * registered this presenter, so subscribe must come before saveEyesSetting.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.EyesSetting
import ai.ling.luka.app.model.repo.DeviceGeneralSettingRepo
import ai.ling.luka.app.presenter.contract.EyesSettingView
import ai.ling.luka.app.presenter.contract.RoleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Saves the device's eyes setting on the server and shows the setting the server keeps.
 */
class EyesSettingPresenter(private val view: EyesSettingView) : RoleView {
    private val repo by lazy { DeviceGeneralSettingRepo() }

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }

    fun saveEyesSetting(robotId: String, eyesSetting: EyesSetting) {
        // The hint shown here is hidden when the UPDATE_EYES_SETTING event arrives, on success and
        // on failure alike.
        view.showHint("")
        repo.updateDeviceEyesSetting(robotId, eyesSetting)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEyesSettingSaved(responseEvent: ResponseEvent<EyesSetting>) {
        // EventBus delivers every ResponseEvent to this handler, because generic types are erased,
        // so the event type is checked first.
        if (responseEvent.eventType != EventType.UPDATE_EYES_SETTING) return
        view.hideHint()
        val setting = responseEvent.data
        // A missing setting counts as a failure, the same as an error.
        if (responseEvent.error == null && setting != null) {
            view.showEyesSetting(setting)
        } else {
            view.showEyesSettingEmpty()
        }
    }
}
