/*
 * Serves pages of VideoCourse items, optionally filtered by a keyword, through one
 * MediatorLiveData that takes results via postValue. fetchVideoCourses snapshots keyword and uses
 * a fresh PageInfo, and commits both the paging state and pageKeyword only on Success.
 * fetchMoreVideoCourses pages with pageKeyword, not keyword, so editing keyword alone does not
 * change what further pages load until a reload succeeds.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.VideoCourse
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.model.repo.VideoCourseRepo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

class VideoCourseListViewModel : ViewModel() {

    private val courseData = MediatorLiveData<Resource<List<VideoCourse>>>()
    private val pageInfo = PageInfo()
    /**
     * Set by the UI and read only when fetchVideoCourses starts a new first-page load.
     */
    var keyword: String = ""
    private var pageKeyword: String = ""

    fun fetchMoreVideoCourses() {
        // A blank keyword, such as an empty string or only spaces, selects the unfiltered list
        // instead of the container query.
        val liveData = if (pageKeyword.isBlank()) {
            VideoCourseRepo.instance.getVideoCourses(pageInfo)
        } else {
            VideoCourseRepo.instance.getContainerVideoCourses(pageKeyword, pageInfo)
        }
        courseData.addSource(liveData) {
            courseData.postValue(it)
        }
    }

    fun fetchVideoCourses() {
        val tmpPageInfo = PageInfo()
        // The snapshot keeps the keyword committed on success equal to the one the request was
        // made with, even if keyword changes while the request is in flight.
        val tmpKeyword = keyword
        val liveData = if (tmpKeyword.isBlank()) {
            VideoCourseRepo.instance.getVideoCourses(tmpPageInfo)
        } else {
            VideoCourseRepo.instance.getContainerVideoCourses(tmpKeyword, tmpPageInfo)
        }
        courseData.addSource(liveData) {
            // Paging state only advances once the first page loaded successfully
            if (it is Resource.Success) {
                pageInfo.refreshWith(tmpPageInfo)
                pageKeyword = tmpKeyword
            }
            courseData.postValue(it)
        }
    }

    fun hasNextPage() = pageInfo.hasNextPage

    fun getVideoCourses(): LiveData<Resource<List<VideoCourse>>> = courseData

    fun isFirstPage() = !pageInfo.hasPreviousPage


}
