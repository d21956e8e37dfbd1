/*
 * Sends a robot's night-mode settings to the server as a mutation and reports the outcome. The
 * response callback caches the returned night mode in PreferenceStore. It then posts an
 * UPDATE_ROBOT_SETTINGS result event that carries any ApiException.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.RobotNightModeInput
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.NightMode
import app.about.UpdateDeviceNightModeMutation
import app.settings.PreferenceStore

object NightModeRepo {

    /**
     * 更新设备的夜间模式配置
     */
    fun updateRobotSettings(nightMode: NightMode) {
        val callback = { data: UpdateDeviceNightModeMutation.Data?, ex: ApiException?, _: String? ->
            data?.updateRobotNightMode?.nightMode?.fragments?.nightModeFragment?.let { 
                PreferenceStore.saveNightMode(QuavoVexRepo.toNightMode(it))
            }
            ResponseEventPoster.postResult(true, EventType.UPDATE_ROBOT_SETTINGS, ex)
        }

        // If createExecutor returns null, the apply block is skipped, so no request is sent and no
        // event is posted.
        ApiTaskExecutorManager.createExecutor(responseBlk = callback)?.apply {
            val input = RobotNightModeInput.builder()
                    .robotId(nightMode.robotId)
                    .openNightMode(nightMode.openNightMode)
                    .nightModeStart(nightMode.nightModeStart)
                    .nightModeEnd(nightMode.nightModeEnd)
                    .build()
            fetchData(UpdateDeviceNightModeMutation(input))
        }
    }
}
