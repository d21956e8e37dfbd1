/*
 * Holds power-on and volume-setting flags plus a volume, which default to false, false and 0.
 */
package ai.ling.luka.app.model.entity.ui

data class RobotClassScheduleSettings(
    var isAutoPowerOn: Boolean = false,

    var isOpenVolumeSetting: Boolean = false,

    var volume: Int = 0
) {

}
