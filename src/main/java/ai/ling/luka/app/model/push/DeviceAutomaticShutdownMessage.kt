package ai.ling.luka.app.model.push

import java.io.Serializable

//自动关机
class DeviceAutomaticShutdownMessage(val isOpen: Boolean): Serializable
