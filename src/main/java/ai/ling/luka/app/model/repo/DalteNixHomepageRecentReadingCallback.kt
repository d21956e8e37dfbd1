/*
 * Posts an empty list under the homepage recent-reading event, together with whatever ApiException
 * was passed in, so listeners get a result even when the request failed.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.reading2.ReadingReportData

internal object DalteNixHomepageRecentReadingCallback : (ReadingReportData?, ApiException?, String?) -> Unit {
    override fun invoke(data: ReadingReportData?, e: ApiException?, requestId: String?) {
        ArrayList<Any>().let {
            data?.readingReport()
            postResult(it, EventType.PICTURE_BOOK_HOME_PAGE_RECENT_READING, e)
        }
    }
}
