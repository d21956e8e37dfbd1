/*
 * Wraps a locale string; Gson uses the property name as its key.
 */
package ai.ling.messenger.model

data class RobotLocalMessageModel(
    val locale: String
) : BaseMessageModel
