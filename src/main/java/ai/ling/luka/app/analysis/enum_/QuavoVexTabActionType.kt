/*
 * QuavoVex tab actions; INVITE_MANAGE carries the string invite_message.
 */
package ai.ling.luka.app.analysis.enum_

enum class QuavoVexTabActionType(val type: String) {
    CHILD_AVATAR("child_avatar"),
    INVITE_MANAGE("invite_message")
}
