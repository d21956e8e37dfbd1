/*
 * Converts the course detail reply into a VideoCourse, attaches the dates of its sign-in records
 * to the course's checkout rule, and posts it as Success.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.ui.VideoCourse
import androidx.lifecycle.MutableLiveData
import app.courses.CourseDetailQuery
import org.joda.time.DateTime

internal class FetchVideoCourseDetailCallback(
    private val result: MutableLiveData<Resource<VideoCourse>>
) : Function3<CourseDetailQuery.Data?, ApiException?, String?, Unit> {

    override fun invoke(
        data: CourseDetailQuery.Data?,
        exception: ApiException?,
        requestId: String?
    ) {
        if (exception == null) {
            data?.apply {
                val course = course()?.fragments()
                    ?.courseFragment()
                    ?.let { VideoCourseRepo.toVideoCourse(it) }
                course?.also {
                    // The dates are set only when the course has a checkout rule. A null record
                    // list sets the date list to null, not to an empty list.
                    it.checkoutRule?.checkedDateList = courseSignInRecords()
                        ?.map { r -> DateTime(r.date()) }
                }
                // If the course fragment is absent, nothing is posted and observers see no update.
                course?.also {
                    result.postValue(Resource.Success(it))
                }
            }
        } else {
            result.postValue(Resource.Error(exception.message))
        }
    }

}
