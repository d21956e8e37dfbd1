/*
 * Carries a device switch as the previous and the new identifier.
 */
package ai.ling.luka.app.manager.robot

data class DeviceChanged(
    val oldId: String,
    val newId: String
)
