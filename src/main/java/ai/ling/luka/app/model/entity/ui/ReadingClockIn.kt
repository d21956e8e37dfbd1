/*
 * Holds a child's reading check-in: its dates, status, rule, score, activity, patch counts and one
 * record per day. Two derived values read the status: clockInResult and showRankListLabel. Until
 * records are assigned, the list defaults to a shared seven-day placeholder.
 */
package ai.ling.luka.app.model.entity.ui

import ai.ling.luka.app.analysis.enum_.ReadClockInResult
import org.joda.time.DateTime

class ReadingClockIn {
    var id : String = ""
    var startDate : DateTime = DateTime.now()
    var endDate : DateTime = DateTime.now()
    var status : ReadingClockInStatus = ReadingClockInStatus.NOT_SET
    var daysLeftToStart = 0
    var readingRule : ReadingClockInRule? = null
    var child : ChildInfo? = null
    var readingScore : ReadingClockInScore? = null
    var currentDays: Int = 0
    var totalDays = 0
    var readingActivity: ReadingClockInActivityEntity? = null
    var usedPatchCount = 0
    var totalPatchCount = 0
    var readingRecords : List<ReadingClockInRecord> = emptyClockInRecords

    val clockInResult : ReadClockInResult
        get() = if (this.status == ReadingClockInStatus.COMPLETED) ReadClockInResult.SUCCESS else ReadClockInResult.FAILED

    val showRankListLabel : Boolean
        get() = readingActivity != null && this.status == ReadingClockInStatus.IN_PROGRESS

    companion object {
        /**
         * Built once when the companion loads, with offsets 0..6, so seven records dated today
         * through six days ahead; every new instance shares this same list.
         */
        val emptyClockInRecords : List<ReadingClockInRecord> = (0..6).map {
            ReadingClockInRecord().apply {
                date =  DateTime.now().plusDays(it)
            }
        }
    }
}
