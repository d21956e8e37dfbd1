/*
 * Message payload carrying one device ID string and no serialized-name annotation.
 */
package ai.ling.messenger.model

data class RobotConfigNetworkResultMessageModel(
    val deviceId: String
) : BaseMessageModel
