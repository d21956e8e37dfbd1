/*
 * Holds a total count and a nullable list of duration records.
 */
package ai.ling.luka.app.model.entity.ui

data class ReadingDurationRecordConnection(
    var totalCount: Int,
    var readingDurationRecords: List<ReadingDurationRecord>?
)
