/*
 * A no-argument callback that posts a ChildSecurityAlarmEvent of type
 * DeniedToOpenBluetoothDialogConfirm each time it is invoked.
 */
package ai.ling.luka.app.base

import ai.ling.luka.app.model.entity.event.ChildSecurityAlarmEvent
import ai.ling.luka.app.model.entity.event.ChildSecurityAlarmEventType

internal object DeniedToOpenBluetoothDialogConfirmAction : () -> Unit {
    override fun invoke() {
        ChildSecurityAlarmEvent(ChildSecurityAlarmEventType.DeniedToOpenBluetoothDialogConfirm).post()
    }
}
