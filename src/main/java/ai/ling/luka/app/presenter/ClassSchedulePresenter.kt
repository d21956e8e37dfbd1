/*
 * Passes class schedule reads and writes to the shared ClassScheduleRepo instance, and splits
 * courses before a schedule is saved or updated. Read and save start the repo call and then return
 * the repo's liveData for the caller to observe. Delete and update return nothing.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.ClassSchedule
import ai.ling.luka.app.model.entity.ui.ClassScheduleCourse
import ai.ling.luka.app.model.repo.ClassScheduleRepo
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.presenter.contract.ClassScheduleRepo2
import androidx.lifecycle.LiveData

class ClassSchedulePresenter : ClassScheduleRepo2 {

    /**
     * Works in place: the caller's schedule has its courses replaced, in order, by what
     * splitCourseIfPossible returns, and the same object comes back. The results are collected in
     * a separate list first, because clearing courses before reading them would lose them. For
     * example, two courses where the first yields two entries end up as three.
     */
    private fun splitCourses(classSchedule: ClassSchedule): ClassSchedule {
        val splitCourses = mutableListOf<ClassScheduleCourse>()
        classSchedule.courses.forEach {
            splitCourses.addAll(it.splitCourseIfPossible())
        }
        classSchedule.courses.clear()
        classSchedule.courses.addAll(splitCourses)
        return classSchedule
    }
    override fun getClassSchedule(
        deviceId: String,
        forceUpdate: Boolean
    ): LiveData<Resource<ClassSchedule>> {
        ClassScheduleRepo.instance.fetchClassSchedule(deviceId, forceUpdate)
        return ClassScheduleRepo.instance.liveData
    }

    fun saveClassSchedule(
        deviceId: String,
        classSchedule: ClassSchedule
    ): LiveData<Resource<ClassSchedule>> {
        ClassScheduleRepo.instance.createClassSchedule(deviceId, splitCourses(classSchedule))
        return ClassScheduleRepo.instance.liveData
    }

    fun deleteCourse(classScheduleId: String, courseId: String) {
        ClassScheduleRepo.instance.deleteCourseFromClassSchedule(classScheduleId, courseId)
    }

    fun updateClassSchedule(classSchedule: ClassSchedule) {
        ClassScheduleRepo.instance.updateClassSchedule(splitCourses(classSchedule))
    }
}
