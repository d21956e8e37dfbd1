package app.common

import org.greenrobot.eventbus.EventBus
import ai.ling.lib.skel.extension.log

/**
 * 事件发布的统一接口
 */
open class EventPublisher {
    /**
     * Logs, then passes this publisher instance itself to EventBus.getDefault().post as the event.
     */
    fun postEvent() {
        log(this, "posted")
        EventBus.getDefault().post(this)
    }
}
