/*
 * Marker event with no fields, which receivers identify by its class.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class FinishWifiBindEvent : BaseEvent()
