/*
 * Field-less BaseEvent subclass whose type alone serves as the signal.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class DeviceLanguageChangedEvent : BaseEvent()
