/*
 * Groups a night-mode flag, its start and end strings, and a locale.
 */
package ai.ling.luka.app.repo.entity.request

data class RobotSettingRequestEntity(
    val open_night_mode: Boolean,
    val night_mode_start: String,
    val night_mode_end: String,
    val locale: String,
)
