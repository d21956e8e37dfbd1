/*
 * Defaults let a no-argument constructor give zero and an empty list.
 */
package ai.ling.luka.app.model.entity.ui

data class ReadingDurationRecordData(
    var totalCount: Int = 0,
    var readingDurationRecordList: List<ReadingDurationRecord> = mutableListOf()
)
