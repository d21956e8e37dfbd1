/*
 * Empty BaseEvent subclass whose type is its only content.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class DeviceStatusChangedEvent : BaseEvent()
