/*
 * QuavoVex invite actions, invite and remove, held in type.
 */
package ai.ling.luka.app.analysis.enum_

enum class QuavoVexInviteActionType(val type: String) {
    INVITE("invite"),
    REMOVE("remove")
}
