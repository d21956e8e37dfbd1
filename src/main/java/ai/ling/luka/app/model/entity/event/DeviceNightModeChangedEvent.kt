/*
 * Empty event class that carries nothing except its own type.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class DeviceNightModeChangedEvent : BaseEvent()
