/*
 * A Serializable status message that starts as IDLE with empty data until its fields are set.
 */
package ai.ling.luka.app.model.entity.ui

import java.io.Serializable

class DeviceStatusMessage : Serializable {
    var currentStatus: DeviceStatus = DeviceStatus.IDLE
    var data: String = ""
}
