/*
 * Carries robot light settings; Gson maps each field to its annotated JSON key.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

/**
 * Both times stay plain strings; nothing here parses or checks them.
 */
data class RobotLightStateMessageModel(
    // 开关灯
    @SerializedName("light_on")
    val isOpen: Boolean,
    // 自动关灯
    @SerializedName("light_is_auto_turn_off")
    val isAutomaticTurnOffLight: Boolean,
    // 灯光亮度
    @SerializedName("light_brightness")
    val brightness: Int,
    // 自动关灯时间
    @SerializedName("light_turn_off_time")
    val turnOffTime: String,
    // 自动开灯时间
    @SerializedName("light_turn_on_time")
    val turnOnTime: String
) : BaseMessageModel
