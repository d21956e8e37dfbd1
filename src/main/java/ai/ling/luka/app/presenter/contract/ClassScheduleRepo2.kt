/*
 * Exposes a device's class schedule as LiveData wrapped in Resource; forceUpdate defaults to
 * false.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.model.entity.ui.ClassSchedule
import ai.ling.luka.app.model.repo.Resource
import androidx.lifecycle.LiveData

interface ClassScheduleRepo2 {
    fun getClassSchedule(deviceId: String, forceUpdate: Boolean = false): LiveData<Resource<ClassSchedule>>
}
