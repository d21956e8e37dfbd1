/*
 * Groups the clock-in history with the current clock-in, both initially null.
 */
package ai.ling.luka.app.model.entity.ui

//打卡数据合集
class ClockInProfile {
    var clockInHistories: List<ReadingClockIn>? = null
    var currentClockIn: ReadingClockIn? = null
}
