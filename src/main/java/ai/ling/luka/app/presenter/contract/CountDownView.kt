/*
 * View contract for a countdown: remaining minutes per position, a finished state, and hints.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView

interface CountDownView: BaseView<EmptyContract>, HintView {
    fun showCountDown(position: Int, countDownTimeMinutes: Int)
    fun showFinished()
}
