/*
 * Serializable envelope that nests a single SettingEntity under the setting field.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class SettingEntityWrapper(
    val setting: SettingEntity
) : Serializable
