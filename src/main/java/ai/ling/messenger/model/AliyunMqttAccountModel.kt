/*
 * Aliyun MQTT login details exposed through MessengerAccountModel, using the password as the
 * token.
 */
package ai.ling.messenger.model

data class AliyunMqttAccountModel (
    val brokerUrl: String,
    val topic: String,
    override val clientId: String,
    val username: String,
    val password: String): MessengerAccountModel {

    override val token: String
        get() = password
}
