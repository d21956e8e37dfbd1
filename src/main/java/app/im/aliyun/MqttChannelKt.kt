/*
 * Makes ImManager use a new MQTT channel built from the config, replacing any earlier channel.
 */
package app.im.aliyun

import android.content.Context
import app.im.channel.ImManager

fun ImManager.installMqttChannel(context: Context, passThroughConfig: AliyunMqttPassThroughConfig) {
    this.channel = MqttImChannel(context, passThroughConfig)
}
