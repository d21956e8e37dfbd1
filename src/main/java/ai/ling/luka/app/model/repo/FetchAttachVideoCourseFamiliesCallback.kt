/*
 * Turns the family-loop query reply into a list of QuavoVex entries and posts it to the LiveData
 * the caller passed in. A reported exception becomes an Error carrying its message. Otherwise each
 * loop is mapped from its child record and its bind status. When there is neither an exception nor
 * data, nothing is posted.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.CourseBindQuavoVexStatusEnum
import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.model.entity.ui.QuavoVex
import androidx.lifecycle.MutableLiveData
import app.courses.CourseBindFamilyLoopsQuery

internal class FetchAttachVideoCourseFamiliesCallback(
    private val result: MutableLiveData<Resource<List<QuavoVex>>>
) : Function3<CourseBindFamilyLoopsQuery.Data?, ApiException?, String?, Unit> {

    override fun invoke(
        data: CourseBindFamilyLoopsQuery.Data?,
        exception: ApiException?,
        requestId: String?
    ) {
        if (exception == null) {
            data?.apply {
                // A null loop list from the server is posted as an empty Success, not as an error.
                val loops = courseBindFamilyLoops()?.map { courseQuavoVex ->
                    QuavoVex(
                        familyId = courseQuavoVex.child().id(),
                        childInfo = ChildInfo(
                            childId = courseQuavoVex.child().id(),
                            nickname = courseQuavoVex.child().nickname() ?: ""
                        ).apply {
                            avatar = courseQuavoVex.child().avatar()?.toString() ?: ""
                            gender = VideoCourseRepo.mapSex(courseQuavoVex.child().gender())
                        },
                        familyMembers = mutableListOf()
                    ).apply {
                        // Both flags are read from the same status, so at most one of them is
                        // true. Any other status leaves both false.
                        allDeviceNotSupportVideoCourse = courseQuavoVex.status() ==
                                CourseBindQuavoVexStatusEnum.SKU_NOT_SUPPORTED
                        alreadyHasAttachedSameVideoCourse = courseQuavoVex.status() ==
                                CourseBindQuavoVexStatusEnum.BOUND
                    }
                } ?: emptyList()
                result.postValue(Resource.Success(loops))
            }
        } else {
            result.postValue(Resource.Error(exception.message))
        }
    }

}
