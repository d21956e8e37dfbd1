/*
 * Marker event with no members, identified only by its type.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class ResearchBluetoothEvent : BaseEvent()
