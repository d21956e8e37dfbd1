/*
 * Field-less event subclass that receivers can tell apart only by its class.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class DeviceBaseInfoChangedEvent : BaseEvent()
