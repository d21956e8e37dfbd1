/*
 * Marker event without fields that is identified purely by its class.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class DeviceVolumeChangedEvent : BaseEvent()
