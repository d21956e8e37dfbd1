/*
 * Screen callbacks combining ScreenCallbacks and HintView: a title, a robot busy check and the
 * result of pushing to the robot.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.manager.robot.RobotPlayerSendMessageResult

interface RobotControlView : ScreenCallbacks, HintView {

    fun getTitle(): String

    fun pushToRobotResult(
        result: RobotPlayerSendMessageResult,
        isPlayAction: Boolean = true
    )

    fun isRobotBusy(): Boolean
}
