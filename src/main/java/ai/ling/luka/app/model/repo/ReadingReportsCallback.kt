/*
 * Builds a homepage entity from a combined reading and assessment response and posts it under the
 * homepage recent-reading event with any error. Recent readings are converted through
 * ReadingReportRepo.toRecentReading, and the English profile through toEnglishProfile.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.model.homepage.ListenHomepageEntity
import app.reading2.ReadingAndAssessmentData

internal object ReadingReportsCallback : (ReadingAndAssessmentData?, ApiException?, String?) -> Unit {
    override fun invoke(data:ReadingAndAssessmentData?, e: ApiException?, requestId: String?) {
        ListenHomepageEntity().let {
            // A missing report or reading list gives an empty mutable list instead of null.
            it.recentReadings = data?.readingReport()?.recentReadings?.map { reading ->
                ReadingReportRepo.toRecentReading(reading.fragments.recentReadingFragment)
            }?.toMutableList() ?: arrayListOf()
            it.englishReportProfile = ReadingReportRepo.toEnglishProfile(
                data?.assessmentReport()?.fragments?.assessmentFragment
            )
            postResult(it, EventType.PICTURE_BOOK_HOME_PAGE_RECENT_READING, e)
        }
    }
}
