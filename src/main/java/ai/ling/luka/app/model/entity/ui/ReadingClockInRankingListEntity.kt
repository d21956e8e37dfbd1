/*
 * A ranking list over a date span; nodes start empty and both dates start at creation time.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime
import java.util.ArrayList

class ReadingClockInRankingListEntity {

    var nodes : List<ReadingClockInRanking> = ArrayList()
    var startDate : DateTime = DateTime.now()
    var endDate : DateTime = DateTime.now()
}
