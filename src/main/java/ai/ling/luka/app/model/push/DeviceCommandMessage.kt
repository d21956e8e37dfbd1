package ai.ling.luka.app.model.push

//设备指令Json数据
data class DeviceCommandMessage(val command: String)
