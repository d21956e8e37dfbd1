package ai.ling.luka.app.model.push

import java.io.Serializable

//设备勿扰模式推送
class DeviceNotDisturbMessage(val isOpen: Boolean, //开启状态
                              val startTime: String, //开始时间
                              val endTime: String //结束时间
) : Serializable
