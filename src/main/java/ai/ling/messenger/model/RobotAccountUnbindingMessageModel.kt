/*
 * Message model with a numeric code and message; both have defaults, so it can be built with no
 * arguments.
 */
package ai.ling.messenger.model

data class RobotAccountUnbindingMessageModel (
    val code: Int = 0,
    val message: String = ""
) : BaseMessageModel
