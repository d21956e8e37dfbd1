/*
 * Event carrying an optional result or error, labelled with its EventType.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

data class ResponseEvent<T>(var data: T?, var eventType: EventType, var error: Throwable?) : BaseEvent()
