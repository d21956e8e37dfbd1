/*
 * Field-less event; a handler matching this class gets no payload.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class DeviceReadingBookChangedEvent : BaseEvent()
