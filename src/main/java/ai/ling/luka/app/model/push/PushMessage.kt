/*
 * Generic push envelope whose equality uses only messageId; target and value start null.
 */
package ai.ling.luka.app.model.push

val typeFamily = "family"

data class PushMessage<T>(val messageId: String) {
    var target: String? = null
    var value: T? = null
    var id: String = ""
    var type: String = ""
}
