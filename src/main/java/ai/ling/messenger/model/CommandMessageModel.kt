/*
 * Message payload holding one command string under its property name.
 */
package ai.ling.messenger.model

data class CommandMessageModel(
    val command: String
): BaseMessageModel
