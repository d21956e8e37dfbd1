/*
 * A no-argument callback that posts a ChildSecurityAlarmEvent of type
 * BluetoothDisconnectedByBluetoothDisabledDialogConfirm each time it is invoked, with no other
 * effect.
 */
package ai.ling.luka.app.base

import ai.ling.luka.app.model.entity.event.ChildSecurityAlarmEvent
import ai.ling.luka.app.model.entity.event.ChildSecurityAlarmEventType

internal object BluetoothDisconnectedByBluetoothDisabledDialogConfirmAction : () -> Unit {
    override fun invoke() {
        ChildSecurityAlarmEvent(ChildSecurityAlarmEventType.BluetoothDisconnectedByBluetoothDisabledDialogConfirm).post()
    }
}
