/*
 * Credentials for an MQTT connect; data-class equality over all three fields decides the
 * already-connected check.
 */
package app.im.aliyun

import app.im.channel.ImUserInfo

data class AliyunMqttPassThroughUserInfo(val clientId: String, val userName: String, val password: String) : ImUserInfo
