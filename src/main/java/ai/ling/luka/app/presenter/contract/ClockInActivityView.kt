/*
 * Defines what a clock-in activity screen must show (lists, messages, the activity, a retry state
 * and a status) and the title the presenter reads back from it.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.ReadingClockInActivityEntity
import ai.ling.luka.app.model.entity.ui.ReadingClockInStatus

interface ClockInActivityView : BaseView<ClockInBaseContract>, HintView {
    /**
     * The activity query returned; ClockInReporter.getCurrentActivity() holds its result.
     */
    fun onGetActivityDataSuccess()
    fun showClockInList(clockInList: List<Any>)
    fun showClockInMessage(message: String)
    fun showClockInActivity(clockInActivity: ReadingClockInActivityEntity)
    fun showClockInRetry()
    /**
     * Unlike the show methods, this returns a value from the view to its caller.
     */
    fun getClockInTitle(): String
    fun showClockInStatus(clockInList: List<Any>, currentState: ReadingClockInStatus)
}
