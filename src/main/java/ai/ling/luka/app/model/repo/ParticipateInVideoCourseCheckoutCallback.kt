/*
 * Handles the open-course sign-in mutation result. An exception posts an error. Otherwise the
 * returned course fragment is converted by VideoCourseRepo.toVideoCourse and posted as Success to
 * the caller's LiveData. When the data and the exception are both null, nothing is posted.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import app.courses.OpenCourseSignInMutation
import ai.ling.luka.app.model.entity.ui.VideoCourse
import androidx.lifecycle.MutableLiveData

internal class ParticipateInVideoCourseCheckoutCallback(
    private val result: MutableLiveData<Resource<VideoCourse>>
) : Function3<OpenCourseSignInMutation.Data?, ApiException?, String?, Unit> {
    override fun invoke(
        data: OpenCourseSignInMutation.Data?,
        e: ApiException?,
        requestId: String?
    ) {
        if (e != null) {
            result.postValue(Resource.Error(e.message))
        } else if (data != null) {
            val course = VideoCourseRepo.instance.toVideoCourse(
                data.openCourseSignIn().fragments().courseFragment()
            )
            result.postValue(Resource.Success(course))
        }
    }

}
