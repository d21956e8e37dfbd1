/*
 * Pairs an id with an option string and an isSelector flag; equality compares all three.
 */
package ai.ling.luka.app.model.entity.ui

data class DevicePlayerTimerEntity (
    val id: Long,
    val option: String,
    val isSelector: Boolean
)
