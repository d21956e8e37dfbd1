package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.presenter.contract.PlaybackControlView
import app.settings.PreferenceStore
import startup.RobotStateManager

class DeviceFeaturePresenter(private val view: PlaybackControlView) {

    val isNotLukaBox: Boolean
        get() = PreferenceStore.getSku() != SkuModel.LUKABOX

    /**
     * True only when all hold: robot online, China region, not a baby SKU and not a LUKABOX.
     */
    fun isLukaBoxUpgradeable(): Boolean {
        return RobotStateManager.isRobotOnline() && PreferenceStore.getChinaRegionState()
            && !PreferenceStore.isLukaBabySku() && PreferenceStore.getSku() != SkuModel.LUKABOX
    }

    fun updateBindingView() {
        // Logged in shows onRepeat; logged out shows toPhoneNumberLogin.
        if (PreferenceStore.isLoggedIn()) {
            view.onRepeat()
        } else {
            view.toPhoneNumberLogin()
        }
    }

    fun showFirstTip() {
        view.onPlay()
    }

    fun showSecondTip() {
        view.onNext()
    }

    fun showThirdTip() {
        view.onPrevious()
    }

    fun updateStatusView() {
        // selectVipTab needs login, a child and a robot; logged in without both gives onMute.
        if (PreferenceStore.isLoggedIn()) {
            if (PreferenceStore.hasChild()) {
                if (PreferenceStore.hasRobot()) {
                    view.selectVipTab()
                } else {
                    view.onMute()
                }
            } else {
                view.onMute()
            }
        } else {
            view.toPhoneNumberLogin()
        }
    }
}
