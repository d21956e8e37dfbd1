package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.model.homepage.ListenHomepageEntity
import app.reading2.ReadingAndAssessmentData

internal object ReadingReportsCallback : (ReadingAndAssessmentData?, ApiException?, String?) -> Unit {
    override fun invoke(data:ReadingAndAssessmentData?, e: ApiException?, requestId: String?) {
        // recentReadings is always posted empty.
        ListenHomepageEntity().let {
            data?.assessmentReport()
            it.recentReadings = arrayListOf()
            // The inner let yields null whatever the report holds, so toEnglishProfile always
            // returns its default profile here.
            it.englishReportProfile = ReadingReportRepo.toEnglishProfile(
                data?.readingReport()?.let {
                    null
                }
            )
            postResult(it, EventType.PICTURE_BOOK_HOME_PAGE_RECENT_READING, e)
        }
    }
}
