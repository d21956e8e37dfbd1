/*
 * Pairs a reading times count with an optional DalteNixGroup.
 */
package ai.ling.luka.app.model.entity.ui

data class ReadingTimesRecord(
    var times: Int,
    var dalteNixGroup: DalteNixGroup?
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var readingTimesRecordDisplay: ReadingTimesRecordDisplay = ReadingTimesRecordDisplay.NORMAL
}
