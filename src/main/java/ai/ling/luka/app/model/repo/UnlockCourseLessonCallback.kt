/*
 * Handles the result of unlocking a course unit. An exception posts an error with its message.
 * Otherwise the course fragment returned by the mutation is converted through
 * VideoCourseRepo.toVideoCourse and posted as Success, so observers receive the course as returned
 * after unlocking. Nothing is posted if the data and the exception are both null.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import app.courses.UnlockCourseUnitMutation
import ai.ling.luka.app.model.entity.ui.VideoCourse
import androidx.lifecycle.MutableLiveData

internal class UnlockCourseLessonCallback(
    private val result: MutableLiveData<Resource<VideoCourse>>
) : Function3<UnlockCourseUnitMutation.Data?, ApiException?, String?, Unit> {
    override fun invoke(
        data: UnlockCourseUnitMutation.Data?,
        e: ApiException?,
        requestId: String?
    ) {
        if (e != null) {
            result.postValue(Resource.Error(e.message))
        } else if (data != null) {
            val course = VideoCourseRepo.instance.toVideoCourse(
                data.unlockCourseUnit().fragments().courseFragment()
            )
            result.postValue(Resource.Success(course))
        }
    }

}
