/*
 * Sends a night mode choice to the robot through NightModeRepo and reports the result to a
 * NightModeSettingView. The reply arrives as an UPDATE_ROBOT_SETTINGS EventBus event, so subscribe
 * must run before applyNightMode, and onDestroy clears the view so that late replies are ignored.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.NightMode
import ai.ling.luka.app.model.repo.NightModeRepo
import ai.ling.luka.app.presenter.contract.NightModeSettingView
import ai.ling.luka.app.presenter.contract.NightModeSettingContract
import org.greenrobot.eventbus.ThreadMode

class NightModePresenter(private var view: NightModeSettingView?) : NightModeSettingContract {

    init {
        this.view?.setPresenter(this)
    }

    fun onDestroy() {
        unregisterEventBus()
        view = null
    }

    override fun applyNightMode(nightMode: NightMode) {
        NightModeRepo.updateRobotSettings(nightMode)
    }

    override fun subscribe() {
        registerEventBus()
    }

    /**
     * [EventType.UPDATE_ROBOT_SETTINGS]
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateRobotSettingsResult(data: ResponseEvent<Boolean>) {
        if (data.eventType != EventType.UPDATE_ROBOT_SETTINGS) {
            return
        }

        // An error shows its message, or an empty string when it has none.
        data.error?.let {
            view?.showError(it.message ?: "")
        } ?: run {
            // onNightModeChanged runs for any non-null payload, false included.
            data.data?.let {
                view?.onNightModeChanged()
            }
        }
    }
}
