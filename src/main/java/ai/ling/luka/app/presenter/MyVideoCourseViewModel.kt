/*
 * Tracks a child's video course study info and the paged lists of studying and finished courses,
 * each exposed as read-only LiveData. fetchInitStudyAndCourses loads both lists on a fresh
 * PageInfo and, on success, copies that paging state into initPageInfo and coursePageInfo; the
 * fetchMore methods then page from coursePageInfo, so the initial load is expected to succeed
 * first. Repository LiveData is bridged in with addSource on the matching MediatorLiveData.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.ChildVideoCourseStudyInfo
import ai.ling.luka.app.model.entity.ui.MyVideoCourses
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.VideoCourse
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.repo.VideoCourseRepo
import ai.ling.luka.app.model.repo.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

class MyVideoCourseViewModel : ViewModel() {

    private val studyInfoData = MediatorLiveData<Resource<ChildVideoCourseStudyInfo>>()
    /**
     * These page flags read the PageInfo objects each time they are accessed, so they change after
     * every successful refresh.
     */
    val isCoursePageLast get() = !coursePageInfo.hasNextPage
    val isInitPageLast get() = !initPageInfo.hasNextPage
    private val myCoursesData = MediatorLiveData<Resource<MyVideoCourses>>()
    private val initPageInfo = PageInfo()
    private val studyingCoursesData = MediatorLiveData<Resource<List<VideoCourse>>>()
    private val coursePageInfo = PageInfo()
    private val finishedCoursesData = MediatorLiveData<Resource<List<VideoCourse>>>()
    val isCoursePageFirst get() = !coursePageInfo.hasPreviousPage
    val isInitPageFirst get() = !initPageInfo.hasPreviousPage

    fun fetchChildStudyInfo() {
        val studyInfo = VideoCourseRepo.fetchChildStudyInfo()
        studyInfoData.addSource(studyInfo) {
            if (it is Resource.Success) {
                it.data?.apply {
                    // Before replacing the held value, the new study info takes child info from
                    // the one currently held.
                    copyChildInfoFrom(studyInfoData.value?.data)
                }

                studyInfoData.value = it
            }
        }
    }

    fun fetchInitStudyAndCourses() {
        // A separate PageInfo per call means initPageInfo and coursePageInfo only change once this
        // load succeeds.
        val pageInfo = PageInfo()
        val title = VideoCourseRepo.fetchCourses(
            VideoCourseRepo.CourseType.Both,
            pageInfo
        )
        myCoursesData.addSource(title) {
            if (it is Resource.Success) {
                initPageInfo.refreshWith(pageInfo)
                coursePageInfo.refreshWith(pageInfo)

                // Study info from this combined load also updates studyInfoData, but only when the
                // response carries one.
                it.data?.studyInfo?.also { studyInfo ->
                    studyInfoData.value = Resource.Success(studyInfo)
                }

                // A missing list becomes an empty one, so observers still get a Success value.
                studyingCoursesData.value = Resource.Success(it.data?.studyingCourses ?: emptyList())
                finishedCoursesData.value = Resource.Success(it.data?.finishedCourses ?: emptyList())
            }
        }

    }

    fun fetchMoreFinishedCourses() {
        val title = VideoCourseRepo.fetchCourses(
            VideoCourseRepo.CourseType.Finished,
            coursePageInfo
        )
        finishedCoursesData.addSource(title) {
            // Emissions whose data has no finishedCourses leave the held list unchanged.
            it.data?.finishedCourses?.apply {
                finishedCoursesData.value = Resource.Success(this)
            }
        }
    }

    fun getStudyInfoData(): LiveData<Resource<ChildVideoCourseStudyInfo>> {
        return studyInfoData
    }

    fun getMyCoursesData(): LiveData<Resource<MyVideoCourses>> {
        return myCoursesData
    }

    fun getStudyingCoursesData(): LiveData<Resource<List<VideoCourse>>> {
        return studyingCoursesData
    }

    fun fetchMoreStudyingCourses() {
        val title = VideoCourseRepo.fetchCourses(
            VideoCourseRepo.CourseType.Studying,
            coursePageInfo
        )
        studyingCoursesData.addSource(title) {
            // The result replaces the held list rather than appending to it.
            it.data?.studyingCourses?.apply {
                studyingCoursesData.value = Resource.Success(this)
            }
        }
    }

    fun getFinishedCoursesData(): LiveData<Resource<List<VideoCourse>>> {
        return finishedCoursesData
    }
}
