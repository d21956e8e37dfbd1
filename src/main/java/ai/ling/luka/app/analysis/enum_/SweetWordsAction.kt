/*
 * SweetWords actions, copy, resend or delete, held in action.
 */
package ai.ling.luka.app.analysis.enum_

enum class SweetWordsAction(val action: String ) {
    COPY("copy"),
    RESEND("resend"),
    DELETE("delete")
}
