/*
 * Follow-reading totals used as a report header item; every count defaults to zero, and two
 * mutable flags are set after construction.
 */
package ai.ling.luka.app.model.entity.ui

import java.io.Serializable

class EnglishEnlightenmentReportProfile(
    val totalScore: Int = 0,
    val followReadTimes: Int = 0,
    val followReadDurationInSec: Int = 0,
    val followReadWordNumber: Int = 0,
    val followReadSentenceTimes: Int = 0,
    val followReadFinishPercentage: Int = 0,
) : TemplateType.DalteNixHeader.HeadItem, Serializable {
    var isSingleBook: Boolean = false
    var showChildInfo: Boolean = false

}
