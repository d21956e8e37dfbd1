/*
 * Sends the robot light timer and brightness to the server as a mutation, then, when the reply
 * carries the light fragment, converts it and caches it in PreferenceStore before posting an
 * UPDATE_ROBOT_LIGHT result event.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.RobotLightTimerInput
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.DeviceLightBrightness
import ai.ling.luka.app.model.entity.ui.DeviceLightTurnOffSettings
import app.albums.UpdateRobotLightMutation
import app.settings.PreferenceStore

object DeviceLightRepo {
    fun updateDeviceLight(
        deviceLightBrightness: DeviceLightBrightness,
        deviceLightTurnOffSettings: DeviceLightTurnOffSettings
    ) {
        // The callback is set up before the request is built; if createExecutor yields null, apply
        // is skipped and no mutation is sent.
        ApiTaskExecutorManager.createExecutor<UpdateRobotLightMutation.Data> { data, e, _ ->
            data?.updateRobotLight()?.fragments()?.robotLightFragment()?.let { fragment ->
                val settings = QuavoVexRepo.toLightTurnOffSettings(fragment)
                // The cached settings come from the server reply, not from the method's arguments.
                PreferenceStore.deviceLightTurnOffSettings = settings
            }
            // Posted whether or not data arrived, with e passed along.
            ResponseEventPoster.postResult(true, EventType.UPDATE_ROBOT_LIGHT, e)
        }?.apply {
            val input = RobotLightTimerInput.builder().also {
                it.robotId(PreferenceStore.robotId)
                it.turnonTimerLight(deviceLightTurnOffSettings.isTurnOnTimerLight)
                it.turnoffLightTime(deviceLightTurnOffSettings.turnOffLightTime)
                it.turnoffLightEndTime(deviceLightTurnOffSettings.turnOnLightTime)
                it.lightLevel(deviceLightBrightness.brightness)
            }.build()
            updateData(UpdateRobotLightMutation(input))
        }
    }
}
