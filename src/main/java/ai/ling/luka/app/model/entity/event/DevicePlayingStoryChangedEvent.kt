/*
 * Marker subclass of BaseEvent with no properties or methods.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class DevicePlayingStoryChangedEvent : BaseEvent()
