/*
 * Posts the same DeniedToOpenApplicationSettings event type as
 * DeniedToOpenApplicationSettingsAction, so receivers cannot tell the two apart.
 */
package ai.ling.luka.app.base

import ai.ling.luka.app.model.entity.event.ChildSecurityAlarmEvent
import ai.ling.luka.app.model.entity.event.ChildSecurityAlarmEventType

internal object DeniedToOpenApplicationSettingsAction2 : () -> Unit {
    override fun invoke() {
        ChildSecurityAlarmEvent(ChildSecurityAlarmEventType.DeniedToOpenApplicationSettings).post()
    }
}
