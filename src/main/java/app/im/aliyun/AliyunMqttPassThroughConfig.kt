/*
 * Holds the broker URL, topic prefix and MQTT client id for the channel.
 */
package app.im.aliyun

data class AliyunMqttPassThroughConfig(val serverUrl: String, val topic: String, val clientId: String)
