/*
 * Groups statistics, recent readings, times records and a duration connection; only recentReadings
 * is non-null.
 */
package ai.ling.luka.app.model.entity.ui

data class ReadingReport(
    var readingStatistics: ReadingStatistics?,
    var recentReadings: List<RecentReading>,
    var readingTimesRecordConnection: List<ReadingTimesRecord>?,
    var readingDurationRecordConnection: ReadingDurationRecordConnection?
)
