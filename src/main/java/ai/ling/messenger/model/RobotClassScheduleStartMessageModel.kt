/*
 * Message with no payload fields; the @Transient placeholder keeps Gson from serializing it.
 */
package ai.ling.messenger.model

data class RobotClassScheduleStartMessageModel(@Transient private val placeholder: String = "") :
    BaseMessageModel
