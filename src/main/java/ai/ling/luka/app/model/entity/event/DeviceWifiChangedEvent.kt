/*
 * Event subclass with no body, so it carries no payload data.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class DeviceWifiChangedEvent : BaseEvent()
