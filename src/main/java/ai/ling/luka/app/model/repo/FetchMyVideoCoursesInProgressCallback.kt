/*
 * Maps one page of in-progress courses into a MyVideoCourses that holds only studying courses,
 * with null study info and an empty finished list, and posts it to the caller's LiveData. The
 * caller's PageInfo object is updated in place from the reply's page info.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.ui.MyVideoCourses
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.refreshWith
import androidx.lifecycle.MutableLiveData
import app.convert.PageInfoMapper
import app.courses.ChildCoursesInProgressQuery

internal class FetchMyVideoCoursesInProgressCallback(
    private val result: MutableLiveData<Resource<MyVideoCourses>>,
    private val pageInfo: PageInfo
) : Function3<ChildCoursesInProgressQuery.Data?, ApiException?, String?, Unit> {

    override fun invoke(
        data: ChildCoursesInProgressQuery.Data?,
        exception: ApiException?,
        requestId: String?
    ) {
        // Paging is refreshed whether or not an exception came with the data, so the caller's
        // PageInfo reflects any returned page info even when an Error is posted.
        data?.childCourses()?.pageInfo()?.fragments()?.pageInfoFragment()?.also {
            pageInfo.refreshWith(PageInfoMapper.instance.toPageInfo(it))
        }
        if (exception == null) {
            data?.apply {
                // A null node list gives an empty studying list, which is still posted as Success.
                val inProgressCourses = childCourses()?.nodes()
                    ?.map { VideoCourseRepo.toListVideoCourse(it.fragments().courseListFragment()) }
                    ?: emptyList()
                val courses = MyVideoCourses(
                    studyInfo = null,
                    studyingCourses = inProgressCourses,
                    finishedCourses = emptyList()
                )
                result.postValue(Resource.Success(courses))
            }
        } else {
            result.postValue(Resource.Error(exception.message))
        }
    }

}
