/*
 * A Notification carrying an id and creation time, plus the removed device's id and model name,
 * the child name, and the processor's role and phone number.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

class DeviceRemovedFromFamilyNotification(
    override var id: String,
    override var createAt: DateTime,
    var removedDeviceId: String,
    var childName: String,
    var processorRole: String,
    var processorPhoneNumber: String,
    var deviceModelName: String
) : Notification
