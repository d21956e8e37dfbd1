/*
 * Describes one Luka coin spending record and passes its time on to BaseLukaCoin. Amounts start at
 * zero, while tags and routeUrl start at null.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

data class LukaCoinOutcome(
    var outcomeSourceName: String,
    var outcomeDataTime: DateTime) : BaseLukaCoin(outcomeDataTime) {
    var outcomeCurrencyCount: Double = 0.0
    var outcomeLukaCoinCount: Double = 0.0
    var tags: List<Tag>? = null
    var routeUrl: String? = null

    data class Tag(val name: String, val type: TagType)

    enum class TagType { FollowReadVoice, PointReadVoice, DalteNixVoice, None }
}
