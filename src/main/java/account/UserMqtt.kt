/*
 * Bundles five required connection strings; none has a default, so each must be given.
 */
package account

data class UserMqtt(
        val serverUrl: String,
        val topic: String,
        val clientId: String,
        val userName: String,
        val password: String
) {
}
