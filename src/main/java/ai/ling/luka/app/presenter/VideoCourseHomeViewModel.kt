/*
 * Serves pages of feed-template course data to the UI through one MediatorLiveData, filled from
 * repository calls that share a PageInfo. fetchVideoCourses loads a first page with a fresh
 * PageInfo and copies it into the shared one only on success. fetchMoreVideoCourses passes the
 * shared PageInfo directly, so a first load should succeed before paging further.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.model.repo.VideoCourseRepo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.settings.PreferenceStore

class VideoCourseHomeViewModel : ViewModel() {

    private val courseData = MediatorLiveData<Resource<List<FeedTemplateData>>>()
    /**
     * Captured at construction and compared against the stored child id in refreshOnKeyChange.
     */
    private var categoryKey: String = PreferenceStore.instance.childId
    private val pageInfo = PageInfo()

    fun fetchMoreVideoCourses() {
        val liveData = VideoCourseRepo.instance.getFeedTemplates(pageInfo)
        courseData.addSource(liveData) {
            courseData.value = it
        }
    }


    fun fetchVideoCourses() {
        // A fresh PageInfo keeps a failed reload from changing the paging state that
        // fetchMoreVideoCourses and hasNextPage read.
        val tmpPageInfo = PageInfo()
        val liveData = VideoCourseRepo.instance.getFeedTemplates(tmpPageInfo)
        courseData.addSource(liveData) {
            // Paging state only advances once the first page loaded successfully
            if (it is Resource.Success) {
                pageInfo.refreshWith(tmpPageInfo)
            }
            courseData.value = it
        }
    }


    fun hasNextPage() = pageInfo.hasNextPage

    fun getVideoCourses(): LiveData<Resource<List<FeedTemplateData>>> = courseData

    fun isFirstPage() = !pageInfo.hasPreviousPage

    // Reloads the courses when the current child has changed
    fun refreshOnKeyChange() {
        // Reloads only when the stored id differs from the last one seen, and records the new id
        // before fetching.
        val childId = PreferenceStore.instance.childId
        if (childId != categoryKey) {
            categoryKey = childId
            fetchVideoCourses()
        }
    }
}
