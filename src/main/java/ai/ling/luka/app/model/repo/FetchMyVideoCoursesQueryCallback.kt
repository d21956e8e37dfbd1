/*
 * Builds the whole my-courses state from one query: the current child's study statistics and
 * profile, the in-progress courses and the completed courses, all posted together as one
 * MyVideoCourses. Paging in the caller's shared PageInfo follows only the in-progress list, and
 * the completed list's page info is not read. An exception posts an Error with its message, and no
 * exception with no data posts nothing.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.ui.ChildVideoCourseStudyInfo
import ai.ling.luka.app.model.entity.ui.MyVideoCourses
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.refreshWith
import androidx.lifecycle.MutableLiveData
import app.convert.PageInfoMapper
import app.courses.ChildCoursesQuery

internal class FetchMyVideoCoursesQueryCallback(
    private val result: MutableLiveData<Resource<MyVideoCourses>>,
    private val pageInfo: PageInfo
) : Function3<ChildCoursesQuery.Data?, ApiException?, String?, Unit> {

    override fun invoke(
        data: ChildCoursesQuery.Data?,
        exception: ApiException?,
        requestId: String?
    ) {
        // Paging state is refreshed before the error is looked at
        data?.inProgressCourses()?.pageInfo()?.fragments()?.pageInfoFragment()?.also {
            pageInfo.refreshWith(PageInfoMapper.instance.toPageInfo(it))
        }
        if (exception == null) {
            data?.apply {
                // A missing user, current QuavoVex, child or statistics record gives zero seconds
                // and empty encouragement text instead of a failure.
                val childCourseStatistics = user()?.currentQuavoVex()?.child()
                    ?.childCourseStatistics()
                val studyInfo = ChildVideoCourseStudyInfo(
                    studyDurationInSec = childCourseStatistics?.totalTime()?.toLong() ?: 0L,
                    encourageText = childCourseStatistics?.encourageText() ?: ""
                ).apply {
                    // Each profile field walks the same chain again. An absent child gives an
                    // empty avatar and nickname, and mapSex receives null for gender.
                    childAvatar = user()?.currentQuavoVex()?.child()?.avatar()?.toString() ?: ""
                    childNickname = user()?.currentQuavoVex()?.child()?.nickname() ?: ""
                    childGender = VideoCourseRepo.mapSex(user()?.currentQuavoVex()?.child()?.gender())
                }
                val inProgressCourses = inProgressCourses()?.nodes()
                    ?.map { VideoCourseRepo.toListVideoCourse(it.fragments().courseListFragment()) }
                    ?: emptyList()
                // Each list comes back empty when its node list is null.
                val completedCourses = completedCourses()?.nodes()
                    ?.map { VideoCourseRepo.toListVideoCourse(it.fragments().courseListFragment()) }
                    ?: emptyList()
                val courses = MyVideoCourses(
                    studyInfo = studyInfo,
                    studyingCourses = inProgressCourses,
                    finishedCourses = completedCourses
                )
                result.postValue(Resource.Success(courses))
            }
        } else {
            result.postValue(Resource.Error(exception.message))
        }
    }

}
