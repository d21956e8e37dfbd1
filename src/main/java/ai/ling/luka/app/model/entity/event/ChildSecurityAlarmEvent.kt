/*
 * Wraps a single read-only ChildSecurityAlarmEventType, fixed at construction, as its whole
 * payload.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class ChildSecurityAlarmEvent(val type: ChildSecurityAlarmEventType): BaseEvent()
