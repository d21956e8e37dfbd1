package ai.ling.luka.app.model.push

import java.io.Serializable

//自动听话
class AutomaticListeningStatusMessage(val isOpen: Boolean, //开启状态
                                      val isOpenVolumeControl: Boolean, //音量控制开关
                                      val classScheduleVolume: Int //课程表音量
) : Serializable
