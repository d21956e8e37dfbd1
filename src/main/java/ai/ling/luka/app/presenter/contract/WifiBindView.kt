/*
 * Wi-Fi binding view under LifecycleContract13: shows the robot, bind start, progress, success,
 * error and cancel.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.WifiBindRobot

interface WifiBindView: BaseView<LifecycleContract13> {
    fun showRobot(wifiBindRobot: WifiBindRobot)
    fun showBindStart()
    /**
     * Has an empty default body, so implementers may leave it out.
     */
    fun onBindReset() {}
    fun setProgress(progress: Int)
    fun showBindSuccess()
    fun showBindError(errorMsg: String)
    fun showBindCancel()
}
