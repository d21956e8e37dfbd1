/*
 * Pairs a reading duration value with an optional, nullable DalteNixGroup.
 */
package ai.ling.luka.app.model.entity.ui

data class ReadingDurationRecord(
    var duration: Int,
    var dalteNixGroup: DalteNixGroup?
)
