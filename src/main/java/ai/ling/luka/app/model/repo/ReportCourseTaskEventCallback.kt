/*
 * Posts the outcome of reporting a course task event. An exception posts an error with its
 * message; otherwise Success carries the successful flag from reportCourseEvent.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import app.courses.ReportCourseEventMutation
import androidx.lifecycle.MutableLiveData

internal class ReportCourseTaskEventCallback(
    private val result: MutableLiveData<Resource<Boolean>>
): Function3<ReportCourseEventMutation.Data?, ApiException?, String?, Unit> {
    override fun invoke(
        data: ReportCourseEventMutation.Data?,
        e: ApiException?,
        requestId: String?
    ) {
        if (e != null) {
            result.postValue(Resource.Error(e.message))
        } else {
            // Null data and a null reportCourseEvent both map to Success(false), never to an
            // error.
            result.postValue(Resource.Success(data?.reportCourseEvent()?.successful() ?: false))
        }
    }

}
