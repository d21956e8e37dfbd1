package app.common

import ad.c_2
import ai.ling.lib.skel.extension.log

/**
 * 事件发布的统一接口
 */
open class EventPublisher {
    /**
     * Logs, then passes this publisher instance itself to c_2.c().j as the event.
     */
    fun postEvent() {
        log(this, "posted")
        c_2.c().j(this)
    }
}
