/*
 * Marker event with no body, identified solely by its class.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class DeviceChangedEvent: BaseEvent()
