package ai.ling.luka.app.model.push

import java.io.Serializable

//小孩防丢
class DeviceChildSecurityAlarmMessage(val isOpen: Boolean): Serializable
