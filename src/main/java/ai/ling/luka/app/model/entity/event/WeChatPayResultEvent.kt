/*
 * Event reporting a payment result code together with its prepay id.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class WeChatPayResultEvent(val payResult: Int, val prepayId: String) : BaseEvent()
