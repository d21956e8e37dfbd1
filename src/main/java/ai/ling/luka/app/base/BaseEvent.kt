package ai.ling.luka.app.base

import org.greenrobot.eventbus.EventBus

/**
 * 事件基类，通过 [post] 发送到 EventBus
 */
open class BaseEvent {
    fun post() {
        EventBus.getDefault().post(this)
    }
}
