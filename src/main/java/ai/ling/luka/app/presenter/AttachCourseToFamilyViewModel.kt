/*
 * Lets the user pick a family loop to attach the video course named by courseId.
 * fetchAllFamilyProfiles loads the loops once and marks the current selection. selectFamily either
 * raises a not-supported or already-attached event, or moves the selection and reposts the list.
 * attachCourseToFamily uses selectedFamily and courseId. courseId must be set before fetching or
 * attaching, and a blank courseId makes attaching do nothing.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.QuavoVex
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.model.repo.VideoCourseRepo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AttachCourseToFamilyViewModel : ViewModel() {
    private val _familyLoops = MediatorLiveData<Resource<List<QuavoVex>>>()
    val familyLoops: LiveData<Resource<List<QuavoVex>>>
        get() = _familyLoops

    private val _attachResult = MediatorLiveData<Resource<Boolean>>()
    val attachResult: LiveData<Resource<Boolean>>
        get() = _attachResult

    /**
     * Set only by selectFamily. It holds the matching instance from the loaded list rather than
     * the argument passed in.
     */
    private var selectedFamily: QuavoVex? = null

    fun attachCourseToFamily() {
        selectedFamily?.let { family ->
            if (courseId.isNotBlank()) {
                val result = VideoCourseRepo.instance.attachVideoCourse(
                    videoCourseId = courseId, familyId = family.familyId
                )
                // Every Resource the repo emits, loading and failure included, is forwarded
                // unchanged.
                _attachResult.addSource(result) {
                    _attachResult.postValue(it)
                }
            }
        }
    }

    fun fetchAllFamilyProfiles() {
        // Loads only while no value exists, so later calls keep the list and its selection marks.
        if (_familyLoops.value == null) {
            val result = VideoCourseRepo.instance.fetchFamilyLoops(videoCourseId = courseId)
            _familyLoops.addSource(result) {
                if(selectedFamily == null) {
                    it.data?.forEach { loop ->
                        loop.isCurrentSelected = false
                    }
                } else {
                    // After a reload, this restores the mark on the family chosen earlier.
                    it.data?.filter {loop ->  loop.familyId == selectedFamily?.familyId}?.forEach { loop ->
                        loop.isCurrentSelected = true
                    }
                }
                _familyLoops.postValue(it)
            }
        }

    }

    private val _notSupportedEvent = MutableLiveData<Boolean>()
    val notSupportedEvent: LiveData<Boolean>
        get() {
        return _notSupportedEvent
    }

    private val _alreadyAttachedEvent = MutableLiveData<Boolean>()
    val alreadyAttachedEvent: LiveData<Boolean>
        get() {
            return _alreadyAttachedEvent
        }

    fun selectFamily(quavoVex: QuavoVex) {
        when {
            // Flag checks come first, so an unsupported or already-attached family is never
            // selected.
            quavoVex.allDeviceNotSupportVideoCourse -> {
                _notSupportedEvent.postValue(true)
            }
            quavoVex.alreadyHasAttachedSameVideoCourse -> {
                _alreadyAttachedEvent.postValue(true)
            }
            // Choosing the family already selected changes nothing. If the loops are not loaded,
            // the run block is skipped and the selection stays as it was.
            selectedFamily?.familyId != quavoVex.familyId -> {
                _familyLoops.value?.data?.run {
                    forEach { loop ->
                        loop.isCurrentSelected = false
                    }
                    filter { it.familyId == quavoVex.familyId}.forEach {
                        it.isCurrentSelected = true
                        selectedFamily = it
                    }
                    // The same mutated list is reposted as Success so observers redraw the
                    // selection marks.
                    _familyLoops.postValue(Resource.Success(data = this))
                }
            }
            else -> {}
        }
    }

    var courseId: String = ""
}
