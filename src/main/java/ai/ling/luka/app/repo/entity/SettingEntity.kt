/*
 * Settings record holding duration-management limits, a night-mode start/end window, an admin flag
 * and a locale.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class SettingEntity(
    val id: String,
    val open_duration_manage: Boolean,
    val use_duration: Int,
    val rest_duration: Int,
    val open_night_mode: Boolean,
    var night_mode_start: String,
    var night_mode_end: String,
    val is_admin: Boolean,
    val locale: String
) : Serializable
