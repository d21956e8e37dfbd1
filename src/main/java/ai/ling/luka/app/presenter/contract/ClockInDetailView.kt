/*
 * Defines a clock-in detail screen: empty, retry and message states, detail rows shown or
 * appended, the activity, and header and footer visibility. It also declares formatting and text
 * getters, so the presenter gets display strings from the view.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.ReadingClockInActivityEntity
import org.joda.time.DateTime

interface ClockInDetailView : BaseView<ClockInDetailBaseContract>, HintView {
    fun showDetailEmpty()
    fun showDetailRetry()
    fun showDetailMessage(message: String)
    fun showClockInDetails(clockInDetailData: MutableList<Any>)
    fun appendClockInDetails(clockInDetailData: MutableList<Any>)
    fun showClockInActivity(clockInActivity: ReadingClockInActivityEntity)
    fun setHeaderVisible(visible: Boolean)
    fun setFooterVisible(visible: Boolean)
    /**
     * readTimes is a count and durationInSec is a number of seconds, both as Int.
     */
    fun formatReadTimes(readTimes: Int): String
    fun formatDuration(durationInSec: Int): String
    /**
     * Takes a Joda-Time DateTime, not a java.time value.
     */
    fun formatDate(date: DateTime): String
    fun getStatusText(): String
    fun getEmptyHint(): String
    fun getDateText(): String
    fun getShareText(): String
    fun getReportUrl(): String
    fun getRecordTitle(): String
}
