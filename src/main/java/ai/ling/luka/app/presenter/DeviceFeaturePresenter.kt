/*
 * Decides which main tab the PlaybackControlView selects, or which screen it goes to instead. Each
 * decision rests on login, child, robot, region and SKU flags read from PreferenceStore and
 * RobotStateManager. The flags are read again on every call, so the results follow later changes
 * in those stores.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.presenter.contract.PlaybackControlView
import app.settings.PreferenceStore
import startup.RobotStateManager

class DeviceFeaturePresenter(private val view: PlaybackControlView) {

    /**
     * True for any SKU other than LUKABOX.
     */
    val isNotLukaBox: Boolean
        get() = PreferenceStore.getSku() != SkuModel.LUKABOX

    /**
     * True only when all four hold: the robot is online, the China region state is set, the SKU is
     * not LukaBaby, and it is not LUKABOX.
     */
    fun isLukaBoxUpgradeable(): Boolean {
        return RobotStateManager.isRobotOnline() && PreferenceStore.getChinaRegionState()
            && !PreferenceStore.isLukaBabySku() && PreferenceStore.getSku() != SkuModel.LUKABOX
    }

    fun showFamilyTab() {
        // Logged in selects the Family tab; logged out opens phone-number login.
        if (PreferenceStore.isLoggedIn()) {
            view.selectFamilyTab()
        } else {
            view.toPhoneNumberLogin()
        }
    }

    fun showHomeTab() {
        view.selectHomeTab()
    }

    fun showListenTab() {
        view.selectListenTab()
    }

    fun showBookTab() {
        view.selectBookTab()
    }

    fun showVipTab() {
        // selectVipTab needs login, a child and a robot; logged in without both opens the SKU model choice.
        if (PreferenceStore.isLoggedIn()) {
            if (PreferenceStore.hasChild()) {
                if (PreferenceStore.hasRobot()) {
                    view.selectVipTab()
                } else {
                    view.toChooseSkuModel()
                }
            } else {
                view.toChooseSkuModel()
            }
        } else {
            view.toPhoneNumberLogin()
        }
    }
}
