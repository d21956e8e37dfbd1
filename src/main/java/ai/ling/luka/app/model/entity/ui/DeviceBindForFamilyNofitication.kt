/*
 * Notification with a removed device id, child name, processor role and phone, and model; it
 * overrides Notification's id and createAt.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

class DeviceBindForFamilyNofitication(
        override var id: String,
        override var createAt: DateTime,
        var removedDeviceId: String,
        var childName: String,
        var processorRole: String,
        var processorPhoneNumber: String,
        var deviceModelName: String
) : Notification
