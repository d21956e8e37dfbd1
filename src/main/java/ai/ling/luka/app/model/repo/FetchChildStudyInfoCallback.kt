/*
 * Reads the current child's course statistics from the refresh query and posts them as a
 * ChildVideoCourseStudyInfo, or posts an Error with the exception's message. With no exception and
 * no data, nothing is posted.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.ui.ChildVideoCourseStudyInfo
import androidx.lifecycle.MutableLiveData
import app.courses.RefreshChildCourseStatisticsQuery

internal class FetchChildStudyInfoCallback(
    private val result: MutableLiveData<Resource<ChildVideoCourseStudyInfo>>
) : Function3<RefreshChildCourseStatisticsQuery.Data?, ApiException?, String?, Unit> {

    override fun invoke(
        data: RefreshChildCourseStatisticsQuery.Data?,
        exception: ApiException?,
        requestId: String?
    ) {
        if (exception == null) {
            data?.apply {
                // If any link in this chain is missing, the result is zero seconds and empty text
                // below, still posted as Success.
                val childCourseStatistics = user()?.currentQuavoVex()?.child()
                    ?.childCourseStatistics()
                val studyInfo = ChildVideoCourseStudyInfo(
                    studyDurationInSec = childCourseStatistics?.totalTime()?.toLong() ?: 0L,
                    encourageText = childCourseStatistics?.encourageText() ?: ""
                )
                result.postValue(Resource.Success(studyInfo))
            }
        } else {
            result.postValue(Resource.Error(exception.message))
        }
    }

}
