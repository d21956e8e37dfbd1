/*
 * Pairs a ChildSecurityAlarmDialogEventType with a message string, both read-only and set at
 * construction.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class ChildSecurityAlarmDialogEvent(val type: ChildSecurityAlarmDialogEventType, val msg: String): BaseEvent()
