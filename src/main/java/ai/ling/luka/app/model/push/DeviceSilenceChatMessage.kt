package ai.ling.luka.app.model.push

import java.io.Serializable

//设备免聊推送
class DeviceSilenceChatMessage(val isOpen: Boolean, //开启状态
                               val startTime: String, //开始时间
                               val endTime: String //结束时间
) : Serializable
